/*
 * Passes a start time and an end time read from configuration, with the literal "NtcPz", to
 * ReplenishHistoryReportService to fill in hourly history reports for that range.
 */
package com.lorvetro.galaxy.web.service;

import java.text.SimpleDateFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 历史报表补数据  service
 *
 */
@Service
@Transactional
@Async
public class HistoryReportService {
	protected static final Logger logger = LoggerFactory.getLogger(HistoryReportService.class);
	 private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	@Autowired
	ReplenishHistoryReportService  replenishHistoryReportService;
	@Value("${replenish.history.report.startTime}")
	String startTime;
	@Value("${replenish.history.report.endTime}")
	String endTime;
	
	/**
	 * 补数据
	 */
	public void  ReplenishHistoryNtcPzHour(){
		// Has no @Scheduled annotation, so it runs only when called; both times go on as the raw
		// configured strings, unparsed.
		replenishHistoryReportService.replenishHistoryHour(startTime,endTime,"NtcPz");
	}
}
