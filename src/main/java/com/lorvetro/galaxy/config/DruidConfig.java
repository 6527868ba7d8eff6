/*
 * Declares three Druid connection pools, each bound to its own property prefix under
 * multiple.datasource. The primary mariaDB pool is what a DataSource injected by type receives,
 * while the two ClickHouse pools have to be injected by their bean names.
 */
package com.lorvetro.galaxy.config;

import com.alibaba.druid.pool.DruidDataSource;

import javax.sql.DataSource;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

@Configuration
public class DruidConfig {

    /**
     * Spring binds the prefixed properties onto the new pool before calling init, so the URL and
     * credentials are in place when the pool opens connections.
     */
    @Primary
    @Bean(initMethod = "init", name = "mariaDB")
    @ConfigurationProperties(value = "multiple.datasource.galaxy-mariadb")
    public DataSource dataSourceOne() {
        return new DruidDataSource();
    }

    @Bean(initMethod = "init", name = "clickhouseDB")
    @ConfigurationProperties(value = "multiple.datasource.galaxy-clickhouse")
    public DataSource dataSourceTwo() {
        return new DruidDataSource();
    }

    @Bean(initMethod = "init", name = "clickhouseDB2")
    @ConfigurationProperties(value = "multiple.datasource.galaxy-clickhouse2")
    public DataSource dataSourceThree() {
        return new DruidDataSource();
    }
    
}
