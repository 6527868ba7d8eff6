/*
 * Checks that with scheduled.enable=false the proxy and picture report endpoints write nothing. It
 * seeds one ClickHouse row each in pxy_total_log and mm_pic_log, calls /offline/pxy and
 * /offline/pic, waits a fixed two seconds and expects both MariaDB report tables to stay empty.
 */
package com.lorvetro.galaxy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lorvetro.galaxy.utils.DateTimeUtils;

import java.util.Date;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * scheduled.enable=false is the switch under test; Kafka listeners are kept from starting.
 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT, properties = { "scheduled.enable=false",
        "spring.kafka.listener.auto-startup=false" })
class HiveSwitchOffTest {

    @Autowired
    TestRestTemplate rest;

    @Resource(name = "mariaDB")
    DataSource mariaDB;

    @Resource(name = "clickhouseDB2")
    DataSource clickhouseDB;

    @Test
    void scheduledEnableFalseLeavesProxyAndMultimediaReportsEmpty() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(mariaDB);
        JdbcTemplate clickhouse = new JdbcTemplate(clickhouseDB);
        // Thirty minutes before the current hour began, so the time lies inside the previous hour.
        Date found = DateTimeUtils.getSomeMinute(DateTimeUtils.getThisHour(), -30);
        jdbc.execute("truncate table pxy_total_report");
        jdbc.execute("truncate table mm_pic_report");
        // Values are positional and follow the table's column order.
        clickhouse.update("insert into pxy_total_log values (1, 2, 3, 4, ?)", found);
        clickhouse.update("insert into mm_pic_log values ('p', 'uri', 1, ?)", found);

        rest.getForObject("/offline/pxy", String.class);
        rest.getForObject("/offline/pic", String.class);
        // A fixed sleep instead of TestSupport.await, since the expected result is that no rows
        // appear and there is nothing to poll for.
        Thread.sleep(2000);

        assertEquals(0, jdbc.queryForObject("select count(*) from pxy_total_report", Long.class));
        assertEquals(0, jdbc.queryForObject("select count(*) from mm_pic_report", Long.class));
    }
}
