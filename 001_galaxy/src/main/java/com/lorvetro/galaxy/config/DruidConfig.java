package com.lorvetro.galaxy.config;

import com.alibaba.druid.pool.DruidDataSource;
import com.alibaba.druid.spring.boot.autoconfigure.DruidDataSourceBuilder;

import javax.sql.DataSource;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

@Configuration
public class DruidConfig {
    /**
     * Marked primary so any injection point asking for a DataSource without a name receives this
     * pool; the ClickHouse pool must be requested by its bean name.
     */
    @Primary
    @Bean(initMethod = "init", name = "mariaDB")
    @ConfigurationProperties(prefix = "spring.datasource.druid.mariaDB")
    public DataSource dataSourceOne() {
        DruidDataSource druidDataSource = new DruidDataSource();
        return druidDataSource;
    }

    /**
     * Both pools are bound from their own property prefix and started through init, so settings
     * from configuration apply before first use.
     */
    @Bean(initMethod = "init", name = "clickhouseDB")
    @ConfigurationProperties("spring.datasource.druid.clickhouseDB")
    public DataSource dataSourceTwo() {
        return DruidDataSourceBuilder.create().build();
    }
}
