/*
 * Fills gaps in rolled-up report tables once at startup. For each of eight report groups it reads
 * the newest stored report_time in the hourly, daily and monthly tables and counts how many
 * periods are missing up to a fixed cut-off. For each missing period it reads that period's window
 * through a ReportDao query and writes the rows through insertBatch. The work is gated by the
 * init.switch property and runs strictly in order: all hourly tables first, then all daily ones,
 * then all monthly ones. insertBatch stamps every row with its window start and inserts the rows
 * through a MyBatis batch session in committed chunks. An exception from any query or insert
 * leaves run, and every table after it is skipped for that startup.
 */
package com.lorvetro.galaxy.servlet;

import com.lorvetro.galaxy.utils.CalendarUtils;
import com.lorvetro.galaxy.utils.DateTimeUtils;
import com.lorvetro.galaxy.utils.Reflections;
import com.lorvetro.galaxy.web.dao.ReportDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.session.ExecutorType;
import org.joda.time.DateTime;
import org.joda.time.Months;
import org.apache.ibatis.session.SqlSession;
import org.mybatis.spring.SqlSessionTemplate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

@Component
@Order(1)
public class ApplicationInit<T> implements ApplicationRunner {

	protected static final Logger logger = LoggerFactory.getLogger(ApplicationInit.class);

	/**
	 * Used only to format the stored maximum report times in log lines; it plays no part in the
	 * gap arithmetic.
	 */
	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * Milliseconds in one hour: 1000 * 60 * 60 = 3,600,000, which fits in int before widening to
	 * long. Every hourly and daily gap is a millisecond difference divided by this.
	 */
	final static long hours = 1000 * 60 * 60;
	/**
	 * Supplies, for each table, the newest stored report_time and the query that reads one
	 * period's rows. The save statements are not called on it; insertBatch reaches them by their
	 * mapped statement id.
	 */
	@Autowired
	ReportDao reportDao;
	/**
	 * Only its SqlSessionFactory is used, to open a separate batch session for each insertBatch
	 * call rather than using the template's own session.
	 */
	@Autowired
	SqlSessionTemplate sqlSessionTemplate ;

	/**
	 * Boolean.parseBoolean is true only for "true" in any letter case, so any other value, such as
	 * "yes" or "1", leaves the whole backfill off.
	 */
	@Value("${init.switch}")
	private String switchs;

	/**
	 * Each of the 24 blocks below follows one pattern: read the table's newest report_time and
	 * warn and skip when it is null. Otherwise it turns the gap to the fixed cut-off into a count
	 * and loops from the oldest missing period to the newest, querying a window and inserting what
	 * comes back. Blocks share only the cut-offs and querybegin, so one table's gap has no effect
	 * on another's.
	 */
	@Override
	public void run(ApplicationArguments args) throws Exception {
		logger.info("--进入init方法--");
		// Returning here happens before any cut-off is taken or any query runs, so a disabled
		// switch costs no database work.
		if (!Boolean.parseBoolean(switchs)) {
			return;
		}
		
		Date nowTime = new Date();
		Date prevOneHourTime = null;
		// The hourly cut-off offset depends on getHourChoose: -2 when it is false, -1 when true.
		// Every hourly gap below is measured against this one value, and every window counts back
		// from it.
		if(!CalendarUtils.getHourChoose()){
			prevOneHourTime = CalendarUtils.getPrevOneHourTime(-2);
		}else{
			prevOneHourTime = CalendarUtils.getPrevOneHourTime(-1);			
		}
		
		// The day cut-off follows the same pattern. getThisDay gets -48 when getDailyChoose is
		// false and -24 when it is true. Every daily gap is counted in hours from this value, and
		// every daily window is placed relative to it.
		Date thisDay = null;
		if(!CalendarUtils.getDailyChoose()){
			thisDay = CalendarUtils.getThisDay(-48);
		}else{
			thisDay = CalendarUtils.getThisDay(-24);
			
		}
		// The monthly cut-off comes from getNowOrPrevMonthFirstDay: -2 when getMonthChoose is
		// false, -1 when it is true. Both monthsBetween and getSomeMonth below take it as their
		// reference point.
		Date nowOrPrevMonthFirstDay = null;
		if(!CalendarUtils.getMonthChoose()){
			nowOrPrevMonthFirstDay = CalendarUtils.getNowOrPrevMonthFirstDay(-2);
		}else{
			nowOrPrevMonthFirstDay = CalendarUtils.getNowOrPrevMonthFirstDay(-1);
		}
		// The three cut-offs are taken once, before any table is processed, so a long run does not
		// move the target or the windows while it works.
		long hourTime = prevOneHourTime.getTime();
		long dayTime = thisDay.getTime();
		long monthTime = nowOrPrevMonthFirstDay.getTime();
		// Reset at the start of every pass, so each total-time log covers one pass's query and
		// insert, not the whole table.
		long querybegin;
		
		// Hourly stage, Pz group first. A null newest time means there is no row to count from, so
		// the table gets a warning and no backfill. A table is only ever extended past its newest
		// row, never filled from nothing.
		Date ntcPzStatHourMaxTime = reportDao.getNtcPzStatHourMaxTime();
		if (null != ntcPzStatHourMaxTime) {
			logger.info("[init]NTC配置小时报最大report_time为{}", format.format(ntcPzStatHourMaxTime));
			// 数据库最大时间
			long maxTime = ntcPzStatHourMaxTime.getTime();
			// Integer division truncates toward zero. A newest row at 10:00 with a 13:00 cut-off
			// gives 3. A newest row 40 minutes behind gives 0 and counts as complete. A newest row
			// after the cut-off gives a negative count, which is logged as missing but runs no
			// pass.
			long hour = (hourTime - maxTime) / hours;
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}个小时数据" ,hour);
				// Walks from the oldest missing hour toward the newest. Each pass reads the window
				// between -hour+1 and -hour+2 hours from the cut-off and stamps the rows with the
				// start of that window, so with hour = 3 the windows start at -2, -1 and 0: the
				// newest one is the cut-off hour itself.
				while (hour > 0) {
					logger.info("[init]开始补前{}个小时的数据", hour);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC配置五分钟报数据");
					List list = reportDao.getNtcPzStatHour(DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 1),
							DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 2));
					// A null or empty result inserts nothing. hour is still decremented below, so
					// a period with no source rows is passed over rather than retried.
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC配置小时报");
						
						// start times only the insert, while querybegin also covers the query.
						// Both are logged in whole seconds, so 1,800 ms shows as 1s.
						long start = System.currentTimeMillis();
						// MyBatis looks up the statement by this full namespace-plus-method id.
						// Renaming the mapper method without changing the string makes the lookup
						// fail at run time, not at compile time.
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcPzStatHour",
								DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 1));
						
						logger.info("[init]--批量新增NTC配置小时报耗时时间{}:", (System.currentTimeMillis() - start) / 1000  +"s");
						logger.info("[init]--批量新增NTC配置小时报数量{}:", list.size());
						logger.info("[init]--NTC配置 五分钟->小时报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}个小时{}的NTC配置数据", hour);
					}
					
					// Counting down is what moves forward in time. The window start, -hour+1 hours
					// from the cut-off, rises by one hour per pass until hour reaches 1 and the
					// window starts at the cut-off itself.
					hour--;
				}
			}
		} else {
			// A missing maximum does not end run; the next table is still processed.
			logger.warn("[init]没有查到NTC配置小时报最大report_time");
		}
		
		// The Service hourly table gets its gap from its own newest row. It may need more or fewer
		// passes than the Pz table above, but both end at the same cut-off hour.
		Date ntcServiceStatHourMaxTime = reportDao.getNtcServiceStatHourMaxTime();
		if (null != ntcServiceStatHourMaxTime) {
			logger.info("[init]NTC业务小时报最大report_time为{}", format.format(ntcServiceStatHourMaxTime));
			// 数据库最大时间
			long maxTime = ntcServiceStatHourMaxTime.getTime();
			// A newest row at 22:00 the day before and a 02:00 cut-off give 4, so four passes run
			// here, oldest first.
			long hour = (hourTime - maxTime) / hours;
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}个小时数据" ,hour);
				while (hour > 0) {
					logger.info("[init]开始补前{}个小时的数据", hour);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC业务五分钟报数据");
					// On the last pass hour is 1, so the window runs from the cut-off (offset 0)
					// to one hour after it (offset 1).
					List list = reportDao.getNtcServiceStatHour(DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 1),
							DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 2));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC业务小时报");
						long start = System.currentTimeMillis();
						
						// The stamp uses the same offset as the query's lower bound, so every row
						// read from one window shares one report time.
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcServiceStatHour",
								DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 1));
						logger.info("[init]--批量新增NTC业务小时报耗时时间{}:", (System.currentTimeMillis() - start)/1000  +"s");
						logger.info("[init]--批量新增NTC业务小时报数量{}:", list.size());
						logger.info("[init]--NTC业务 五分钟->小时报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}个小时{}的NTC业务数据", hour);
					}
					
					hour--;
				}
			}
		} else {
			logger.warn("[init]没有查到NTC业务小时报最大report_time");
		}
		
		// For the Tag hourly table, as for the others, a query that throws or an insert that fails
		// propagates out of run. Every table after it, hourly, daily or monthly, is then left
		// unprocessed on this startup.
		Date ntcTagStatHourMaxTime = reportDao.getNtcTagStatHourMaxTime();
		if (null != ntcTagStatHourMaxTime) {
			logger.info("[init]NTC标签小时报最大report_time为{}", format.format(ntcTagStatHourMaxTime));
			// 数据库最大时间
			long maxTime = ntcTagStatHourMaxTime.getTime();
			long hour = (hourTime - maxTime) / hours;
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}个小时数据" ,hour);
				while (hour > 0) {
					logger.info("[init]开始补前{}个小时的数据", hour);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC标签五分钟报数据");
					List list = reportDao.getNtcTagStatHour(DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 1),
							DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 2));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC标签小时报");
						long start = System.currentTimeMillis();
						
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcTagStatHour",
								DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 1));
						logger.info("[init]--批量新增NTC标签小时报耗时时间{}:", (System.currentTimeMillis() - start)/1000  +"s");
						logger.info("[init]--批量新增NTC标签小时报数量{}:", list.size());
						logger.info("[init]--NTC标签 五分钟->小时报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}个小时{}的NTC标签数据", hour);
					}
					
					hour--;
				}
			}
		} else {
			logger.warn("[init]没有查到NTC标签小时报最大report_time");
		}
		
		// The SrcipDomestic hourly block differs from its neighbours only in the query, the save
		// statement id and the log text. A change to the window arithmetic has to be made in all
		// eight hourly blocks to keep them aligned.
		Date ntcSrcipDomesticStatHourMaxTime = reportDao.getNtcSrcipDomesticStatHourMaxTime();
		if (null != ntcSrcipDomesticStatHourMaxTime) {
			logger.info("[init]NTC境内小时报最大report_time为{}", format.format(ntcSrcipDomesticStatHourMaxTime));
			// 数据库最大时间
			long maxTime = ntcSrcipDomesticStatHourMaxTime.getTime();
			long hour = (hourTime - maxTime) / hours;
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}个小时数据" ,hour);
				// Passes run one after another on the startup thread. A 48-hour gap here means 48
				// queries and up to 48 insertBatch calls before the next table starts.
				while (hour > 0) {
					logger.info("[init]开始补前{}个小时的数据", hour);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC境内五分钟报数据");
					List list = reportDao.getNtcSrcipDomesticStatHour(DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 1),
							DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 2));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC境内小时报");
						long start = System.currentTimeMillis();
						
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcSrcipDomesticStatHour",
								DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 1));
						logger.info("[init]--批量新增NTC境内小时报耗时时间{}:", (System.currentTimeMillis() - start) / 1000  +"s");
						logger.info("[init]--批量新增NTC境内小时报数量{}:", list.size());
						logger.info("[init]--NTC境内 五分钟->小时报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}个小时{}的NTC境内数据", hour);
					}
					
					hour--;
				}
			}
		} else {
			logger.warn("[init]没有查到NTC境内小时报最大report_time");
		}
		
		// For the DestipCountry hourly table, the rows returned by getNtcDestipCountryStatHour are
		// the same objects that insertBatch stamps and inserts, with no conversion between query
		// and save.
		Date ntcDestipCountryStatHourMaxTime = reportDao.getNtcDestipCountryStatHourMaxTime();
		if (null != ntcDestipCountryStatHourMaxTime) {
			logger.info("[init]NTC国家小时报最大report_time为{}", format.format(ntcDestipCountryStatHourMaxTime));
			// 数据库最大时间
			long maxTime = ntcDestipCountryStatHourMaxTime.getTime();
			long hour = (hourTime - maxTime) / hours;
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}个小时数据" ,hour );
				while (hour > 0) {
					logger.info("[init]开始补前{}个小时的数据" ,hour);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC国家五分钟报数据");
					List list = reportDao.getNtcDestipCountryStatHour(DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 1),
							DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 2));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC国家小时报");
						long start = System.currentTimeMillis();
						
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcDestipCountryStatHour",
								DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 1));
						logger.info("[init]--批量新增NTC国家小时报耗时时间{}:", (System.currentTimeMillis() - start)/1000  +"s");
						logger.info("[init]--批量新增NTC国家小时报数量{}:", list.size());
						logger.info("[init]--NTC国家 五分钟->小时报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}个小时{}的NTC国家数据", hour);
					}
					
					hour--;
				}
			}
		} else {
			logger.warn("[init]没有查到NTC国家小时报最大report_time");
		}
		
		// For the AttrType hourly table, the window start is computed twice per pass, once for the
		// query and once for the stamp, from the same prevOneHourTime and hour, so both give the
		// same instant.
		Date ntcAttrTypeStatHourMaxTime = reportDao.getNtcAttrTypeStatHourMaxTime();
		if (null != ntcAttrTypeStatHourMaxTime) {
			logger.info("[init]NTC性质小时报最大report_time为{}", format.format(ntcAttrTypeStatHourMaxTime));
			// 数据库最大时间
			long maxTime = ntcAttrTypeStatHourMaxTime.getTime();
			long hour = (hourTime - maxTime) / hours;
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}个小时数据" ,hour);
				while (hour > 0) {
					logger.info("[init]开始补前{}个小时的数据" ,hour);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC性质五分钟报数据");
					List list = reportDao.getNtcAttrTypeStatHour(DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 1),
							DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 2));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC性质小时报");
						long start = System.currentTimeMillis();
						
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcAttrTypeStatHour",
								DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 1));
						logger.info("[init]--批量新增NTC性质小时报耗时时间{}:", (System.currentTimeMillis() - start)/1000  +"s");
						logger.info("[init]--批量新增NTC性质小时报数量{}:", list.size());
						logger.info("[init]--NTC性质 五分钟->小时报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}个小时{}的NTC性质数据", hour);
					}
					
					hour--;
				}
			}
		} else {
			logger.warn("[init]没有查到NTC性质小时报最大report_time");
		}
		
		// For the Entrance hourly table, as elsewhere, a null newest time is logged at warn level
		// while a complete table is logged at info, which is how the two cases differ in the logs.
		Date ntcEntranceStatHourMaxTime = reportDao.getNtcEntranceStatHourMaxTime();
		if (null != ntcEntranceStatHourMaxTime) {
			logger.info("[init]NTC局点小时报最大report_time为{}", format.format(ntcEntranceStatHourMaxTime));
			// 数据库最大时间
			long maxTime = ntcEntranceStatHourMaxTime.getTime();
			long hour = (hourTime - maxTime) / hours;
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}个小时数据" ,hour);
				while (hour > 0) {
					logger.info("[init]开始补前{}个小时的数据" ,hour);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC局点五分钟报数据");
					List list = reportDao.getNtcEntranceStatHour(DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 1),
							DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 2));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC局点小时报");
						long start = System.currentTimeMillis();
						
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcEntranceStatHour",
								DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 1));
						logger.info("[init]--批量新增NTC局点小时报耗时时间{}:", (System.currentTimeMillis() - start)/1000  +"s");
						logger.info("[init]--批量新增NTC局点小时报数量{}:", list.size());
						logger.info("[init]--NTC局点 五分钟->小时报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}个小时{}的NTC局点数据", hour);
					}
					
					hour--;
				}
			}
		} else {
			logger.warn("[init]没有查到NTC局点小时报最大report_time");
		}
		
		// The Lwhh hourly table is the last of the eight; once it finishes, every hourly gap has
		// been handled before any daily table is read.
		Date ntcLwhhStatHourMaxTime = reportDao.getNtcLwhhStatHourMaxTime();
		if (null != ntcLwhhStatHourMaxTime) {
			logger.info("[init]NTC来文函号小时报最大report_time为{}", format.format(ntcLwhhStatHourMaxTime));
			// 数据库最大时间
			long maxTime = ntcLwhhStatHourMaxTime.getTime();
			long hour = (hourTime - maxTime) / hours;
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}个小时数据" ,hour);
				while (hour > 0) {
					logger.info("[init]开始补前{}个小时的数据", hour);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC来文函号五分钟报数据");
					List list = reportDao.getNtcLwhhStatHour(DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 1),
							DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 2));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC来文函号小时报");
						long start = System.currentTimeMillis();
						
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcLwhhStatHour",
								DateTimeUtils.getSomeHour(prevOneHourTime, -(int) hour + 1));
						logger.info("[init]--批量新增NTC来文函号小时报耗时时间{}:", (System.currentTimeMillis() - start)/1000  +"s");
						logger.info("[init]--批量新增NTC来文函号小时报数量{}:", list.size());
						logger.info("[init]--NTC来文函号 五分钟->小时报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}个小时{}的NTC来文函号数据", hour);
					}
					
					hour--;
				}
			}
		} else {
			logger.warn("没有查到NTC来文函号小时报最大report_time");
		}

		// Daily stage, starting with the Pz group. It runs only after all eight hourly groups, and
		// its per-pass log names the hourly report as what is queried.
		Date ntcPzStatDailyMaxTime = reportDao.getNtcPzStatDailyMaxTime();
		if (null != ntcPzStatDailyMaxTime) {
			logger.info("[init]NTC配置日报最大report_time为{}", format.format(ntcPzStatDailyMaxTime));
			// 数据库最大时间
			long maxTime = ntcPzStatDailyMaxTime.getTime();
			// This gap is kept in hours, not days, and the loop steps it down by 24. A gap of 72 h
			// runs three passes (72, 48, 24); a gap of 30 h runs two (30, 6), the last one reading
			// a window that starts 6 hours before the end of the cut-off day. Zero or a negative gap
			// runs no pass.
			long hour = (dayTime - maxTime) / hours;
			// Only an exact zero counts as complete. A newest daily row 5 hours behind the cut-off
			// day gives 5, so one pass still runs, with its window starting 19 hours after
			// thisDay.
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				// The logged day count is hour / 24 truncated, so 47 hours logs as 1 day although
				// two passes run, at 47 and 23.
				logger.info("[init]数据库缺{}天数据" ,hour/24L);
				while (hour > 0) {
					logger.info("[init]开始补前{}天的数据" ,hour/24L);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC配置小时报数据");
					// Each pass reads a 24-hour window, from -hour+24 to -hour+48 hours relative
					// to the cut-off day, so the newest window is the cut-off day itself.
					List list = reportDao.getNtcPzStatDaily(DateTimeUtils.getSomeHour(thisDay, -(int) hour + 24),
							DateTimeUtils.getSomeHour(thisDay, -(int) hour + 48));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC配置日报");
						long start = System.currentTimeMillis();
						
						// The rows are stamped with the start of the window they were read from.
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcPzStatDaily",
								DateTimeUtils.getSomeHour(thisDay, -(int) hour + 24));
						logger.info("[init]--批量新增NTC配置日报耗时时间{}:", (System.currentTimeMillis() - start)/1000  +"s");
						logger.info("[init]--批量新增NTC配置日报数量{}:", list.size());
						logger.info("[init]--NTC配置 小时报->日报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}天的NTC配置数据", hour/24L);
					}
					
					// Subtracting 24 keeps the count in hours, so it plugs straight into
					// getSomeHour; the loop ends as soon as the count reaches zero or below.
					hour = hour - 24;
				}
			}
		} else {
			logger.warn("[init]没有查到NTC配置日报最大report_time");
		}
		
		// dayTime was fixed before the hourly stage, so the time spent filling hours above does
		// not change this Service table's day gap.
		Date ntcServiceStatDailyMaxTime = reportDao.getNtcServiceStatDailyMaxTime();
		if (null != ntcServiceStatDailyMaxTime) {
			logger.info("[init]NTC业务日报最大report_time为{}", format.format(ntcServiceStatDailyMaxTime));
			// 数据库最大时间
			long maxTime = ntcServiceStatDailyMaxTime.getTime();
			long hour = (dayTime - maxTime) / hours;
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}天数据" ,hour/24L);
				while (hour > 0) {
					logger.info("[init]开始补前{}天的数据", hour/24L);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC业务小时报数据");
					List list = reportDao.getNtcServiceStatDaily(DateTimeUtils.getSomeHour(thisDay, -(int) hour + 24),
							DateTimeUtils.getSomeHour(thisDay, -(int) hour + 48));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC业务日报");
						long start = System.currentTimeMillis();
						
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcServiceStatDaily",
								DateTimeUtils.getSomeHour(thisDay, -(int) hour + 24));
						logger.info("[init]--批量新增NTC业务日报耗时时间{}:", (System.currentTimeMillis() - start)/1000  +"s");
						logger.info("[init]--批量新增NTC业务日报数量{}:", list.size());
						logger.info("[init]--NTC业务 小时报->日报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}天的NTC业务数据", hour/24L);
					}
					
					hour = hour - 24;
				}
			}
		} else {
			logger.warn("[init]没有查到NTC业务日报最大report_time");
		}
		
		// Each daily window ends 24 hours after it starts, so consecutive passes meet exactly.
		// With hour 48 the window is -24 to 0, and the next pass, at 24, reads 0 to 24.
		Date ntcTagStatDailyMaxTime = reportDao.getNtcTagStatDailyMaxTime();
		if (null != ntcTagStatDailyMaxTime) {
			logger.info("[init]NTC标签日报最大report_time为{}", format.format(ntcTagStatDailyMaxTime));
			// 数据库最大时间
			long maxTime = ntcTagStatDailyMaxTime.getTime();
			long hour = (dayTime - maxTime) / hours;
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}天数据" ,hour/24L);
				while (hour > 0) {
					logger.info("[init]开始补前{}天的数据", hour/24L);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC标签小时报数据");
					List list = reportDao.getNtcTagStatDaily(DateTimeUtils.getSomeHour(thisDay, -(int) hour + 24),
							DateTimeUtils.getSomeHour(thisDay, -(int) hour + 48));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC标签日报");
						long start = System.currentTimeMillis();
						
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcTagStatDaily",
								DateTimeUtils.getSomeHour(thisDay, -(int) hour + 24));
						logger.info("[init]--批量新增NTC标签日报耗时时间{}:", (System.currentTimeMillis() - start)/1000  +"s");
						logger.info("[init]--批量新增NTC标签日报数量{}:", list.size());
						logger.info("[init]--NTC标签 小时报->日报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}天的NTC标签数据", hour/24L);
					}
					
					hour = hour - 24;
				}
			}
		} else {
			logger.warn("[init]没有查到NTC标签日报最大report_time");
		}
		
		// As with the hourly tables, a null newest time for the SrcipDomestic daily table skips it
		// entirely rather than filling it from some starting date.
		Date ntcSrcipDomesticStatDailyMaxTime = reportDao.getNtcSrcipDomesticStatDailyMaxTime();
		if (null != ntcSrcipDomesticStatDailyMaxTime) {
			logger.info("[init]NTC境内日报最大report_time为{}", format.format(ntcSrcipDomesticStatDailyMaxTime));
			// 数据库最大时间
			long maxTime = ntcSrcipDomesticStatDailyMaxTime.getTime();
			long hour = (dayTime - maxTime) / hours;
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}天数据" ,hour/24L);
				while (hour > 0) {
					logger.info("[init]开始补前{}天的数据", hour/24L);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC境内小时报数据");
					List list = reportDao.getNtcSrcipDomesticStatDaily(DateTimeUtils.getSomeHour(thisDay, -(int) hour + 24),
							DateTimeUtils.getSomeHour(thisDay, -(int) hour + 48));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC境内日报");
						long start = System.currentTimeMillis();
						
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcSrcipDomesticStatDaily",
								DateTimeUtils.getSomeHour(thisDay, -(int) hour + 24));
						logger.info("[init]--批量新增NTC境内日报耗时时间{}:", (System.currentTimeMillis() - start)/1000  +"s");
						logger.info("[init]--批量新增NTC境内日报数量{}:", list.size());
						logger.info("[init]--NTC境内 小时报->日报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}天的NTC境内数据", hour/24L);
					}
					
					hour = hour - 24;
				}
			}
		} else {
			logger.warn("[init]没有查到NTC境内日报最大report_time");
		}
		
		// If the newest DestipCountry daily row is later than the cut-off day, hour comes out
		// negative. It is logged as a negative day count and the loop body never runs.
		Date ntcDestipCountryStatDailyMaxTime = reportDao.getNtcDestipCountryStatDailyMaxTime();
		if (null != ntcDestipCountryStatDailyMaxTime) {
			logger.info("[init]NTC国家日报最大report_time为{}", format.format(ntcDestipCountryStatDailyMaxTime));
			// 数据库最大时间
			long maxTime = ntcDestipCountryStatDailyMaxTime.getTime();
			long hour = (dayTime - maxTime) / hours;
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}天数据" ,hour/24L);
				while (hour > 0) {
					logger.info("[init]开始补前{}天的数据", hour/24L);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC国家小时报数据");
					List list = reportDao.getNtcDestipCountryStatDaily(DateTimeUtils.getSomeHour(thisDay, -(int) hour + 24),
							DateTimeUtils.getSomeHour(thisDay, -(int) hour + 48));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC国家日报");
						long start = System.currentTimeMillis();
						
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcDestipCountryStatDaily",
								DateTimeUtils.getSomeHour(thisDay, -(int) hour + 24));
						logger.info("[init]--批量新增NTC国家日报耗时时间{}:", (System.currentTimeMillis() - start)/1000  +"s");
						logger.info("[init]--批量新增NTC国家日报数量{}:", list.size());
						logger.info("[init]--NTC国家 小时报->日报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}天的NTC国家数据", hour/24L);
					}
					
					hour = hour - 24;
				}
			}
		} else {
			logger.warn("[init]没有查到NTC国家日报最大report_time");
		}
		
		// A gap that is not a multiple of 24 shifts every AttrType daily window off the day
		// boundary. For 30 hours the first pass reads from 6 hours before thisDay to 18 hours
		// after it.
		Date ntcAttrTypeStatDailyMaxTime = reportDao.getNtcAttrTypeStatDailyMaxTime();
		if (null != ntcAttrTypeStatDailyMaxTime) {
			logger.info("[init]NTC性质日报最大report_time为{}", format.format(ntcAttrTypeStatDailyMaxTime));
			// 数据库最大时间
			long maxTime = ntcAttrTypeStatDailyMaxTime.getTime();
			long hour = (dayTime - maxTime) / hours;
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}天数据" ,hour/24L);
				while (hour > 0) {
					logger.info("[init]开始补前{}天的数据", hour/24L);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC性质小时报数据");
					List list = reportDao.getNtcAttrTypeStatDaily(DateTimeUtils.getSomeHour(thisDay, -(int) hour + 24),
							DateTimeUtils.getSomeHour(thisDay, -(int) hour + 48));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC性质日报");
						long start = System.currentTimeMillis();
						
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcAttrTypeStatDaily",
								DateTimeUtils.getSomeHour(thisDay, -(int) hour + 24));
						logger.info("[init]--批量新增NTC性质日报耗时时间{}:", (System.currentTimeMillis() - start)/1000  +"s");
						logger.info("[init]--批量新增NTC性质日报数量{}:", list.size());
						logger.info("[init]--NTC性质 小时报->日报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}天的NTC性质数据", hour/24L);
					}
					
					hour = hour - 24;
				}
			}
		} else {
			logger.warn("[init]没有查到NT性质日报最大report_time");
		}
		
		// Entrance daily rows are stamped with their window start. For a gap that is a whole
		// number of days this is a day boundary counted from thisDay, for example thisDay minus 24
		// hours when hour is 48.
		Date ntcEntranceStatDailyMaxTime = reportDao.getNtcEntranceStatDailyMaxTime();
		if (null != ntcEntranceStatDailyMaxTime) {
			logger.info("[init]NTC局点日报最大report_time为{}", format.format(ntcEntranceStatDailyMaxTime));
			// 数据库最大时间
			long maxTime = ntcEntranceStatDailyMaxTime.getTime();
			long hour = (dayTime - maxTime) / hours;
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}天数据" ,hour/24L);
				while (hour > 0) {
					logger.info("[init]开始补前{}天的数据",  hour/24L);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC局点小时报数据");
					List list = reportDao.getNtcEntranceStatDaily(DateTimeUtils.getSomeHour(thisDay, -(int) hour + 24),
							DateTimeUtils.getSomeHour(thisDay, -(int) hour + 48));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC局点日报");
						long start = System.currentTimeMillis();
						
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcEntranceStatDaily",
								DateTimeUtils.getSomeHour(thisDay, -(int) hour + 24));
						logger.info("[init]--批量新增NTC局点日报耗时时间{}:", (System.currentTimeMillis() - start)/1000  +"s");
						logger.info("[init]--批量新增NTC局点日报数量{}:", list.size());
						logger.info("[init]--NTC局点 小时报->日报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}天的NTC局点数据", hour/24L);
					}
					
					hour = hour - 24;
				}
			}
		} else {
			logger.warn("[init]没有查到NT局点日报最大report_time");
		}
		
		// The Lwhh daily table is the last daily group. The monthly stage after it uses its own
		// cut-off and counts months instead of hours.
		Date ntcLwhhStatDailyMaxTime = reportDao.getNtcLwhhStatDailyMaxTime();
		if (null != ntcLwhhStatDailyMaxTime) {
			logger.info("[init]NTC来文函号日报最大report_time为{}", format.format(ntcLwhhStatDailyMaxTime));
			// 数据库最大时间
			long maxTime = ntcLwhhStatDailyMaxTime.getTime();
			long hour = (dayTime - maxTime) / hours;
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}天数据" ,hour/24L);
				while (hour > 0) {
					logger.info("[init]开始补前{}天的数据", hour/24L);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC来文函号小时报数据");
					List list = reportDao.getNtcLwhhStatDaily(DateTimeUtils.getSomeHour(thisDay, -(int) hour + 24),
							DateTimeUtils.getSomeHour(thisDay, -(int) hour + 48));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC来文函号日报");
						long start = System.currentTimeMillis();
						
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcLwhhStatDaily",
								DateTimeUtils.getSomeHour(thisDay, -(int) hour + 24));
						logger.info("[init]--批量新增NTC来文函号日报耗时时间{}:", (System.currentTimeMillis() - start)/1000  +"s");
						logger.info("[init]--批量新增NTC来文函号日报数量{}:", list.size());
						logger.info("[init]--NTC来文函号 小时报->日报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}天的NTC来文函号数据", hour/24L);
					}
					
					hour = hour - 24;
				}
			}
		} else {
			logger.warn("[init]没有查到NT来文函号日报最大report_time");
		}
		
		// Monthly stage, starting with the Pz group. It runs after all daily groups, and its
		// per-pass log names the daily report as what is queried.
		Date ntcPzStatMonthMaxTime = reportDao.getNtcPzStatMonthMaxTime();
		if (null != ntcPzStatMonthMaxTime) {
			logger.info("[init]NTC配置月报最大report_time为{}", format.format(ntcPzStatMonthMaxTime));
			// 数据库最大时间
			long maxTime = ntcPzStatMonthMaxTime.getTime();
			// Whole calendar months between the newest stored month and the cut-off month, so a
			// February of 28 days still counts as one month; 0 is reported as complete.
			long hour = Months.monthsBetween(new DateTime(maxTime), new DateTime(monthTime)).getMonths();
			// Both DateTime values use the JVM default time zone, and only complete months count.
			// A newest row on 15 January against a 1 April cut-off gives 2, because 15 March to 1
			// April is not a full month.
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}个月数据" ,hour);
				// With a gap of 3 and a 1 April cut-off, the passes read February, March and
				// April, in that order; April, the cut-off month itself, comes last.
				while (hour > 0) {
					logger.info("[init]开始补前{}个月的数据", hour);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC配置日报数据");
					// Unlike the hourly and daily loops, this count is in months, and each pass
					// reads from the first day -hour+1 months from the cut-off month to the first
					// day one month later.
					List list = reportDao.getNtcPzStatMonth(DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 1),
							DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 2));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC配置月报");
						long start = System.currentTimeMillis();
						
						// Each row is stamped with the same first-of-month date used as the
						// query's lower bound, so the stamp names the month the rows were read
						// from.
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcPzStatMonth",DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 1));
						logger.info("[init]--批量新增NTC配置月报耗时时间{}:", (System.currentTimeMillis() - start)/1000  +"s");
						logger.info("[init]--批量新增NTC配置月报数量{}:", list.size());
						logger.info("[init]--NTC配置 日报->月报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}个月的NTC配置数据", hour);
					}
					
					// Steps one month at a time until the cut-off month is reached.
					hour=hour-1;
				}
			}
		} else {
			logger.warn("[init]没有查到NTC配置月报最大report_time");
		}
		
		// monthTime becomes a fresh Joda DateTime in every monthly block, but always from the same
		// millisecond value, so all eight groups compare against one instant.
		Date ntcServiceStatMonthMaxTime = reportDao.getNtcServiceStatMonthMaxTime();
		if (null != ntcServiceStatMonthMaxTime) {
			logger.info("[init]NTC业务月报最大report_time为{}", format.format(ntcServiceStatMonthMaxTime));
			// 数据库最大时间
			long maxTime = ntcServiceStatMonthMaxTime.getTime();
			// A newest row already in the cut-off month, or less than one whole month before it,
			// gives 0 and is reported as complete.
			long hour = Months.monthsBetween(new DateTime(maxTime), new DateTime(monthTime)).getMonths();
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}个月数据" ,hour);
				while (hour > 0) {
					logger.info("[init]开始补前{}个月的数据",  hour);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC业务日报数据");
					// On the last pass hour is 1, so the window runs from the cut-off month's
					// first day to the first day of the month after it.
					List list = reportDao.getNtcServiceStatMonth(DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 1),
							DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 2));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC业务月报");
						long start = System.currentTimeMillis();
						
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcServiceStatMonth",DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 1));
						logger.info("[init]--批量新增NTC业务月报耗时时间{}:", (System.currentTimeMillis() - start)/1000  +"s");
						logger.info("[init]--批量新增NTC业务月报数量{}:", list.size());
						logger.info("[init]--NTC业务 日报->月报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}个月的NTC业务数据", hour);
					}
					
					hour=hour-1;
				}
			}
		} else {
			logger.warn("[init]没有查到NTC业务月报最大report_time");
		}
		
		// Unlike the daily stage, the count here drops by exactly one per pass, so for a positive
		// count the number of passes equals the logged month count.
		Date ntcTagStatMonthMaxTime = reportDao.getNtcTagStatMonthMaxTime();
		if (null != ntcTagStatMonthMaxTime) {
			logger.info("[init]NTC标签月报最大report_time为{}", format.format(ntcTagStatMonthMaxTime));
			// 数据库最大时间
			long maxTime = ntcTagStatMonthMaxTime.getTime();
			long hour = Months.monthsBetween(new DateTime(maxTime), new DateTime(monthTime)).getMonths();
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}个月数据" ,hour);
				while (hour > 0) {
					logger.info("[init]开始补前{}个月的数据",  hour);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC标签日报数据");
					List list = reportDao.getNtcTagStatMonth(DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 1),
							DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 2));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC标签月报");
						long start = System.currentTimeMillis();
						
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcTagStatMonth",DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 1));
						logger.info("[init]--批量新增NTC标签月报耗时时间{}:", (System.currentTimeMillis() - start)/1000  +"s");
						logger.info("[init]--批量新增NTC标签月报数量{}:", list.size());
						logger.info("[init]--NTC标签 日报->月报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}个月的NTC标签数据", hour);
					}
					
					hour=hour-1;
				}
			}
		} else {
			logger.warn("[init]没有查到NTC标签月报最大report_time");
		}
		
		// For the SrcipDomestic monthly table, the stamp and the query's lower bound come from
		// identical getSomeMonth arguments, so the stored report time matches the first day the
		// rows were read from.
		Date ntcSrcipDomesticStatMonthMaxTime = reportDao.getNtcSrcipDomesticStatMonthMaxTime();
		if (null != ntcSrcipDomesticStatMonthMaxTime) {
			logger.info("[init]NTC境内月报最大report_time为{}", format.format(ntcSrcipDomesticStatMonthMaxTime));
			// 数据库最大时间
			long maxTime = ntcSrcipDomesticStatMonthMaxTime.getTime();
			long hour = Months.monthsBetween(new DateTime(maxTime), new DateTime(monthTime)).getMonths();
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}个月数据" ,hour);
				while (hour > 0) {
					logger.info("[init]开始补前{}个月的数据",  hour);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC境内日报数据");
					List list = reportDao.getNtcSrcipDomesticStatMonth(DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 1),
							DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 2));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC境内月报");
						long start = System.currentTimeMillis();
						
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcSrcipDomesticStatMonth",DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 1));
						logger.info("[init]--批量新增NTC境内月报耗时时间{}:", (System.currentTimeMillis() - start)/1000  +"s");
						logger.info("[init]--批量新增NTC境内月报数量{}:", list.size());
						logger.info("[init]--NTC境内 日报->月报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}个月的NTC境内数据", hour);
					}
					
					hour=hour-1;
				}
			}
		} else {
			logger.warn("[init]没有查到NTC境内月报最大report_time");
		}
		
		// If a DestipCountry monthly insert fails, months committed in earlier passes stay in
		// place, since each insertBatch call commits its own chunks.
		Date ntcDestipCountryStatMonthMaxTime = reportDao.getNtcDestipCountryStatMonthMaxTime();
		if (null != ntcDestipCountryStatMonthMaxTime) {
			logger.info("[init]NTC国家月报最大report_time为{}", format.format(ntcDestipCountryStatMonthMaxTime));
			// 数据库最大时间
			long maxTime = ntcDestipCountryStatMonthMaxTime.getTime();
			long hour = Months.monthsBetween(new DateTime(maxTime), new DateTime(monthTime)).getMonths();
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}个月数据" ,hour);
				while (hour > 0) {
					logger.info("[init]开始补前{}个月的数据",  hour);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC国家日报数据");
					List list = reportDao.getNtcDestipCountryStatMonth(DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 1),
							DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 2));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC国家月报");
						long start = System.currentTimeMillis();
						
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcDestipCountryStatMonth",DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 1));
						logger.info("[init]--批量新增NTC国家月报耗时时间{}:", (System.currentTimeMillis() - start)/1000  +"s");
						logger.info("[init]--批量新增NTC国家月报数量{}:", list.size());
						logger.info("[init]--NTC国家 日报->月报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");
					} else {
						logger.info("[init]没有查到上{}个月的NTC国家数据", hour);
					}
					
					hour=hour-1;
				}
			}
		} else {
			logger.warn("[init]没有查到NTC国家月报最大report_time");
		}
		
		// If an AttrType monthly pass finds no daily rows, it is logged with its month count and
		// skipped, and the next pass still moves on to the following month.
		Date ntcAttrTypeStatMonthMaxTime = reportDao.getNtcAttrTypeStatMonthMaxTime();
		if (null != ntcAttrTypeStatMonthMaxTime) {
			logger.info("[init]NTC性质月报最大report_time为{}", format.format(ntcAttrTypeStatMonthMaxTime));
			// 数据库最大时间
			long maxTime = ntcAttrTypeStatMonthMaxTime.getTime();
			long hour = Months.monthsBetween(new DateTime(maxTime), new DateTime(monthTime)).getMonths();
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}个月数据" ,hour);
				while (hour > 0) {
					logger.info("[init]开始补前{}个月的数据",  hour);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC性质日报数据");
					List list = reportDao.getNtcAttrTypeStatMonth(DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 1),
							DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 2));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC性质月报");
						long start = System.currentTimeMillis();
						
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcAttrTypeStatMonth",DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 1));
						logger.info("[init]--批量新增NTC性质月报耗时时间{}:", (System.currentTimeMillis() - start)/1000  +"s");
						logger.info("[init]--批量新增NTC性质月报数量{}:", list.size());
						logger.info("[init]--NTC性质 日报->月报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}个月的NTC性质数据", hour);
					}
					
					hour=hour-1;
				}
			}
		} else {
			logger.warn("[init]没有查到NTC性质月报最大report_time");
		}
		
		// Even a large Entrance month is split by insertBatch into chunks, so no single insert
		// call receives more than 1,000 rows.
		Date ntcEntranceStatMonthMaxTime = reportDao.getNtcEntranceStatMonthMaxTime();
		if (null != ntcEntranceStatMonthMaxTime) {
			logger.info("[init]NTC局点月报最大report_time为{}", format.format(ntcEntranceStatMonthMaxTime));
			// 数据库最大时间
			long maxTime = ntcEntranceStatMonthMaxTime.getTime();
			long hour = Months.monthsBetween(new DateTime(maxTime), new DateTime(monthTime)).getMonths();
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}个月数据" ,hour);
				while (hour > 0) {
					logger.info("[init]开始补前{}个月的数据",  hour);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC局点日报数据");
					List list = reportDao.getNtcEntranceStatMonth(DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 1),
							DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 2));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC局点月报");
						long start = System.currentTimeMillis();
						
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcEntranceStatMonth",DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 1));
						logger.info("[init]--批量新增NTC局点月报耗时时间{}:", (System.currentTimeMillis() - start)/1000  +"s");
						logger.info("[init]--批量新增NTC局点月报数量{}:", list.size());
						logger.info("[init]--NTC局点 日报->月报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}个月的NTC局点数据", hour);
					}
					
					hour=hour-1;
				}
			}
		} else {
			logger.warn("[init]没有查到NTC局点月报最大report_time");
		}
		
		// The Lwhh monthly table is the last of the 24 blocks; after it, run returns, having
		// handled every table once.
		Date ntcLwhhStatMonthMaxTime = reportDao.getNtcLwhhStatMonthMaxTime();
		if (null != ntcLwhhStatMonthMaxTime) {
			logger.info("[init]NTC来文函号月报最大report_time为{}", format.format(ntcLwhhStatMonthMaxTime));
			// 数据库最大时间
			long maxTime = ntcLwhhStatMonthMaxTime.getTime();
			long hour = Months.monthsBetween(new DateTime(maxTime), new DateTime(monthTime)).getMonths();
			if (0 == hour) {
				logger.info("[init]数据完整,不需要补充数据");
			} else {
				logger.info("[init]数据库缺{}个月数据" ,hour);
				while (hour > 0) {
					logger.info("[init]开始补前{}个月的数据",  hour);
					querybegin = System.currentTimeMillis();//起始时间，毫秒
					logger.info("[init]--开始查询NTC来文函号日报数据");
					List list = reportDao.getNtcLwhhStatMonth(DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 1),
							DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 2));
					if (null != list && 0 != list.size()) {
						logger.info("[init]--开始批量新增到NTC来文函号月报");
						long start = System.currentTimeMillis();
						
						insertBatch(list, "com.lorvetro.galaxy.web.dao.ReportDao.saveNtcLwhhStatMonth",DateTimeUtils.getSomeMonth(nowOrPrevMonthFirstDay, -(int) hour + 1));
						logger.info("[init]--批量新增NTC来文函号月报耗时时间{}:", (System.currentTimeMillis() - start)/1000  +"s");
						logger.info("[init]--批量新增NTC来文函号月报数量{}:", list.size());
						logger.info("[init]--NTC来文函号 日报->月报 总耗时{}:", (System.currentTimeMillis() - querybegin) / 1000  +"s");

					} else {
						logger.info("[init]没有查到上{}个月的NTC来文函号数据", hour);
					}
					
					hour=hour-1;
				}
			}
		} else {
			logger.warn("[init]没有查到NTC来文函号月报最大report_time");
		}
	}

	/**
	 * Sets reportTime on every row to time, then sends the rows in chunks to the mapped statement
	 * named by method. Each chunk goes to the statement as a single sub-list parameter. The
	 * session is closed in finally whenever it was opened, and an exception from any insert or
	 * commit still reaches run, with chunks already committed left in place.
	 */
	public void insertBatch(List<T> list, String method , Date time) throws Exception {
		int result = 1;
		SqlSession batchSqlSession = null;
	try{
		// ExecutorType.BATCH queues statements and sends them on flush or commit. With autoCommit
		// false, each chunk's rows stay uncommitted until the commit that follows its insert.
		batchSqlSession = sqlSessionTemplate.getSqlSessionFactory().openSession(ExecutorType.BATCH, false);
		int batchCount = 1000;// 每批commit的个数
		// batchLastIndex is the exclusive end of the current chunk; the first chunk ends at
		// batchCount, 1000.
		int batchLastIndex = batchCount;// 每批最后一个的下标
		// Every row is stamped before the first insert, so all chunks carry the same report time.
		for(int i=0;i<list.size();i++){
			Reflections.setFieldValue(list.get(i),"reportTime", time);
		}
		// index advances only inside the body, and the else branch ends the loop with break.
		// Traced for 2,500 rows: the chunks are 0 to 1000, 1000 to 1999 and 1999 to 2500, because
		// after the first chunk the end moves by batchCount - 1. With an empty list the loop never
		// runs.
		for (int index = 0; index < list.size();) {
			if (batchLastIndex < list.size()) {
				// subList is a view over list, so the chunk holds the same row objects that were
				// just stamped, not copies.
				result *= batchSqlSession.insert(method,list.subList(index, batchLastIndex));
				batchSqlSession.commit();
				// Progress goes to standard output, not to logger.
				System.out.println("index:" + index + " batchLastIndex:" + batchLastIndex);
				index = batchLastIndex;// 设置下一批下标
				batchLastIndex = index + (batchCount - 1);
			} else {
				// Clamping the end to list.size() makes the last chunk whatever remains, never
				// more than batchCount rows. Exactly 1000 rows take this branch at once as the
				// single chunk 0 to 1000.
				batchLastIndex = list.size();
				result *= batchSqlSession.insert(method,list.subList(index, batchLastIndex));
				batchSqlSession.commit();
				System.out.println("index:" + index + " batchLastIndex:" + batchLastIndex);
				break;
			}
		}
		// One more commit after the loop, which is also the only commit when the list was empty.
		batchSqlSession.commit();
	}finally{
		// 关闭 sqlsession
		if (null != batchSqlSession) {
			// Runs even when an insert or commit throws. The session is released and the exception
			// continues to the caller.
			batchSqlSession.close();
		}
	}
	}

}
