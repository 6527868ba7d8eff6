/*
 * Fills gaps in hourly statistics for one named statistics service. The method parses the start
 * hour and picks an end hour through CalendarUtils. It loads the existing hourly rows for that
 * service from ReplenishHistoryReportDao, then walks the range one hour at a time to collect hours
 * that have no row with a matching reportTime. Those hours, as "yyyy-MM-dd HH" strings, are passed
 * to the matching save method on the same DAO, and the count it returns is logged along with the
 * timing of each phase.
 */
package com.lorvetro.galaxy.web.service;

import com.lorvetro.galaxy.utils.CalendarUtils;
import com.lorvetro.galaxy.utils.Reflections;
import com.lorvetro.galaxy.web.dao.ReplenishHistoryReportDao;
import com.lorvetro.galaxy.web.dao.ReportDao;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.time.FastDateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 修补历史数据
 */
@Component
public class ReplenishHistoryReportService {

	protected final static Logger logger = LoggerFactory.getLogger(ReplenishHistoryReportService.class);
	/**
	 * format parses the caller's startTime and prints both bounds in the closing log; a startTime
	 * in any other layout fails to parse and ends the run.
	 */
	private final FastDateFormat format = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");
	/**
	 * format2 turns each missing hour into the key string handed to the save methods, dropping
	 * minutes and seconds.
	 */
	private final FastDateFormat format2 = FastDateFormat.getInstance("yyyy-MM-dd HH");
	
	@Autowired
	ReportDao reportDao;
	@Autowired
	ReplenishHistoryReportDao replenishHistoryReportDao;
	
	/**
	 * 统计历史数据修补
	 * @param startTime 开始时间,格式 yyyy-MM-dd HH:mm:ss
	 * @param endTime 结束时间
	 * @param serviceName 统计服务名称
	 */
	public <T> void replenishHistoryHour(String startTime,String endTime,String serviceName) {
		long beginStartTimes = System.currentTimeMillis();
		logger.info("[History][{}]补全历史记录开始",serviceName);
		Date date = null;
		Date startTimeHour = null;
		Date endTimeHour = null;
		// A start time that is missing or fails to parse aborts the run before any query or insert.
		if (null != startTime && !"".equals(startTime)) {
			try {
				startTimeHour = format.parse(startTime);
			} catch (Exception e) {
				logger.error("[History][{}]补全记录转换开始时间出现异常,{}",serviceName,e);
				return;
			}
		} else {
			logger.error("[History][{}]补全记录开始时间为空",serviceName);
			return;
		}
		// The endTime text is never parsed into the bound; it only decides, through getHourChoose,
		// whether the end hour comes from getPrevOneHourTime(-2) or getPrevOneHourTime(-1), and
		// without an endTime the no-argument getHourChoose makes the same choice.
		if (null != endTime && !"".equals(endTime)) {
			if(!CalendarUtils.getHourChoose(endTime)){
				endTimeHour = CalendarUtils.getPrevOneHourTime(-2);
			}else{
				endTimeHour = CalendarUtils.getPrevOneHourTime(-1);
			}
		}else {
			if(!CalendarUtils.getHourChoose()){
				endTimeHour = CalendarUtils.getPrevOneHourTime(-2);
			}else{
				endTimeHour = CalendarUtils.getPrevOneHourTime(-1);
			}
		}
		List<T> dataList = null;
		List<String> timeList = new LinkedList<String>();
		int saveReplenishHistoryReportNums = 0;
		long queryStartTimes = System.currentTimeMillis();
		logger.info("[History][{}]开始查询源数据",serviceName);
		try {
			// serviceName picks one of eight queries by exact, case-sensitive match, and the same
			// names pick the save method further down, so a new service needs a branch in both
			// chains.
			if("NtcPz".equals(serviceName)){
				dataList = this.replenishHistoryReportDao.getNtcPzStatHour(startTimeHour, endTimeHour);
			}else if("NtcService".equals(serviceName)){
				dataList = this.replenishHistoryReportDao.getNtcServiceStatHour(startTimeHour, endTimeHour);
			}else if("NtcTag".equals(serviceName)){
				dataList = this.replenishHistoryReportDao.getNtcTagStatHour(startTimeHour, endTimeHour);
			}else if("NtcSrcipDomestic".equals(serviceName)){
				dataList = this.replenishHistoryReportDao.getNtcSrcipDomesticStatHour(startTimeHour, endTimeHour);
			}else if("NtcDestipCountry".equals(serviceName)){
				dataList = this.replenishHistoryReportDao.getNtcDestipCountryStatHour(startTimeHour, endTimeHour);
			}else if("NtcAttrType".equals(serviceName)){
				dataList = this.replenishHistoryReportDao.getNtcAttrTypeStatHour(startTimeHour, endTimeHour);
			}else if("NtcEntrance".equals(serviceName)){
				dataList = this.replenishHistoryReportDao.getNtcEntranceStatHour(startTimeHour, endTimeHour);
			}else if("NtcLwhh".equals(serviceName)){
				dataList = this.replenishHistoryReportDao.getNtcLwhhStatHour(startTimeHour, endTimeHour);
			}
		} catch (Exception e) {
			logger.error("[History][{}]查询源数据出现异常,{}",serviceName,e);
			return;
		}
		logger.info("[History][{}]结束查询小时报数据,耗时:{}s",serviceName,(System.currentTimeMillis() - queryStartTimes)/1000);
		logger.info("[History][{}]开始筛选缺失的时间点",serviceName);
		long beginFilterTimes = System.currentTimeMillis();
		// Both bounds are inclusive, for example start 08:00:00 with end hour 11:00 gives
		// candidates 08, 09, 10 and 11; if rows exist only for 09 and 11, timeList ends up holding
		// the strings for hours 08 and 10.
		long startTimes = startTimeHour.getTime();
		long endTimes = endTimeHour.getTime();
		boolean flag = true;
		long time;
		// 按小时遍历,收集源数据中没有对应 reportTime 的时间点
		while(startTimes <= endTimes){
			flag = true;
			date = new Date(startTimes);
			// Every candidate hour scans the whole list, so the work grows with hours times rows.
			for (int i = 0; i < dataList.size(); i++) {
				time = 0;
				try {
					// A row whose reportTime cannot be read or is null throws here, is logged and
					// skipped, and so never marks its hour as present.
					Date fieldValue = (Date)Reflections.getFieldValue(dataList.get(i), "reportTime");
					time = fieldValue.getTime();
				} catch (Exception e) {
					logger.error("[History][{}筛选遍历中时间转换异常,{}",serviceName,e);
					continue;
				}
				// Matching is on exact milliseconds, so a startTime of 10:30:00 only matches rows
				// stamped 10:30, 11:30 and so on.
				if( time == startTimes){
					flag = false;
					break;
				}
			}
			if(flag) timeList.add(format2.format(date));
			// Steps by 3,600,000 ms, one hour.
			startTimes +=1*60*60*1000L;
		}
		// When every hour already has a row, nothing is inserted and the summary logs are skipped.
		if(0 == timeList.size()){
			logger.info("[History][{}]不需要补全历史数据",serviceName);
			return;
		}
		logger.info("[History][{}]结束筛选缺失的时间点,耗时时间为:{}s,缺失时间点数为:{}",serviceName,(System.currentTimeMillis() - beginFilterTimes)/1000,timeList.size() == 0 ? "无" : timeList);
		logger.info("[History][{}]开始新增数据",serviceName);
		saveReplenishHistoryReportNums = 0;
		// A failed save is logged but not rethrown, so the count logged below stays 0 and the run
		// still reaches its closing logs.
		try{
			if("NtcPz".equals(serviceName)){
				saveReplenishHistoryReportNums = this.replenishHistoryReportDao.saveReplenishHistoryHourNtcPz(timeList);
			}else if("NtcService".equals(serviceName)){
				saveReplenishHistoryReportNums = this.replenishHistoryReportDao.saveReplenishHistoryHourNtcService(timeList);
			}else if("NtcTag".equals(serviceName)){
				saveReplenishHistoryReportNums	= this.replenishHistoryReportDao.saveReplenishHistoryHourNtcTag(timeList);
			}else if("NtcSrcipDomestic".equals(serviceName)){
				saveReplenishHistoryReportNums = this.replenishHistoryReportDao.saveReplenishHistoryHourNtcSrcipDomestic(timeList);
			}else if("NtcDestipCountry".equals(serviceName)){
				saveReplenishHistoryReportNums	= this.replenishHistoryReportDao.saveReplenishHistoryHourNtcDestipCountry(timeList);
			}else if("NtcAttrType".equals(serviceName)){
				saveReplenishHistoryReportNums = this.replenishHistoryReportDao.saveReplenishHistoryHourNtcAttrType(timeList);
			}else if("NtcEntrance".equals(serviceName)){
				saveReplenishHistoryReportNums	= this.replenishHistoryReportDao.saveReplenishHistoryHourNtcEntrance(timeList);
			}else if("NtcLwhh".equals(serviceName)){
				saveReplenishHistoryReportNums	= this.replenishHistoryReportDao.saveReplenishHistoryHourNtcLwhh(timeList);
			}
		}catch(Exception e){
			logger.error("[History][{}]新增补全历史记录出现异常,{}",serviceName,e);
		}
		logger.info("[History][{}]成功补全历史记录条数:{}",serviceName,saveReplenishHistoryReportNums);
		logger.info("[History][{}]补全历史记录开始时间为:{}  结束时间为:{}",serviceName,format.format(startTimeHour),
				format.format(endTimeHour));
		// Durations use integer division by 1000, so any phase shorter than one second logs as 0s.
		logger.info("[History][{}]补全历史记录结束 耗时:{}s",serviceName,(System.currentTimeMillis() - beginStartTimes)/1000);
	}
}
