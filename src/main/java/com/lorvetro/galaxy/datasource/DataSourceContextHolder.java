/*
 * Holds a per-thread data source name; getDB returns only the calling thread's value, or null when
 * that thread has none.
 */
package com.lorvetro.galaxy.datasource;

/**
 * 当前线程所用数据源的名称
 */
public class DataSourceContextHolder {
    private static final ThreadLocal<String> contextHolder = new ThreadLocal<>();

    public static String getDB() {
        return contextHolder.get();
    }
}
