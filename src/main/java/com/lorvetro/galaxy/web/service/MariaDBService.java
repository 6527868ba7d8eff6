/*
 * Loads parsed traffic entities into five MyBatis-mapped statistics tables, one public method per
 * table. Each method drops entities whose type map is null or fails that table's key test, wraps
 * each remaining entity in the table's statistic object through setEntity, and passes the list to
 * insertBatch. insertBatch is given the fully qualified id of the matching ResolveFluxDao method.
 * It opens its own BATCH-mode session and inserts the list in chunks, committing after each chunk.
 * An insert failure is logged and the transaction marked rollback-only instead of being rethrown.
 */
package com.lorvetro.galaxy.web.service;

import com.lorvetro.galaxy.domain.TestEntity;
import com.lorvetro.galaxy.domain.TrafficAppStatistic;
import com.lorvetro.galaxy.domain.TrafficHttpStatistic;
import com.lorvetro.galaxy.domain.TrafficProtocolStatistic;
import com.lorvetro.galaxy.domain.TrafficTransStatistic;
import com.lorvetro.galaxy.domain.TrafficUaStatistic;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.mybatis.spring.SqlSessionTemplate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
@Async
public class MariaDBService<T> {

    protected final static Logger logger = LoggerFactory.getLogger(MariaDBService.class);

    /**
     * Only its session factory is used, so insertBatch can open a separate BATCH-mode session of
     * its own.
     */
    @Autowired
    SqlSessionTemplate sqlSessionTemplate;

    /**
     * 插入网站IP 统计表
     */
    @Transactional
    public void saveTrafficTransStatistic(List<TestEntity> list) {
        List<TrafficTransStatistic> transList = new LinkedList<TrafficTransStatistic>();
        // Reused across iterations; it always holds the type map of the current entity.
        Map<String, String> type = null;
        for (TestEntity entity : list) {
            // A null entity or a null type map is logged and skipped, so it never reaches any
            // table.
            if (null != entity && null != entity.getType()) {
                type = entity.getType();
                // Entities lacking either key are skipped without any log message.
                if (type.containsKey("TRANS") && type.containsKey("IP")) {
                    // Only an entity with both values equal to "0" is dropped; for example, IP "0"
                    // with TRANS "6" is still inserted.
                    if ("0".equals(type.get("IP")) && "0".equals(type.get("TRANS"))) {
                        logger.warn("过滤无效type数据,TRANS与IP为0");
                        continue;
                    }
                    TrafficTransStatistic trafficTransStatistic = new TrafficTransStatistic();
                    trafficTransStatistic.setEntity(entity);
                    transList.add(trafficTransStatistic);
                }
            } else {
                logger.error("Type为空,可能Json解析Name字段出现异常");
            }
        }
        try {
            // The id string must match the DAO interface's namespace and method name exactly, or
            // the insert fails with an exception that is only logged.
            insertBatch((List<T>) transList, "com.lorvetro.galaxy.web.dao.ResolveFluxDao.saveTrafficTransStatistic");
        } catch (Exception e) {
            logger.error("Excute Insert error :{}", e);
            // The exception is not rethrown, so callers get no signal of the failure apart from
            // the log and the rollback-only mark.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();// 回滚
        }
    }

    /**
     * 插入协议ID 统计表
     */
    @Transactional
    public void saveTrafficProtocolStatistic(List<TestEntity> list) {
        List<TrafficProtocolStatistic> protocolList = new LinkedList<TrafficProtocolStatistic>();
        Map<String, String> type = null;
        for (TestEntity entity : list) {
            if (null != entity && null != entity.getType()) {
                type = entity.getType();
                // Only the key's presence is checked, so a PROTO_ID of "0" or null is still
                // inserted.
                if (type.containsKey("PROTO_ID")) {
                    TrafficProtocolStatistic trafficProtocolStatistic = new TrafficProtocolStatistic();
                    trafficProtocolStatistic.setEntity(entity);
                    protocolList.add(trafficProtocolStatistic);
                } else {
                    logger.warn("过滤无效PROTOCOL数据");
                }
            } else {
                logger.error("Type为空,可能Json解析Name字段出现异常");
            }
        }
        try {
            insertBatch((List<T>) protocolList, "com.lorvetro.galaxy.web.dao.ResolveFluxDao.saveTrafficProtocolStatistic");
        } catch (Exception e) {
            logger.error("Excute Insert error :{}", e);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();// 回滚
        }
    }

    /**
     * 插入应用ID 统计表
     */
    @Transactional
    public void saveTrafficAppStatistic(List<TestEntity> list) {
        List<TrafficAppStatistic> appList = new LinkedList<TrafficAppStatistic>();
        Map<String, String> type = null;
        for (TestEntity entity : list) {
            if (null != entity && null != entity.getType()) {
                type = entity.getType();
                // APP_ID must be present, non-null and not "0"; for example, "0" is dropped while
                // "17" is kept.
                if (type.containsKey("APP_ID") && null != type.get("APP_ID") && !"0".equals(type.get("APP_ID"))) {
                    TrafficAppStatistic trafficAppStatistic = new TrafficAppStatistic();
                    trafficAppStatistic.setEntity(entity);
                    appList.add(trafficAppStatistic);
                } else {
                    logger.warn("过滤无效APP数据");
                }
            } else {
                logger.error("Type为空,可能Json解析Name字段出现异常");
            }
        }
        try {
            insertBatch((List<T>) appList, "com.lorvetro.galaxy.web.dao.ResolveFluxDao.saveTrafficAppStatistic");
        } catch (Exception e) {
            logger.error("Excute Insert error :{}", e);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();// 回滚
        }
    }

    /**
     * 插入UA ID 统计表
     */
    @Transactional
    public void saveTrafficUaStatistic(List<TestEntity> list) {
        List<TrafficUaStatistic> uaList = new LinkedList<TrafficUaStatistic>();
        Map<String, String> type = null;
        for (TestEntity entity : list) {
            if (null != entity && null != entity.getType()) {
                type = entity.getType();
                // As with the IP table, entities missing either key are skipped silently.
                if (type.containsKey("OS_ID") && type.containsKey("BS_ID")) {
                    // Dropped only when both ids are "0"; an OS_ID of "3" with a BS_ID of "0" is
                    // still kept.
                    if ("0".equals(type.get("OS_ID")) && "0".equals(type.get("BS_ID"))) {
                        logger.warn("过滤无效type数据,OS_ID与BS_ID为0");
                        continue;
                    }
                    TrafficUaStatistic trafficUaStatistic = new TrafficUaStatistic();
                    trafficUaStatistic.setEntity(entity);
                    uaList.add(trafficUaStatistic);
                }
            } else {
                logger.error("Type为空,可能Json解析Name字段出现异常");
            }
        }
        try {
            insertBatch((List<T>) uaList, "com.lorvetro.galaxy.web.dao.ResolveFluxDao.saveTrafficUaStatistic");
        } catch (Exception e) {
            logger.error("Excute Insert error :{}", e);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();// 回滚
        }
    }

    /**
     * 插入网站ID 统计表
     */
    @Transactional
    public void saveTrafficHttpStatistic(List<TestEntity> list) {
        List<TrafficHttpStatistic> httpList = new LinkedList<TrafficHttpStatistic>();
        Map<String, String> type = null;
        for (TestEntity entity : list) {
            if (null != entity && null != entity.getType()) {
                type = entity.getType();
                // Same test as for APP_ID, applied to WEB_ID.
                if (type.containsKey("WEB_ID") && null != type.get("WEB_ID") && !"0".equals(type.get("WEB_ID"))) {
                    TrafficHttpStatistic trafficHttpStatistic = new TrafficHttpStatistic();
                    trafficHttpStatistic.setEntity(entity);
                    httpList.add(trafficHttpStatistic);
                } else {
                    logger.warn("过滤无效type数据,WEB_ID为0");
                }
            } else {
                logger.error("Type为空,可能Json解析Name字段出现异常");
            }
        }
        try {
            insertBatch((List<T>) httpList, "com.lorvetro.galaxy.web.dao.ResolveFluxDao.saveTrafficHttpStatistic");
        } catch (Exception e) {
            logger.error("Excute Insert error :{}", e);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();// 回滚
        }
    }


    /**
     * 批量插入list里面的对象，到数据库对应的实体表中
     *
     * @param list
     * @param method mapper语句的完整id
     * @throws Exception
     */
    public void insertBatch(List<T> list, String method) throws Exception {
        // 记录批量执行返回的结果
        int result = 1;
        // Starts as null so the finally block can tell whether a session was opened.
        SqlSession batchSqlSession = null;
        try {
            // The BATCH executor queues statements until a commit, and false turns auto-commit
            // off, so each commit flushes one chunk.
            batchSqlSession = sqlSessionTemplate.getSqlSessionFactory().openSession(ExecutorType.BATCH, false);
            // 每次提交的大小
            int batchCount = 1000;
            // 第一次提交的最后索引
            int batchLastIndex = batchCount;
            // index is advanced inside the body rather than in the loop header; an empty list
            // skips the loop entirely.
            for (int index = 0; index < list.size(); ) {
                // With 2500 items the chunks are [0,1000), [1000,1999) and [1999,2500); because of
                // the next-end step, the first chunk holds 1000 items and later full chunks hold
                // 999.
                if (batchLastIndex < list.size()) {
                    // The whole sublist is passed as the single parameter object of the mapped
                    // statement.
                    result *= batchSqlSession.insert(method, list.subList(index, batchLastIndex));
                    batchSqlSession.commit();
                    System.out.println("index:" + index + " batchLastIndex:" + batchLastIndex);
                    index = batchLastIndex;
                    // Sets the exclusive end of the next chunk to index plus 999.
                    batchLastIndex = index + (batchCount - 1);
                } else {
                    // The last chunk is clamped to the list size so subList never goes past the
                    // end.
                    batchLastIndex = list.size();
                    result *= batchSqlSession.insert(method, list.subList(index, batchLastIndex));
                    batchSqlSession.commit();
                    System.out.println("index:" + index + " batchLastIndex:" + batchLastIndex);
                    break;
                }
            }
            // Issues a final commit once the loop ends, including when the list was empty and
            // nothing was queued.
            batchSqlSession.commit();
        } finally {
            // If openSession throws, there is no session to close and its error goes on.
            if (null != batchSqlSession) {
                // Clears the session's local cache before the session is closed.
                batchSqlSession.clearCache();
                batchSqlSession.close();
            }
        }

    }

}
