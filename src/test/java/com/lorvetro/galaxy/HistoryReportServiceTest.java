/*
 * Integration tests for the hourly history refill, which rolls minute rows in ntc_pz_stat up into
 * hourly rows in ntc_pz_stat_hour for every hour from a configured start time that is not yet
 * there. The start time is computed once and handed to the application as a property before the
 * context starts. Each test empties both MariaDB tables, seeds rows, starts the refill through the
 * /test/get4 endpoint or by calling the service directly, and then waits on captured console
 * output before counting rows. A third test calls an hour helper from two threads at once and
 * checks the results.
 */
package com.lorvetro.galaxy;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorvetro.galaxy.utils.CalendarUtils;
import com.lorvetro.galaxy.utils.DateTimeUtils;
import com.lorvetro.galaxy.web.service.ReplenishHistoryReportService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.IntStream;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT, properties = "spring.kafka.listener.auto-startup=false")
@ExtendWith(OutputCaptureExtension.class)
class HistoryReportServiceTest {

    /**
     * Static, so the property registered below and every test in the class share the same instant.
     */
    static final Date START = CalendarUtils.getPrevOneHourTime(-6);

    @DynamicPropertySource
    static void startTime(DynamicPropertyRegistry registry) {
        // Formatted as yyyy-MM-dd HH:mm:ss and registered before the context starts, so the
        // service reads this start time as configuration.
        registry.add("replenish.history.report.startTime", () -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(START));
    }

    @Autowired
    TestRestTemplate rest;

    @Autowired
    ReplenishHistoryReportService replenishHistoryReportService;

    @Resource(name = "mariaDB")
    DataSource mariaDB;

    JdbcTemplate jdbc;

    @BeforeEach
    void clear() {
        // A new JdbcTemplate over the injected MariaDB source, rebuilt before each test.
        jdbc = new JdbcTemplate(mariaDB);
        // Truncating both tables makes every count in a test start from zero.
        jdbc.execute("truncate table ntc_pz_stat");
        jdbc.execute("truncate table ntc_pz_stat_hour");
    }

    @Test
    void refillInsertsExactlyTheMissingHoursOnce(CapturedOutput output) throws Exception {
        Date end = CalendarUtils.getPrevOneHourTime(CalendarUtils.getHourChoose() ? -1 : -2);
        // Counts hours inclusive at both ends: if end lies five hours after START, 5 * 3600000 /
        // 3600000 + 1 gives 6 hours to cover.
        long hours = (end.getTime() - START.getTime()) / 3600000 + 1;
        for (int hour = 0; hour < hours; hour++) {
            Date time = DateTimeUtils.getSomeHour(START, hour);
            // Two minute rows per hour, at :05 and :55, whose sums 10 + 7 give the 17 expected in
            // each hourly row.
            jdbc.update("insert into ntc_pz_stat (cfg_id, service, sum, report_time) values (5, 1, 10, ?), (5, 1, 7, ?)",
                    DateTimeUtils.getSomeMinute(time, 5), DateTimeUtils.getSomeMinute(time, 55));
        }
        // Hourly rows already present at START and START + 2h, so the refill must add only the
        // other hours, which is why the log line below expects hours - 2.
        jdbc.update("insert into ntc_pz_stat_hour (cfg_id, service, sum, report_time) values (5, 1, 17, ?), (5, 1, 17, ?)",
                START, DateTimeUtils.getSomeHour(START, 2));

        rest.getForObject("/test/get4", String.class);
        TestSupport.await(() -> output.getOut().contains("成功补全历史记录条数:" + (hours - 2)));
        assertEquals(hours, count());
        // All hours rows must hold the summed 17 and sit exactly on the hour, covering both the
        // pre-seeded and the filled ones.
        assertEquals(hours, jdbc.queryForObject("select count(*) from ntc_pz_stat_hour where sum = 17 and minute(report_time) = 0", Long.class));

        // A second run must find nothing missing and leave the count unchanged, showing that
        // filled hours are not inserted twice.
        rest.getForObject("/test/get4", String.class);
        TestSupport.await(() -> output.getOut().contains("不需要补全历史数据"));
        assertEquals(hours, count());
    }

    @Test
    void aStartTimeThatIsEmptyOrDoesNotParseWritesNothing(CapturedOutput output) {
        jdbc.update("insert into ntc_pz_stat (cfg_id, service, sum, report_time) values (5, 1, 10, ?)", START);

        // "yesterday" cannot be parsed as a time and "" is empty; both calls must log their own
        // message and write nothing, even though a minute row exists at START.
        replenishHistoryReportService.replenishHistoryHour("yesterday", "", "NtcPz");
        replenishHistoryReportService.replenishHistoryHour("", "", "NtcPz");

        assertThat(output.getOut()).contains("补全记录转换开始时间出现异常", "补全记录开始时间为空");
        assertEquals(0, count());
    }

    @Test
    void theHourHelpersServeTwoThreadsAtOnce() throws Exception {
        // Each of the two threads calls getPrevOneHourTime 20000 times with its own time string
        // and compares the result to the value the main thread computed first; allMatch stops at
        // the first mismatch, so a false result shows that the calls interfered.
        ExecutorService pool = Executors.newFixedThreadPool(2);
        List<Future<Boolean>> runs = new ArrayList<>();
        for (String time : new String[] { "2026-01-05 10:20:00", "2027-06-17 21:40:00" }) {
            Date hour = CalendarUtils.getPrevOneHourTime(time, 0);
            runs.add(pool.submit(() -> IntStream.range(0, 20000).allMatch(n -> hour.equals(CalendarUtils.getPrevOneHourTime(time, 0)))));
        }
        for (Future<Boolean> run : runs) {
            assertTrue(run.get());
        }
        // The pool is shut down only after both futures have returned.
        pool.shutdown();
    }

    /**
     * Counts every hourly row, whatever its time or sum.
     */
    long count() {
        return jdbc.queryForObject("select count(*) from ntc_pz_stat_hour", Long.class);
    }
}
