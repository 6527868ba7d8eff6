/*
 * Runs aggregate queries on the clickhouseDB2 data source over a time window that ends at the
 * current hour, day or five-minute mark. It maps each row to a bean or a map, stamps the row with
 * the window start, and hands the lists to the matching HiveReportDao save method. Each get method
 * picks its window through hourReport, minuteReport or a direct call to query, which binds the two
 * bounds and sets the time field by reflection. Get and save are separate calls with no state kept
 * between them, so a caller passes one get result to the matching save.
 */
package com.lorvetro.galaxy.web.service;

import com.lorvetro.galaxy.domain.MmAudioReport;
import com.lorvetro.galaxy.domain.MmPicReport;
import com.lorvetro.galaxy.domain.MmVideoReport;
import com.lorvetro.galaxy.domain.MmVoipReport;
import com.lorvetro.galaxy.domain.NtcAppStatistic;
import com.lorvetro.galaxy.domain.NtcDestIpStatistic;
import com.lorvetro.galaxy.domain.NtcDomainStatistic;
import com.lorvetro.galaxy.domain.NtcProtocolStatistic;
import com.lorvetro.galaxy.domain.NtcRadiusReport;
import com.lorvetro.galaxy.domain.NtcSourceIpStatistic;
import com.lorvetro.galaxy.domain.NtcSubscriberIdStatistic;
import com.lorvetro.galaxy.domain.NtcTrafficNetworkStatistic;
import com.lorvetro.galaxy.domain.PxyTotalReport;
import com.lorvetro.galaxy.utils.DateTimeUtils;
import com.lorvetro.galaxy.utils.Reflections;
import com.lorvetro.galaxy.web.dao.HiveReportDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * 从ClickHouse(clickhouseDB2)查询原始日志统计报表,并通过HiveReportDao存入MariaDB
 *
 */
@Service
public class OfficeHiveReportService<T> {
	protected static final Logger logger = LoggerFactory.getLogger(OfficeHiveReportService.class);

	/**
	 * The window is half-open, [start, end), on found_time. Every SQL built with it must bind
	 * exactly two parameters, start then end, as query and getAsnReport do.
	 */
	private static final String WINDOW = " where found_time >= ? and found_time < ?";

	/**
	 * Each sum is aliased to its own column name so BeanPropertyRowMapper can match it to a bean
	 * property, for example c2s_pkt_num to c2sPktNum.
	 */
	private static final String TRAFFIC_SUMS = "entrance_id, sum(link_num) as link_num, sum(c2s_pkt_num) as c2s_pkt_num, sum(s2c_pkt_num) as s2c_pkt_num, "
			+ "sum(c2s_byte_len) as c2s_byte_len, sum(s2c_byte_len) as s2c_byte_len";

	/**
	 * Appended only for the protocol, app and domain reports; the source IP, destination IP and
	 * subscriber ID reports leave it out.
	 */
	private static final String UNQ_SUMS = ", sum(s_unq_num) as s_unq_num, sum(d_unq_num) as d_unq_num";

	/**
	 * Used as both the select list and the group by list, so any key added here is selected and
	 * grouped at once.
	 */
	private static final String NETWORK_KEYS = "addr_type, trans_type, direction, app_id, proto_id, domain_id, os_id, bs_id, entrance_id";

	/**
	 * Filters on stat_time instead of found_time, so it does not use WINDOW. The hourly and daily
	 * network reports share this SQL and differ only in their bounds.
	 */
	private static final String NETWORK_SQL = "select " + NETWORK_KEYS + ", sum(link_num) as link_num, sum(c2s_pkt_num) as c2s_pkt_num, "
			+ "sum(s2c_pkt_num) as s2c_pkt_num, sum(c2s_byte_len) as c2s_byte_len, sum(s2c_byte_len) as s2c_byte_len "
			+ "from ntc_network_traffic_stat_local where stat_time >= ? and stat_time < ? group by " + NETWORK_KEYS;

	/**
	 * Every query in this class reads from this data source, through a new JdbcTemplate built for
	 * each call.
	 */
	@Resource(name = "clickhouseDB2")
	DataSource dataSource;

	@Autowired
	HiveReportDao<T> hiveReportDao;

	/**
	 * 代理业务总量: 上一小时的计数之和,没有日志时返回null
	 */
	public PxyTotalReport getPxyTotalReport() {
		// Uses the same previous-hour window as hourReport, but maps a single row of totals with
		// no grouping.
		Date end = DateTimeUtils.getThisHour();
		List<PxyTotalReport> list = query("select count() as sum, sum(monitor_num) as monitor_num, sum(reject_num) as reject_num, "
				+ "sum(replace_num) as replace_num, sum(redirect_num) as redirect_num from pxy_total_log" + WINDOW,
				PxyTotalReport.class, "reportTime", DateTimeUtils.getSomeHour(end, -1), end);
		// Returns null both when no row comes back and when the row counted zero logs, so callers
		// get one signal for an empty hour.
		return list.isEmpty() || 0 == list.get(0).getSum() ? null : list.get(0);
	}

	public void savePxyTotalReport(PxyTotalReport report) {
		hiveReportDao.savePxyTotalReport(report);
	}

	public List<MmAudioReport> getMmAudioReport() {
		// The four multimedia reports and the radius report differ only in table and group keys.
		// Each group's count becomes sum.
		return hourReport("select p_id, log_uri, service, count() as sum from mm_audio_log" + WINDOW
				+ " group by p_id, log_uri, service", MmAudioReport.class);
	}

	/**
	 * Passes the list straight to the DAO; the list is typed by the class parameter T rather than
	 * by the report bean.
	 */
	public void saveMmAudioReport(List<T> reports) {
		hiveReportDao.saveMmAudioReport(reports);
	}

	public List<MmVideoReport> getMmVideoReport() {
		return hourReport("select p_id, log_uri, service, count() as sum from mm_video_log" + WINDOW
				+ " group by p_id, log_uri, service", MmVideoReport.class);
	}

	public void saveMmVideoReport(List<T> reports) {
		hiveReportDao.saveMmVideoReport(reports);
	}

	public List<MmVoipReport> getMmVoipReport() {
		// Groups by account where the other multimedia reports group by p_id.
		return hourReport("select account, log_uri, service, count() as sum from mm_voip_log" + WINDOW
				+ " group by account, log_uri, service", MmVoipReport.class);
	}

	public void saveMmVoipReport(List<T> reports) {
		hiveReportDao.saveMmVoipReport(reports);
	}

	public List<MmPicReport> getMmPicReport() {
		return hourReport("select p_id, log_uri, service, count() as sum from mm_pic_log" + WINDOW
				+ " group by p_id, log_uri, service", MmPicReport.class);
	}

	public void saveMmPicReport(List<T> reports) {
		hiveReportDao.saveMmPicReport(reports);
	}

	public List<NtcRadiusReport> getRadiusReport() {
		// Groups by framed_ip, account and service, one row per combination in the hour.
		return hourReport("select framed_ip, account, service, count() as sum from ntc_radius_log" + WINDOW
				+ " group by framed_ip, account, service", NtcRadiusReport.class);
	}

	public void saveNtcRadiusReport(List<T> reports) {
		hiveReportDao.saveNtcRadiusReport(reports);
	}

	/**
	 * ASN没有实体类,每行为asn、service、sum与reportTime的Map
	 */
	public List<Map<String, Object>> getAsnReport() {
		Date end = DateTimeUtils.getThisHour();
		Date start = DateTimeUtils.getSomeHour(end, -1);
		// queryForList gives one map per row, keyed by column label, so asn, service and sum come
		// from the select aliases.
		List<Map<String, Object>> list = new JdbcTemplate(dataSource).queryForList(
				"select asn, service, count() as sum from asn_log" + WINDOW + " group by asn, service", start, end);
		for (Map<String, Object> row : list) {
			// Puts the window start in each row map, the same stamping that query does by
			// reflection on beans.
			row.put("reportTime", start);
		}
		return list;
	}

	public void saveAsnReport(List<T> reports) {
		hiveReportDao.saveAsnReport(reports);
	}

	public List<NtcProtocolStatistic> getProtocolReport() {
		// entrance_id is selected through TRAFFIC_SUMS without being aggregated, so it must stay
		// in the group by of every report that uses TRAFFIC_SUMS.
		return minuteReport("select proto_id, " + TRAFFIC_SUMS + UNQ_SUMS + " from ntc_protocol_log" + WINDOW
				+ " group by proto_id, entrance_id", NtcProtocolStatistic.class);
	}

	public void saveProtocolReport(List<T> reports) {
		hiveReportDao.saveProtocolReport(reports);
	}

	public List<NtcAppStatistic> getAppReport() {
		return minuteReport("select app_id, " + TRAFFIC_SUMS + UNQ_SUMS + " from ntc_app_log" + WINDOW
				+ " group by app_id, entrance_id", NtcAppStatistic.class);
	}

	public void saveAppReport(List<T> reports) {
		hiveReportDao.saveAppReport(reports);
	}

	public List<NtcDomainStatistic> getDomainReport() {
		return minuteReport("select domain_id, " + TRAFFIC_SUMS + UNQ_SUMS + " from ntc_domain_log" + WINDOW
				+ " group by domain_id, entrance_id", NtcDomainStatistic.class);
	}

	public void saveDomainReport(List<T> reports) {
		hiveReportDao.saveDomainReport(reports);
	}

	public List<NtcSourceIpStatistic> getSourceIPReport() {
		// Source IP rows carry only the traffic sums, with no unique counts.
		return minuteReport("select s_ip, " + TRAFFIC_SUMS + " from ntc_source_ip_log" + WINDOW
				+ " group by s_ip, entrance_id", NtcSourceIpStatistic.class);
	}

	public void saveSourceIPReport(List<T> reports) {
		hiveReportDao.saveSourceIPReport(reports);
	}

	public List<NtcDestIpStatistic> getDestinationIPReport() {
		return minuteReport("select d_ip, " + TRAFFIC_SUMS + " from ntc_dest_ip_log" + WINDOW
				+ " group by d_ip, entrance_id", NtcDestIpStatistic.class);
	}

	public void saveDestinationIPReport(List<T> reports) {
		hiveReportDao.saveDestinationIPReport(reports);
	}

	public List<NtcSubscriberIdStatistic> getSubscriberIDReport() {
		return minuteReport("select subscribe_id, " + TRAFFIC_SUMS + " from ntc_subscriber_id_log" + WINDOW
				+ " group by subscribe_id, entrance_id", NtcSubscriberIdStatistic.class);
	}

	public void saveSubscriberIDReport(List<T> reports) {
		hiveReportDao.saveSubscriberIDReport(reports);
	}

	/**
	 * 带宽流量小时数据: 上一小时的ntc_network_traffic_stat_local
	 */
	public List<NtcTrafficNetworkStatistic> getTrafficNetworkHourReport() {
		// Covers the previous whole hour on stat_time, stamped into statTime rather than
		// reportTime.
		Date end = DateTimeUtils.getThisHour();
		return query(NETWORK_SQL, NtcTrafficNetworkStatistic.class, "statTime", DateTimeUtils.getSomeHour(end, -1), end);
	}

	public void saveTrafficNetworkHourReport(List<T> reports) {
		hiveReportDao.saveTrafficNetworkHourReport(reports);
	}

	/**
	 * 带宽流量天数据: 前一天的ntc_network_traffic_stat_local
	 */
	public List<NtcTrafficNetworkStatistic> getTrafficNetworkDailyReport() {
		// The end is the start of today, so the window covers all of yesterday, stamped with
		// yesterday's start.
		Date end = DateTimeUtils.getThisDate();
		return query(NETWORK_SQL, NtcTrafficNetworkStatistic.class, "statTime", DateTimeUtils.getSomeDate(end, -1), end);
	}

	public void saveTrafficNetworkDailyReport(List<T> reports) {
		hiveReportDao.saveTrafficNetworkDailyReport(reports);
	}

	/**
	 * 上一个整小时的报表,reportTime为小时开始
	 */
	private <E> List<E> hourReport(String sql, Class<E> type) {
		// For example, at 10:37 the end is 10:00 and the start 09:00, so rows in [09:00, 10:00)
		// are counted and stamped 09:00.
		Date end = DateTimeUtils.getThisHour();
		return query(sql, type, "reportTime", DateTimeUtils.getSomeHour(end, -1), end);
	}

	/**
	 * 上一个五分钟的统计,statTime为五分钟开始
	 */
	private <E> List<E> minuteReport(String sql, Class<E> type) {
		// The result of getFormatMinute is the exclusive end, and five minutes before it is the
		// start; an end of 10:35 gives [10:30, 10:35).
		Date end = DateTimeUtils.getFormatMinute();
		return query(sql, type, "statTime", DateTimeUtils.getSomeMinute(end, -5), end);
	}

	/**
	 * 查询[start,end)的统计,每行的时间字段置为start
	 */
	private <E> List<E> query(String sql, Class<E> type, String timeField, Date start, Date end) {
		logger.info("查询ClickHouse统计数据,开始时间:{},结束时间:{}", start, end);
		// BeanPropertyRowMapper matches columns to properties by name, underscores to camel case.
		// Unmatched columns are ignored and unmatched properties keep their defaults. start and
		// end fill the two placeholders in that order.
		List<E> list = new JdbcTemplate(dataSource).query(sql, new BeanPropertyRowMapper<>(type), start, end);
		for (E row : list) {
			// Sets the field itself, not a setter, so the bean needs a field of exactly this name
			// in its class or a superclass; otherwise the call throws IllegalArgumentException.
			Reflections.setFieldValue(row, timeField, start);
		}
		return list;
	}
}
