/*
 * Sets up ShedLock on the mariaDB pool so a @SchedulerLock job runs on only one instance at a
 * time. The JDBC lock provider keeps one row per lock name in the shedlock table, the scheduler
 * bean wraps scheduled tasks with that provider on ten threads, and a @PostConstruct step creates
 * the table if it is absent when this configuration is built.
 */
package com.lorvetro.galaxy.config;

import java.time.Duration;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.sql.DataSource;

import net.javacrumbs.shedlock.core.LockProvider;
import net.javacrumbs.shedlock.provider.jdbctemplate.JdbcTemplateLockProvider;
import net.javacrumbs.shedlock.spring.ScheduledLockConfiguration;
import net.javacrumbs.shedlock.spring.ScheduledLockConfigurationBuilder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.jdbc.core.JdbcTemplate;

@Configuration
public class ShedlockConfig {
    private static final Logger logger = LoggerFactory.getLogger(ShedlockConfig.class);
    @Resource(name="mariaDB")
    DataSource datasource;

    @Bean
    public LockProvider lockProvider() {
        return new JdbcTemplateLockProvider(datasource);
      }

    @Bean
      public ScheduledLockConfiguration taskScheduler(LockProvider lockProvider) {
        return ScheduledLockConfigurationBuilder.withLockProvider(lockProvider)
          .withPoolSize(10)
          .withDefaultLockAtMostFor(Duration.ofMinutes(4))
          .build();
    }

    @PostConstruct
    public void initShedLockTable() {
        JdbcTemplate jdbcTemplate =new JdbcTemplate();
        jdbcTemplate.setDataSource(datasource);
        if (null != jdbcTemplate) {
            // IF NOT EXISTS leaves an existing table and its lock rows untouched on later starts;
            // the name key caps lock names at 64 characters.
            jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS `shedlock` (\r\n" +
                    "  `name` varchar(64) NOT NULL COMMENT '锁的名字',\r\n" +
                    "  `lock_until` timestamp(3) NULL DEFAULT NULL COMMENT '锁的释放时间',\r\n" +
                    "  `locked_at` timestamp(3) NULL DEFAULT NULL COMMENT '锁的开始时间',\r\n" +
                    "  `locked_by` varchar(255) DEFAULT '' COMMENT '产生锁的主机名字',\r\n" +
                    "  PRIMARY KEY (`name`)\r\n" +
                    ") ENGINE=InnoDB DEFAULT CHARSET=utf8;");
        } else {
            logger.error("初始化创建shedlock表获取数据库连接失败");
        }
        logger.info("初始化创建shedlock表完毕");
    }
}
