-- MariaDB schema of galaxy (database `galaxy`); the shedlock table is made by ShedlockConfig.

-- Kafka ingest (db.switch=mariaDB)
CREATE TABLE IF NOT EXISTS traffic_app_statistic (
  app_id bigint,
  entrance_id int NOT NULL DEFAULT 0,
  link_num bigint NOT NULL DEFAULT 0,
  c2s_pkt_num bigint NOT NULL DEFAULT 0,
  s2c_pkt_num bigint NOT NULL DEFAULT 0,
  c2s_byte_len bigint NOT NULL DEFAULT 0,
  s2c_byte_len bigint NOT NULL DEFAULT 0,
  stat_time datetime NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS traffic_http_statistic (
  domain_id bigint,
  entrance_id int NOT NULL DEFAULT 0,
  link_num bigint NOT NULL DEFAULT 0,
  c2s_pkt_num bigint NOT NULL DEFAULT 0,
  s2c_pkt_num bigint NOT NULL DEFAULT 0,
  c2s_byte_len bigint NOT NULL DEFAULT 0,
  s2c_byte_len bigint NOT NULL DEFAULT 0,
  stat_time datetime NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS traffic_protocol_statistic (
  proto_id bigint,
  entrance_id int NOT NULL DEFAULT 0,
  link_num bigint NOT NULL DEFAULT 0,
  c2s_pkt_num bigint NOT NULL DEFAULT 0,
  s2c_pkt_num bigint NOT NULL DEFAULT 0,
  c2s_byte_len bigint NOT NULL DEFAULT 0,
  s2c_byte_len bigint NOT NULL DEFAULT 0,
  stat_time datetime NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS traffic_trans_statistic (
  addr_type varchar(64),
  trans_type bigint,
  entrance_id int NOT NULL DEFAULT 0,
  link_num bigint NOT NULL DEFAULT 0,
  c2s_pkt_num bigint NOT NULL DEFAULT 0,
  s2c_pkt_num bigint NOT NULL DEFAULT 0,
  c2s_byte_len bigint NOT NULL DEFAULT 0,
  s2c_byte_len bigint NOT NULL DEFAULT 0,
  stat_time datetime NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS traffic_ua_statistic (
  os_id bigint,
  bs_id bigint,
  entrance_id int NOT NULL DEFAULT 0,
  link_num bigint NOT NULL DEFAULT 0,
  c2s_pkt_num bigint NOT NULL DEFAULT 0,
  s2c_pkt_num bigint NOT NULL DEFAULT 0,
  c2s_byte_len bigint NOT NULL DEFAULT 0,
  s2c_byte_len bigint NOT NULL DEFAULT 0,
  stat_time datetime NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- roll-up families: five-minute (filled upstream), hour, day, month
CREATE TABLE IF NOT EXISTS ntc_pz_stat (
  stat_id int NOT NULL AUTO_INCREMENT,
  cfg_id int,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_pz_stat_hour (
  stat_id int NOT NULL AUTO_INCREMENT,
  cfg_id int,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_pz_stat_daily (
  stat_id int NOT NULL AUTO_INCREMENT,
  cfg_id int,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_pz_stat_month (
  stat_id int NOT NULL AUTO_INCREMENT,
  cfg_id int,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_service_stat (
  stat_id int NOT NULL AUTO_INCREMENT,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_service_stat_hour (
  stat_id int NOT NULL AUTO_INCREMENT,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_service_stat_daily (
  stat_id int NOT NULL AUTO_INCREMENT,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_service_stat_month (
  stat_id int NOT NULL AUTO_INCREMENT,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_tag_stat (
  stat_id int NOT NULL AUTO_INCREMENT,
  tag int,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_tag_stat_hour (
  stat_id int NOT NULL AUTO_INCREMENT,
  tag int,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_tag_stat_daily (
  stat_id int NOT NULL AUTO_INCREMENT,
  tag int,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_tag_stat_month (
  stat_id int NOT NULL AUTO_INCREMENT,
  tag int,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_srcip_domestic_stat (
  stat_id int NOT NULL AUTO_INCREMENT,
  src_province varchar(128),
  src_city varchar(128),
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_srcip_domestic_stat_hour (
  stat_id int NOT NULL AUTO_INCREMENT,
  src_province varchar(128),
  src_city varchar(128),
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_srcip_domestic_stat_daily (
  stat_id int NOT NULL AUTO_INCREMENT,
  src_province varchar(128),
  src_city varchar(128),
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_srcip_domestic_stat_month (
  stat_id int NOT NULL AUTO_INCREMENT,
  src_province varchar(128),
  src_city varchar(128),
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_destip_country_stat (
  stat_id int NOT NULL AUTO_INCREMENT,
  dest_country varchar(128),
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_destip_country_stat_hour (
  stat_id int NOT NULL AUTO_INCREMENT,
  dest_country varchar(128),
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_destip_country_stat_daily (
  stat_id int NOT NULL AUTO_INCREMENT,
  dest_country varchar(128),
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_destip_country_stat_month (
  stat_id int NOT NULL AUTO_INCREMENT,
  dest_country varchar(128),
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_attr_type_stat (
  stat_id int NOT NULL AUTO_INCREMENT,
  attr_type int,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_attr_type_stat_hour (
  stat_id int NOT NULL AUTO_INCREMENT,
  attr_type int,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_attr_type_stat_daily (
  stat_id int NOT NULL AUTO_INCREMENT,
  attr_type int,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_attr_type_stat_month (
  stat_id int NOT NULL AUTO_INCREMENT,
  attr_type int,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_entrance_stat (
  stat_id int NOT NULL AUTO_INCREMENT,
  entrance_id int,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_entrance_stat_hour (
  stat_id int NOT NULL AUTO_INCREMENT,
  entrance_id int,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_entrance_stat_daily (
  stat_id int NOT NULL AUTO_INCREMENT,
  entrance_id int,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_entrance_stat_month (
  stat_id int NOT NULL AUTO_INCREMENT,
  entrance_id int,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_lwhh_stat (
  stat_id int NOT NULL AUTO_INCREMENT,
  lwhh int,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_lwhh_stat_hour (
  stat_id int NOT NULL AUTO_INCREMENT,
  lwhh int,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_lwhh_stat_daily (
  stat_id int NOT NULL AUTO_INCREMENT,
  lwhh int,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_lwhh_stat_month (
  stat_id int NOT NULL AUTO_INCREMENT,
  lwhh int,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  KEY (report_time),
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- event sources and reports
CREATE TABLE IF NOT EXISTS ntc_event_key_protection_log (
  stat_id int NOT NULL AUTO_INCREMENT,
  task_id int,
  task_name varchar(255),
  task_time datetime,
  letter_num bigint NOT NULL DEFAULT 0,
  config_num bigint NOT NULL DEFAULT 0,
  monitor_num bigint NOT NULL DEFAULT 0,
  control_num bigint NOT NULL DEFAULT 0,
  found_time datetime NOT NULL,
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_events_monitor_log (
  stat_id int NOT NULL AUTO_INCREMENT,
  task_id int,
  task_name varchar(255),
  task_time datetime,
  ip_num bigint NOT NULL DEFAULT 0,
  http_num bigint NOT NULL DEFAULT 0,
  mail_num bigint NOT NULL DEFAULT 0,
  vedio_num bigint NOT NULL DEFAULT 0,
  agent_num bigint NOT NULL DEFAULT 0,
  found_time datetime NOT NULL,
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_events_block_log (
  stat_id int NOT NULL AUTO_INCREMENT,
  task_id int,
  task_name varchar(255),
  task_time datetime,
  ip_num bigint NOT NULL DEFAULT 0,
  http_num bigint NOT NULL DEFAULT 0,
  mail_num bigint NOT NULL DEFAULT 0,
  vedio_num bigint NOT NULL DEFAULT 0,
  agent_num bigint NOT NULL DEFAULT 0,
  found_time datetime NOT NULL,
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_event_key_protection (
  stat_id int NOT NULL AUTO_INCREMENT,
  task_id int,
  task_name varchar(255),
  task_time datetime,
  letter_num bigint NOT NULL DEFAULT 0,
  config_num bigint NOT NULL DEFAULT 0,
  monitor_num bigint NOT NULL DEFAULT 0,
  control_num bigint NOT NULL DEFAULT 0,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_events_monitor_and_block (
  stat_id int NOT NULL AUTO_INCREMENT,
  task_id int,
  task_name varchar(255),
  task_time datetime,
  ip_num bigint NOT NULL DEFAULT 0,
  http_num bigint NOT NULL DEFAULT 0,
  mail_num bigint NOT NULL DEFAULT 0,
  vedio_num bigint NOT NULL DEFAULT 0,
  agent_num bigint NOT NULL DEFAULT 0,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- reports built from ClickHouse logs (HiveService)
CREATE TABLE IF NOT EXISTS pxy_total_report (
  stat_id int NOT NULL AUTO_INCREMENT,
  monitor_num bigint NOT NULL DEFAULT 0,
  reject_num bigint NOT NULL DEFAULT 0,
  replace_num bigint NOT NULL DEFAULT 0,
  redirect_num bigint NOT NULL DEFAULT 0,
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS mm_audio_report (
  stat_id int NOT NULL AUTO_INCREMENT,
  p_id varchar(255),
  log_uri varchar(1024),
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS mm_video_report (
  stat_id int NOT NULL AUTO_INCREMENT,
  p_id varchar(255),
  log_uri varchar(1024),
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS mm_pic_report (
  stat_id int NOT NULL AUTO_INCREMENT,
  p_id varchar(255),
  log_uri varchar(1024),
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS mm_voip_report (
  stat_id int NOT NULL AUTO_INCREMENT,
  account varchar(255),
  log_uri varchar(1024),
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_radius_report (
  stat_id int NOT NULL AUTO_INCREMENT,
  framed_ip varchar(64),
  account varchar(255),
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS asn_report (
  stat_id int NOT NULL AUTO_INCREMENT,
  asn varchar(64),
  service int NOT NULL DEFAULT 0,
  sum bigint NOT NULL DEFAULT 0,
  report_time datetime NOT NULL,
  PRIMARY KEY (stat_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_protocol_statistic (
  proto_id int,
  entrance_id int NOT NULL DEFAULT 0,
  link_num bigint NOT NULL DEFAULT 0,
  c2s_pkt_num bigint NOT NULL DEFAULT 0,
  s2c_pkt_num bigint NOT NULL DEFAULT 0,
  c2s_byte_len bigint NOT NULL DEFAULT 0,
  s2c_byte_len bigint NOT NULL DEFAULT 0,
  s_unq_num bigint NOT NULL DEFAULT 0,
  d_unq_num bigint NOT NULL DEFAULT 0,
  stat_time datetime NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_app_statistic (
  app_id int,
  entrance_id int NOT NULL DEFAULT 0,
  link_num bigint NOT NULL DEFAULT 0,
  c2s_pkt_num bigint NOT NULL DEFAULT 0,
  s2c_pkt_num bigint NOT NULL DEFAULT 0,
  c2s_byte_len bigint NOT NULL DEFAULT 0,
  s2c_byte_len bigint NOT NULL DEFAULT 0,
  s_unq_num bigint NOT NULL DEFAULT 0,
  d_unq_num bigint NOT NULL DEFAULT 0,
  stat_time datetime NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_domain_statistic (
  domain_id int,
  entrance_id int NOT NULL DEFAULT 0,
  link_num bigint NOT NULL DEFAULT 0,
  c2s_pkt_num bigint NOT NULL DEFAULT 0,
  s2c_pkt_num bigint NOT NULL DEFAULT 0,
  c2s_byte_len bigint NOT NULL DEFAULT 0,
  s2c_byte_len bigint NOT NULL DEFAULT 0,
  s_unq_num bigint NOT NULL DEFAULT 0,
  d_unq_num bigint NOT NULL DEFAULT 0,
  stat_time datetime NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_source_ip_statistic (
  s_ip varchar(64),
  entrance_id int NOT NULL DEFAULT 0,
  link_num bigint NOT NULL DEFAULT 0,
  c2s_pkt_num bigint NOT NULL DEFAULT 0,
  s2c_pkt_num bigint NOT NULL DEFAULT 0,
  c2s_byte_len bigint NOT NULL DEFAULT 0,
  s2c_byte_len bigint NOT NULL DEFAULT 0,
  stat_time datetime NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_dest_ip_statistic (
  d_ip varchar(64),
  entrance_id int NOT NULL DEFAULT 0,
  link_num bigint NOT NULL DEFAULT 0,
  c2s_pkt_num bigint NOT NULL DEFAULT 0,
  s2c_pkt_num bigint NOT NULL DEFAULT 0,
  c2s_byte_len bigint NOT NULL DEFAULT 0,
  s2c_byte_len bigint NOT NULL DEFAULT 0,
  stat_time datetime NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_subscriber_id_statistic (
  subscribe_id varchar(255),
  entrance_id int NOT NULL DEFAULT 0,
  link_num bigint NOT NULL DEFAULT 0,
  c2s_pkt_num bigint NOT NULL DEFAULT 0,
  s2c_pkt_num bigint NOT NULL DEFAULT 0,
  c2s_byte_len bigint NOT NULL DEFAULT 0,
  s2c_byte_len bigint NOT NULL DEFAULT 0,
  stat_time datetime NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_traffic_network_statistic_hour (
  addr_type varchar(64),
  trans_type int,
  direction int,
  app_id int,
  proto_id int,
  domain_id int,
  os_id int,
  bs_id int,
  entrance_id int NOT NULL DEFAULT 0,
  link_num bigint NOT NULL DEFAULT 0,
  c2s_pkt_num bigint NOT NULL DEFAULT 0,
  s2c_pkt_num bigint NOT NULL DEFAULT 0,
  c2s_byte_len bigint NOT NULL DEFAULT 0,
  s2c_byte_len bigint NOT NULL DEFAULT 0,
  stat_time datetime NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS ntc_traffic_network_statistic_daily (
  addr_type varchar(64),
  trans_type int,
  direction int,
  app_id int,
  proto_id int,
  domain_id int,
  os_id int,
  bs_id int,
  entrance_id int NOT NULL DEFAULT 0,
  link_num bigint NOT NULL DEFAULT 0,
  c2s_pkt_num bigint NOT NULL DEFAULT 0,
  s2c_pkt_num bigint NOT NULL DEFAULT 0,
  c2s_byte_len bigint NOT NULL DEFAULT 0,
  s2c_byte_len bigint NOT NULL DEFAULT 0,
  stat_time datetime NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
