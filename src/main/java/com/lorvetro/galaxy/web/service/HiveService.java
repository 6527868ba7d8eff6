/*
 * Schedules report jobs that each fetch data from OfficeHiveReportService and hand it to the
 * matching save method on the same service only when something came back. Cron properties group
 * the jobs as hourly, minute and daily runs, and each group's ShedLock name holds for 50 minutes,
 * 4 minutes or 23 hours. Five hourly jobs run only when scheduled.enable parses as true, and the
 * Radius job only when radius.switch does. The remaining jobs always run. Apart from the injected
 * service and these two flags, the jobs share no state.
 */
package com.lorvetro.galaxy.web.service;

import com.lorvetro.galaxy.domain.PxyTotalReport;
import com.lorvetro.galaxy.utils.StringUtil;

import java.util.List;

import net.javacrumbs.shedlock.core.SchedulerLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * hive sql查询 统计报表service
 *
 */
@Service
@Transactional
@Async
public class HiveService {
	protected static final Logger logger = LoggerFactory.getLogger(HiveService.class);
	 
    /**
     * 任务锁时长常量（小时）
     */
    private static final String HourLockTime="PT50M";
    
    /**
     * 任务锁时长常量（五分钟）
     */
    private static final String FiveMinuteLockTime="PT4M";
    /**
     * Because lockAtLeastFor equals lockAtMostFor, ShedLock holds each lock exactly this long from
     * the start of a run, and a node firing inside that span skips the run.
     */
    private static  final String DayLockTime="PT23H";
    
    @Autowired
   	OfficeHiveReportService  officeHiveReportService;
    
    /**
     * Read as text and checked with Boolean.parseBoolean, which gives true only for "true" in any
     * letter case; any other text turns the gated jobs off.
     */
    @Value("${scheduled.enable}")
   	private String scheduledTestEnable;
    
    /**
     * Gates only ntcRadiusReport, which logs each run it skips; every other job ignores this flag.
     */
    @Value("${radius.switch}")
    private String radiusSwitch;

	/**
	 * 统计代理业务总量数据
	 */
	@Scheduled(cron = "${cron_time_hour_hive}")
	@SchedulerLock(name = "PxyTotalReport", lockAtLeastForString = HourLockTime, lockAtMostForString = HourLockTime)
	public void PxyTotalReport() {
		// When the flag is off the job returns silently, before any query is made.
		if (!Boolean.parseBoolean(scheduledTestEnable)) return;

		// This job gets a single object rather than a list; a null result is only logged and
		// nothing is saved.
		PxyTotalReport pxyTotalReport=officeHiveReportService.getPxyTotalReport();
		if(null!=pxyTotalReport){
			officeHiveReportService.savePxyTotalReport(pxyTotalReport);
		}else{
			logger.info("没有查到代理业务总量数据或者数据无效");
		}
	}
	
	/**
	 * 统计音频原始日志小时报
	 */
	@Scheduled(cron = "${cron_time_hour_hive}")
	@SchedulerLock(name = "MmAudioReport", lockAtLeastForString = HourLockTime, lockAtMostForString = HourLockTime)
	public void mmAudioReport() {
		if (!Boolean.parseBoolean(scheduledTestEnable)) return;

		// The raw List is passed on as returned, and StringUtil.isEmpty decides whether saving is
		// skipped.
		List mmAudioReport=officeHiveReportService.getMmAudioReport();
		if(!StringUtil.isEmpty(mmAudioReport)){
			officeHiveReportService.saveMmAudioReport(mmAudioReport);
		}else{
			logger.info("没有查到音频原始日志小时报数据");
		}
	}
	
	/**
	 * 统计视频原始日志小时报
	 */
	@Scheduled(cron = "${cron_time_hour_hive}")
	@SchedulerLock(name = "MmVideoReport", lockAtLeastForString = HourLockTime, lockAtMostForString = HourLockTime)
	public void mmVideoReport() {
		if (!Boolean.parseBoolean(scheduledTestEnable)) return;

		// Same fetch, empty-check and save steps as the audio job, with the video methods.
		List mmVideoReport=officeHiveReportService.getMmVideoReport();
		if(!StringUtil.isEmpty(mmVideoReport)){
			officeHiveReportService.saveMmVideoReport(mmVideoReport);
		}else{
			logger.info("没有查到视频原始日志小时报数据");
		}
	}
	
	/**
	 * 统计Voip原始日志小时报
	 */
	@Scheduled(cron = "${cron_time_hour_hive}")
	@SchedulerLock(name = "MmVoipReport", lockAtLeastForString = HourLockTime, lockAtMostForString = HourLockTime)
	public void mmVoipReport() {
		if (!Boolean.parseBoolean(scheduledTestEnable)) return;

		List mmVoipReport=officeHiveReportService.getMmVoipReport();
		if(!StringUtil.isEmpty(mmVoipReport)){
			officeHiveReportService.saveMmVoipReport(mmVoipReport);
		}else{
			logger.info("没有查到Voip原始日志小时报数据");
		}
	}
	
	/**
	 * 统计图片原始日志小时报
	 */
	@Scheduled(cron = "${cron_time_hour_hive}")
	@SchedulerLock(name = "MmPicReport", lockAtLeastForString = HourLockTime, lockAtMostForString = HourLockTime)
	public void mmPicReport() {
		if (!Boolean.parseBoolean(scheduledTestEnable)) return;

		List mmPicReport=officeHiveReportService.getMmPicReport();
		if(!StringUtil.isEmpty(mmPicReport)){
			officeHiveReportService.saveMmPicReport(mmPicReport);
		}else{
			logger.info("没有查到图片原始日志小时报数据");
		}
	}
	
	/**
	 * 统计Radius原始日志小时报
	 */
	@Scheduled(cron = "${cron_time_hour_hive}")
	@SchedulerLock(name = "NtcRadiusReport", lockAtLeastForString = HourLockTime, lockAtMostForString = HourLockTime)
	public void ntcRadiusReport() {
		// Unlike the scheduled.enable checks above, this switch writes a log line for every
		// skipped run.
		if (!Boolean.parseBoolean(radiusSwitch)) {
			logger.info("Radius统计报表定时任务已关闭");
			return;
		}
		List ntcRadiusReport=officeHiveReportService.getRadiusReport();
		if(!StringUtil.isEmpty(ntcRadiusReport)){
			officeHiveReportService.saveNtcRadiusReport(ntcRadiusReport);
		}else{
			logger.info("没有查到Radius原始日志小时报数据");
		}
	}
	
	/**
	 * 统计Asn原始日志小时报
	 */
	@Scheduled(cron = "${cron_time_hour_hive}")
	@SchedulerLock(name = "AsnReport", lockAtLeastForString = HourLockTime, lockAtMostForString = HourLockTime)
	public void AsnReport() {
		// No enable flag here, so this job and every job below it runs on each trigger regardless
		// of scheduled.enable.
		List asnReport=officeHiveReportService.getAsnReport();
		if(!StringUtil.isEmpty(asnReport)){
			officeHiveReportService.saveAsnReport(asnReport);
		}else{
			logger.info("没有查到Asn原始日志小时报数据");
		}
	}
	
	/**
	 * 统计协议数据
	 */
	@Scheduled(cron = "${cron_time_minute}")
	@SchedulerLock(name = "ProtocolReport", lockAtLeastForString = FiveMinuteLockTime, lockAtMostForString = FiveMinuteLockTime)
	public void protocolReport() {
		// Shares cron_time_minute with the four jobs below, but each has its own lock name, so
		// each one locks and runs independently of the others.
		List protocolReport=officeHiveReportService.getProtocolReport();
		if(!StringUtil.isEmpty(protocolReport)){
			officeHiveReportService.saveProtocolReport(protocolReport);
		}else{
			logger.info("没有查到Protocol统计数据");
		}
	}
	
	/**
	 * 统计应用数据
	 */
	@Scheduled(cron = "${cron_time_minute}")
	@SchedulerLock(name = "AppReport", lockAtLeastForString = FiveMinuteLockTime, lockAtMostForString = FiveMinuteLockTime)
	public void appReport() {
		List appReport=officeHiveReportService.getAppReport();
		if(!StringUtil.isEmpty(appReport)){
			officeHiveReportService.saveAppReport(appReport);
		}else{
			logger.info("没有查到App统计数据");
		}
	}
	
	/**
	 * 统计域名数据
	 */
	@Scheduled(cron = "${cron_time_minute}")
	@SchedulerLock(name = "DomainReport", lockAtLeastForString = FiveMinuteLockTime, lockAtMostForString = FiveMinuteLockTime)
	public void domainReport() {
		List domainReport=officeHiveReportService.getDomainReport();
		if(!StringUtil.isEmpty(domainReport)){
			officeHiveReportService.saveDomainReport(domainReport);
		}else{
			logger.info("没有查到Domain统计数据");
		}
	}
	
	/**
	 * 统计源IP数据
	 */
	@Scheduled(cron = "${cron_time_minute}")
	@SchedulerLock(name = "SourceIPReport", lockAtLeastForString = FiveMinuteLockTime, lockAtMostForString = FiveMinuteLockTime)
	public void sourceIPReport() {
		List sourceIPReport=officeHiveReportService.getSourceIPReport();
		if(!StringUtil.isEmpty(sourceIPReport)){
			officeHiveReportService.saveSourceIPReport(sourceIPReport);
		}else{
			logger.info("没有查到Source IP统计数据");
		}
	}
	
	/**
	 * 统计目的IP数据
	 */
	@Scheduled(cron = "${cron_time_minute}")
	@SchedulerLock(name = "DestinationIPReport", lockAtLeastForString = FiveMinuteLockTime, lockAtMostForString = FiveMinuteLockTime)
	public void destinationIPReport() {
		List destinationIPReport=officeHiveReportService.getDestinationIPReport();
		if(!StringUtil.isEmpty(destinationIPReport)){
			officeHiveReportService.saveDestinationIPReport(destinationIPReport);
		}else{
			logger.info("没有查到Destination IP统计数据");
		}
	}
	
	/**
	 * 统计用户ID数据
	 */
	@Scheduled(cron = "${cron_time_minute}")
	@SchedulerLock(name = "SubscriberIDReport", lockAtLeastForString = FiveMinuteLockTime, lockAtMostForString = FiveMinuteLockTime)
	public void subscriberIDReport() {
		List subscriberIDReport=officeHiveReportService.getSubscriberIDReport();
		if(!StringUtil.isEmpty(subscriberIDReport)){
			officeHiveReportService.saveSubscriberIDReport(subscriberIDReport);
		}else{
			logger.info("没有查到Subscriber ID统计数据");
		}
	}

	
	 /**
	 *@Title: trafficNetworkHour
	 *@Description  统计带宽流量小时数据
	 */
	@Scheduled(cron = "${cron_time_hour_hive}")
	@SchedulerLock(name = "TrafficNetworkHour", lockAtLeastForString = HourLockTime, lockAtMostForString = HourLockTime)
	public void  trafficNetworkHour(){
		// Hourly traffic job with no enable flag; an empty result is logged and not saved.
		List trafficNetworkHourReport=officeHiveReportService.getTrafficNetworkHourReport();
		if(!StringUtil.isEmpty(trafficNetworkHourReport)){
			officeHiveReportService.saveTrafficNetworkHourReport(trafficNetworkHourReport);
		}else{
			logger.info("没有查到带宽流量小时 统计数据");
		}
		
	}
    
	
	 /**
	 *@Title: trafficNetworkDaily
	 *@Description  统计带宽流量天数据
	 */
	@Scheduled(cron = "${cron_time_day}")
	@SchedulerLock(name = "TrafficNetworkDaily", lockAtLeastForString = DayLockTime, lockAtMostForString = DayLockTime)
	public void  trafficNetworkDaily(){
		// Its lock lasts 23 hours, so once a node starts this daily job no other node runs it
		// again within that span.
		List trafficNetworkDailyReport=officeHiveReportService.getTrafficNetworkDailyReport();
		if(!StringUtil.isEmpty(trafficNetworkDailyReport)){
			officeHiveReportService.saveTrafficNetworkDailyReport(trafficNetworkDailyReport);
		}else{
			logger.info("没有查到带宽流量天 统计数据");
		}
		
	}
}
