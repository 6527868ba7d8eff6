/*
 * Runs three scheduled jobs that read event rows for a past time window through EventDao and write
 * them back in bulk through a MyBatis batch session. The daily key-protection job covers the span
 * from one date step before the current date up to it. The monitor and block jobs cover the hour
 * before the current hour. Each job queries, stops if the query throws or returns nothing, then
 * hands the rows to insertBatch. insertBatch stamps every row by reflection with the window start
 * (and, for the hourly jobs, a service value) before inserting the rows in committed slices of
 * about a thousand. ShedLock lock names stop a job from running on two nodes at once.
 */
package com.lorvetro.galaxy.web.service;

import com.lorvetro.galaxy.datasource.DB;
import com.lorvetro.galaxy.domain.NtcEventKeyProtection;
import com.lorvetro.galaxy.domain.NtcEventsMonitorAndBlock;
import com.lorvetro.galaxy.utils.DateTimeUtils;
import com.lorvetro.galaxy.utils.Reflections;
import com.lorvetro.galaxy.utils.StringUtil;
import com.lorvetro.galaxy.web.dao.EventDao;

import java.util.Date;
import java.util.List;

import net.javacrumbs.shedlock.core.SchedulerLock;

import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.mybatis.spring.SqlSessionTemplate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 事件数据统计service
 *
 */
@Service
@Transactional
@Async
public class EventService<T> {
   
    protected static final Logger logger = LoggerFactory.getLogger(EventService.class);
    
    /**
     * 任务锁时长常量（小时）
     */
    private static final String HourLockTime="PT50M";
    
    /**
     * ShedLock reads these as ISO-8601 durations. Because lockAtLeastFor equals lockAtMostFor, a
     * lock is held exactly 23 hours (or 50 minutes for the hourly jobs) from the start of a run,
     * even if the run ends sooner, so another node firing inside that span skips the run.
     */
    private static  final String DayLockTime="PT23H";

    /**
     * Used only by insertBatch, which opens its own batch sessions straight from the factory
     * rather than going through the template's Spring-managed session.
     */
    @Autowired
    SqlSessionTemplate sqlSessionTemplate;
    
    /**
     * Supplies the three window queries; the inserts go by statement id through the batch session
     * instead.
     */
    @Autowired
    EventDao eventDao;
    
    /**
     * 统计重点保障事件
     */
    @Scheduled(cron = "${event.cron_time_day}")
    @SchedulerLock(name = "EventKeyProtectionReport", lockAtLeastForString = DayLockTime, lockAtMostForString = DayLockTime)
    @DB("mariaDB")
    public void EventKeyProtectionReport() {

    	
    	// Elapsed times are logged by dividing milliseconds by 1000 with integer division, so 1999
    	// ms logs as 1s and anything under a second as 0s.
    	long startQuery = System.currentTimeMillis();
    	logger.info("开始查询重点保障事件数据");
    	List<NtcEventKeyProtection> list = null;
    	
    	//获取本日时间
    	Date thisDay=DateTimeUtils.getThisDate();
    	
        //获取前一天时间
        Date Prev24Day = DateTimeUtils.getSomeDate(thisDay, -1);
        
        try {
        	// Prev24Day is one date step before thisDay and is also the reportTime stamped on
        	// every stored row, so the report is labelled by the window start.
        	list = eventDao.getEventKeyProtectionReport(Prev24Day, thisDay);
		} catch (Exception e) {
			logger.error("查询重点保障事件数据出现异常{}",e);
			// A failed query ends the run without inserting; the exception is caught here and does
			// not reach the scheduler.
			return;
		}
        logger.info("结束查询重点保障事件数据,耗时:{}s",(System.currentTimeMillis()-startQuery)/1000);
        // When StringUtil.isEmpty reports the list empty the run ends here, so insertBatch is
        // never reached with nothing to store.
        if(StringUtil.isEmpty(list)){
        		logger.warn("没有查到重点保障事件数据");
        		return;
        }
        
        long startInsert = System.currentTimeMillis();
        logger.info("开始新增重点保障事件数据");      
        try {
        	// The unchecked cast lets the typed list pass through the generic insertBatch. The
        	// string is the MyBatis statement id that receives each slice, and this overload sets
        	// only reportTime.
        	insertBatch((List<T>) list, "com.lorvetro.galaxy.web.dao.EventDao.saveEventKeyProtectionReport", Prev24Day);
		}catch (Exception e) {
			logger.error("新增重点保障事件数据失败,异常为,{}",e);
			// Slices committed before a failing one stay in the database, because insertBatch
			// commits each slice on its own.
			return;
		}
        
        // The count logged is the number of rows handed to insertBatch, not a count returned by
        // the database.
        logger.info("结束新增重点保障事件数据,耗时:{}s,数量为,{}",(System.currentTimeMillis()-startInsert)/1000,list.size());
    }

    /**
     * 统计监测事件
     */
    @Scheduled(cron = "${event.cron_time_hour}")
    @SchedulerLock(name = "EventsMonitorReport", lockAtLeastForString = HourLockTime, lockAtMostForString = HourLockTime)
    @DB("mariaDB")
    public void EventsMonitorReport() {

    	
    	// The hourly job follows the same query, empty-check and insert steps as the daily one,
    	// over the window from one hour step before thisHourTime up to it.
    	long startQuery = System.currentTimeMillis();
    	logger.info("开始查询监测事件数据");
    	List<NtcEventsMonitorAndBlock> list = null;
    	
    	//获取当前小时时间
    	Date thisHourTime=DateTimeUtils.getThisHour();
    	
        //获取前一个小时时间
        Date prevOneHourTime = DateTimeUtils.getSomeHour(thisHourTime, -1);
        
        try {
        	list = eventDao.getEventsMonitorReport(prevOneHourTime, thisHourTime);
		} catch (Exception e) {
			logger.error("查询监测事件数据出现异常{}",e);
			return;
		}
        logger.info("结束查询监测事件数据,耗时:{}s",(System.currentTimeMillis()-startQuery)/1000);
        if(StringUtil.isEmpty(list)){
        	logger.warn("没有查到监测事件数据");
        	return;
        }
        
        long startInsert = System.currentTimeMillis();
        logger.info("开始新增监测事件数据");      
        try {
        	// Besides reportTime, every row gets service 2 here; the block job stores the same row
        	// type with service 1, so rows from the two jobs carry different service values.
        	insertBatch((List<T>) list,"com.lorvetro.galaxy.web.dao.EventDao.saveEventsMonitorReport",prevOneHourTime,2);
		}catch (Exception e) {
			logger.error("新增监测事件数据失败,异常为,{}",e);
			return;
		}
        
        logger.info("结束新增监测事件数据,耗时:{}s,数量为,{}",(System.currentTimeMillis()-startInsert)/1000,list.size());
    }

    
    /**
     * 统计封堵事件
     */
    @Scheduled(cron = "${event.cron_time_hour}")
    @SchedulerLock(name = "EventsBlockReport", lockAtLeastForString = HourLockTime, lockAtMostForString = HourLockTime)
    @DB("mariaDB")
    public void EventsBlockReport() {

    	// Same flow and hourly window as the monitor job, with its own query and statement id.
    	long startQuery = System.currentTimeMillis();
    	logger.info("开始查询封堵事件数据");
    	List<NtcEventsMonitorAndBlock> list = null;
    	
    	//获取当前小时时间
    	Date thisHourTime=DateTimeUtils.getThisHour();
    	
        //获取前一个小时时间
        Date prevOneHourTime = DateTimeUtils.getSomeHour(thisHourTime, -1);
        
        try {
        	list = eventDao.getEventsBlockReport(prevOneHourTime, thisHourTime);
		} catch (Exception e) {
			logger.error("查询封堵事件数据出现异常{}",e);
			return;
		}
        logger.info("结束查询封堵事件数据,耗时:{}s",(System.currentTimeMillis()-startQuery)/1000);
        if(StringUtil.isEmpty(list)){
        		logger.warn("没有查到封堵事件数据");
        		return;
        }
        
        long startInsert = System.currentTimeMillis();
        logger.info("开始新增封堵事件数据");      
        try {
        	// Here service is set to 1 on every row.
        	insertBatch((List<T>) list, "com.lorvetro.galaxy.web.dao.EventDao.saveEventsBlockReport", prevOneHourTime,1);
		}catch (Exception e) {
			logger.error("新增封堵事件数据失败,异常为,{}",e);
			return;
		}
        
        logger.info("结束新增封堵事件数据,耗时:{}s,数量为,{}",(System.currentTimeMillis()-startInsert)/1000,list.size());
    }

    
    
    /**
     * 统一入库，设置报表时间后分批插入
     */
    public  int insertBatch(List<T> list,String method,Date time){
		// status stays 0 on every normal exit, so failures reach the caller only as exceptions;
		// result collects the product of the insert return values.
		int status=0,result=1;
		SqlSession batchSqlSession = null;
		try {
		   // The BATCH executor queues statements until a commit, and autoCommit false means
		   // nothing is written before each explicit commit. The session comes straight from the
		   // factory, so its commits are not tied to the class-level Spring transaction.
		   batchSqlSession = sqlSessionTemplate.getSqlSessionFactory().openSession(ExecutorType.BATCH, false);
		   int batchCount = 1000;      
		   int batchLastIndex = batchCount;
		   // Every row is stamped before any insert, so all slices carry the same reportTime.
		   for(int i =0;i<list.size();i++){    
			   Reflections.setFieldValue(list.get(i), "reportTime",time);
		   }
		   // Trace for 2500 rows: the first slice is [0,1000), then batchLastIndex becomes 1000 +
		   // 999 = 1999, giving [1000,1999). The next end would be 2998, which is not below 2500,
		   // so the else branch inserts [1999,2500) and breaks. The first slice holds 1000 rows
		   // and each later full slice 999.
		   for(int index = 0;index<list.size();){
		       if(batchLastIndex < list.size() ){
		    	   // subList is a view over list, so list must not change while slices are
		    	   // inserted; each slice goes to the mapped statement as one parameter object.
		    	   result *=batchSqlSession.insert(method, list.subList(index, batchLastIndex));
		           // Committing per slice flushes the queued batch and makes that slice durable
		           // before the next one starts.
		           batchSqlSession.commit();
		           System.out.println("index:"+index+" batchLastIndex:"+batchLastIndex);
		           index = batchLastIndex;
		           batchLastIndex = index + (batchCount -1);
		       }else{
		           // Clamps the end to the list size so the last, possibly shorter slice stays in
		           // range; with 1000 or fewer rows this is the only branch taken.
		           batchLastIndex = list.size();
		           result*=batchSqlSession.insert(method,list.subList(index, batchLastIndex));
		           batchSqlSession.commit();
		           System.out.println("index:"+index+" batchLastIndex:"+batchLastIndex);
		           break;
		       }
		
		   }
		     
		   // With an empty list the loop does not run and this commit is the only one.
		   batchSqlSession.commit();      
		   return status;
		}catch (Exception e) {
			// Rethrows unchanged so the scheduled job's own catch logs it, while the finally block
			// still closes the session.
			throw e;
		}finally{        
			// If openSession throws, there is no session to close and its error goes on.
			if(null != batchSqlSession){
				batchSqlSession.close();
			}
		}
		
	}

    /**
     * 统一入库，设置报表时间和报表类型后分批插入
     */
    public  int insertBatch(List<T> list,String method,Date time,int reportType){
		// Same slicing and commit steps as the three-argument overload, except each row also gets
		// its service field set to reportType.
		int status=0,result=1;
		SqlSession batchSqlSession = null;
		try {
		   batchSqlSession = sqlSessionTemplate.getSqlSessionFactory().openSession(ExecutorType.BATCH, false);
		   int batchCount = 1000;      
		   int batchLastIndex = batchCount;
		   for(int i =0;i<list.size();i++){    
			   Reflections.setFieldValue(list.get(i), "reportTime",time);
			   Reflections.setFieldValue(list.get(i), "service",reportType);
		   }
		   for(int index = 0;index<list.size();){
		       if(batchLastIndex < list.size() ){
		    	   result *=batchSqlSession.insert(method, list.subList(index, batchLastIndex));
		           batchSqlSession.commit();
		           System.out.println("index:"+index+" batchLastIndex:"+batchLastIndex);
		           index = batchLastIndex;
		           batchLastIndex = index + (batchCount -1);
		       }else{
		           batchLastIndex = list.size();
		           result*=batchSqlSession.insert(method,list.subList(index, batchLastIndex));
		           batchSqlSession.commit();
		           System.out.println("index:"+index+" batchLastIndex:"+batchLastIndex);
		           break;
		       }
		
		   }
		     
		   batchSqlSession.commit();      
		   return status;
		}catch (Exception e) {
			throw e;
		}finally{        
			// Closing in finally releases the session on both success and failure; the reference
			// is null only if openSession failed.
			if(null != batchSqlSession){
				batchSqlSession.close();
			}
		}
		
	}
    



}
