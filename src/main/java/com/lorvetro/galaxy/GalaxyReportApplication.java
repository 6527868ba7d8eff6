/*
 * Starts the Spring Boot application with scheduling, ShedLock-guarded scheduled jobs, @Async
 * execution and servlet component scanning, but without Boot's JDBC data source
 * auto-configuration.
 */
package com.lorvetro.galaxy;

import net.javacrumbs.shedlock.spring.annotation.EnableSchedulerLock;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.web.servlet.ServletComponentScan;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;

@SpringBootApplication(exclude = { DataSourceAutoConfiguration.class })
@ServletComponentScan
@EnableScheduling
@EnableSchedulerLock(defaultLockAtMostFor = "PT0S")
@EnableAsync
public class GalaxyReportApplication {
    public static void main(String[] args) {
        SpringApplication.run(GalaxyReportApplication.class, args);
    }
    
}
