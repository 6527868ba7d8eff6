-- ClickHouse schema of galaxy (database `galaxy`): the ingest table and the log tables the reports read.

CREATE TABLE IF NOT EXISTS ntc_network_traffic_stat_local (
  app_id Int64,
  addr_type String,
  trans_type Int64,
  entrance_id Int64,
  device_id Int64,
  direction Int64,
  proto_id Int64,
  domain_id Int64,
  os_id Int64,
  bs_id Int64,
  link_num Int64,
  c2s_pkt_num Int64,
  s2c_pkt_num Int64,
  c2s_byte_len Int64,
  s2c_byte_len Int64,
  stat_time DateTime
) ENGINE = MergeTree() ORDER BY stat_time;
CREATE TABLE IF NOT EXISTS pxy_total_log (
  monitor_num Int64,
  reject_num Int64,
  replace_num Int64,
  redirect_num Int64,
  found_time DateTime
) ENGINE = MergeTree() ORDER BY found_time;
CREATE TABLE IF NOT EXISTS mm_audio_log (
  p_id String,
  log_uri String,
  service Int32,
  found_time DateTime
) ENGINE = MergeTree() ORDER BY found_time;
CREATE TABLE IF NOT EXISTS mm_video_log (
  p_id String,
  log_uri String,
  service Int32,
  found_time DateTime
) ENGINE = MergeTree() ORDER BY found_time;
CREATE TABLE IF NOT EXISTS mm_pic_log (
  p_id String,
  log_uri String,
  service Int32,
  found_time DateTime
) ENGINE = MergeTree() ORDER BY found_time;
CREATE TABLE IF NOT EXISTS mm_voip_log (
  account String,
  log_uri String,
  service Int32,
  found_time DateTime
) ENGINE = MergeTree() ORDER BY found_time;
CREATE TABLE IF NOT EXISTS ntc_radius_log (
  framed_ip String,
  account String,
  service Int32,
  found_time DateTime
) ENGINE = MergeTree() ORDER BY found_time;
CREATE TABLE IF NOT EXISTS asn_log (
  asn String,
  service Int32,
  found_time DateTime
) ENGINE = MergeTree() ORDER BY found_time;
CREATE TABLE IF NOT EXISTS ntc_protocol_log (
  proto_id Int32,
  entrance_id Int32,
  link_num Int64,
  c2s_pkt_num Int64,
  s2c_pkt_num Int64,
  c2s_byte_len Int64,
  s2c_byte_len Int64,
  s_unq_num Int64,
  d_unq_num Int64,
  found_time DateTime
) ENGINE = MergeTree() ORDER BY found_time;
CREATE TABLE IF NOT EXISTS ntc_app_log (
  app_id Int32,
  entrance_id Int32,
  link_num Int64,
  c2s_pkt_num Int64,
  s2c_pkt_num Int64,
  c2s_byte_len Int64,
  s2c_byte_len Int64,
  s_unq_num Int64,
  d_unq_num Int64,
  found_time DateTime
) ENGINE = MergeTree() ORDER BY found_time;
CREATE TABLE IF NOT EXISTS ntc_domain_log (
  domain_id Int32,
  entrance_id Int32,
  link_num Int64,
  c2s_pkt_num Int64,
  s2c_pkt_num Int64,
  c2s_byte_len Int64,
  s2c_byte_len Int64,
  s_unq_num Int64,
  d_unq_num Int64,
  found_time DateTime
) ENGINE = MergeTree() ORDER BY found_time;
CREATE TABLE IF NOT EXISTS ntc_source_ip_log (
  s_ip String,
  entrance_id Int32,
  link_num Int64,
  c2s_pkt_num Int64,
  s2c_pkt_num Int64,
  c2s_byte_len Int64,
  s2c_byte_len Int64,
  found_time DateTime
) ENGINE = MergeTree() ORDER BY found_time;
CREATE TABLE IF NOT EXISTS ntc_dest_ip_log (
  d_ip String,
  entrance_id Int32,
  link_num Int64,
  c2s_pkt_num Int64,
  s2c_pkt_num Int64,
  c2s_byte_len Int64,
  s2c_byte_len Int64,
  found_time DateTime
) ENGINE = MergeTree() ORDER BY found_time;
CREATE TABLE IF NOT EXISTS ntc_subscriber_id_log (
  subscribe_id String,
  entrance_id Int32,
  link_num Int64,
  c2s_pkt_num Int64,
  s2c_pkt_num Int64,
  c2s_byte_len Int64,
  s2c_byte_len Int64,
  found_time DateTime
) ENGINE = MergeTree() ORDER BY found_time;
