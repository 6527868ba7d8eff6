/*
 * Writes parsed traffic entities as rows of one ClickHouse statistics table through plain JDBC,
 * outside MyBatis. Each entity fills the sixteen placeholders from its type map, its fields map,
 * its entrance id and its time. Rows are queued with addBatch and flushed and committed every
 * batchNums rows, and any remainder is flushed at the end. Any exception stops the loop, is
 * logged, and marks the current Spring transaction rollback-only.
 */
package com.lorvetro.galaxy.web.service;

import com.lorvetro.galaxy.domain.TestEntity;
import com.lorvetro.galaxy.utils.JdbcUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.List;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
@Async
public class ClickHouseService {

    protected final static Logger logger = LoggerFactory.getLogger(ClickHouseService.class);
    /**
     * The sixteen placeholders follow the column list in order, and the setter indexes in
     * saveTrafficStatistic must stay aligned with it.
     */
    private String sql = "insert into ntc_network_traffic_stat_local(app_id,addr_type,trans_type,entrance_id,device_id,direction,proto_id,domain_id,os_id,bs_id,link_num,c2s_pkt_num,s2c_pkt_num,c2s_byte_len,s2c_byte_len,stat_time)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";


    @Resource(name = "clickhouseDB")
    DataSource dataSource;

    /**
     * Used as a modulo divisor, so it must be positive; a value of 0 throws ArithmeticException on
     * the first row, which the catch block logs.
     */
    @Value("${batch.nums}")
    int batchNums;


    /**
     * 写入统计ntc_network_traffic_stat_local表
     */
    @Transactional
    public void saveTrafficStatistic(List<TestEntity> list) {
        // Both start as null so the finally block can release whatever was actually opened before
        // a failure.
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        try {
            connection = dataSource.getConnection();
            // Auto-commit is off so each batch becomes one explicit commit instead of one commit
            // per row.
            connection.setAutoCommit(false);
            preparedStatement = connection.prepareStatement(sql);
            // Counts the rows queued since the last flush, not the rows seen in total.
            int nums = 0;
            for (TestEntity entity : list) {
                // A missing key becomes "0", but any value that is not integer text throws
                // NumberFormatException, which aborts the rest of the list.
                preparedStatement.setLong(1, Long.parseLong(entity.getType().get("APP_ID") == null ? String.valueOf(0) : entity.getType().get("APP_ID")));
                // Unlike the other type keys, IP is bound as text rather than parsed as a number.
                preparedStatement.setString(2, entity.getType().get("IP") == null ? String.valueOf(0) : entity.getType().get("IP"));
                preparedStatement.setLong(3, Long.parseLong(entity.getType().get("TRANS") == null ? String.valueOf(0) : entity.getType().get("TRANS")));
                preparedStatement.setLong(4, entity.getEntranceId());
                // The device_id column is always written as 0.
                preparedStatement.setLong(5, 0);
                preparedStatement.setLong(6, Long.parseLong(entity.getType().get("DIR") == null ? String.valueOf(0) : entity.getType().get("DIR")));
                preparedStatement.setLong(7, Long.parseLong(entity.getType().get("PROTO_ID") == null ? String.valueOf(0) : entity.getType().get("PROTO_ID")));
                preparedStatement.setLong(8, Long.parseLong(entity.getType().get("WEB_ID") == null ? String.valueOf(0) : entity.getType().get("WEB_ID")));
                preparedStatement.setLong(9, Long.parseLong(entity.getType().get("OS_ID") == null ? String.valueOf(0) : entity.getType().get("OS_ID")));
                preparedStatement.setLong(10, Long.parseLong(entity.getType().get("BS_ID") == null ? String.valueOf(0) : entity.getType().get("BS_ID")));
                //对接不同数据需要修改,此处为FLUX
                preparedStatement.setLong(11, Long.parseLong(entity.getFields().get("LINKS_sum") == null ? String.valueOf(0) : String.valueOf(entity.getFields().get("LINKS_sum"))));
                // Field values are turned to text and then parsed as longs, so each must print as
                // a whole number.
                preparedStatement.setLong(12, Long.parseLong(entity.getFields().get("C2S_PKTS_sum") == null ? String.valueOf(0) : String.valueOf(entity.getFields().get("C2S_PKTS_sum"))));
                preparedStatement.setLong(13, Long.parseLong(entity.getFields().get("S2C_PKTS_sum") == null ? String.valueOf(0) : String.valueOf(entity.getFields().get("S2C_PKTS_sum"))));
                preparedStatement.setLong(14, Long.parseLong(entity.getFields().get("C2S_BYTES_sum") == null ? String.valueOf(0) : String.valueOf(entity.getFields().get("C2S_BYTES_sum"))));
                preparedStatement.setLong(15, Long.parseLong(entity.getFields().get("S2C_BYTES_sum") == null ? String.valueOf(0) : String.valueOf(entity.getFields().get("S2C_BYTES_sum"))));
                // The entity time must be non-null; a null time throws here and ends the loop.
                preparedStatement.setTimestamp(16, new Timestamp(entity.getTime().getTime()));
                preparedStatement.addBatch();
                ++nums;
                // With batch.nums 500 and 1200 rows, flushes happen at rows 500 and 1000, and the
                // remaining 200 rows are flushed by the check after the loop.
                if (nums % batchNums == 0) {
                    preparedStatement.executeBatch();// 执行批处理
                    connection.commit();// 提交事务
                    nums = 0;
                }
            }
            // Rows from batches committed earlier stay committed even if a later batch fails.
            if (nums != 0) {
                preparedStatement.executeBatch();// 执行批处理
                connection.commit();// 提交事务
            }
        } catch (Exception e) {
            logger.error("Excute Insert error :{}", e);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();// 回滚
        } finally {
            // Runs in finally, so the statement and connection reach JdbcUtils.close whether the
            // inserts succeed or fail.
            JdbcUtils.close(null, preparedStatement, connection);
        }

    }
}
