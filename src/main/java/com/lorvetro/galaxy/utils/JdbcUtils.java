/*
 * Closes JDBC resources for callers that manage them by hand. An exception from one close is
 * caught and logged, so the remaining resources still get closed and no exception from close
 * reaches the caller.
 */
package com.lorvetro.galaxy.utils;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JDBC资源关闭
 */
public class JdbcUtils {
    protected static final Logger logger = LoggerFactory.getLogger(JdbcUtils.class);

    /**
     * 依次关闭结果集、语句和连接,为null的跳过
     */
    public static void close(ResultSet resultSet, Statement statement, Connection connection) {
        // The array order closes the result set before its statement, and the statement before its
        // connection.
        for (AutoCloseable closeable : new AutoCloseable[] { resultSet, statement, connection }) {
            if (null != closeable) {
                try {
                    closeable.close();
                } catch (Exception e) {
                    logger.error("关闭JDBC资源出现异常:{}", e);
                }
            }
        }
    }
}
