/*
 * Integration tests of EventService's event roll-ups on MariaDB. Each test starts with the three
 * event log tables and the two result tables truncated and the Event lock rows deleted. It then
 * seeds logs inside and just outside a window and triggers a report through a /test endpoint or
 * the TaskScheduler. Finally it waits for result rows and checks sums, service codes and
 * report_time. The context runs on a random port without the Kafka listener.
 */
package com.lorvetro.galaxy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lorvetro.galaxy.utils.DateTimeUtils;
import com.lorvetro.galaxy.web.service.EventService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.scheduling.TaskScheduler;
import org.springframework.scheduling.support.ScheduledMethodRunnable;

@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT, properties = "spring.kafka.listener.auto-startup=false")
class EventServiceTest {

    @Autowired
    TestRestTemplate rest;

    @Autowired
    EventService<?> eventService;

    @Autowired
    TaskScheduler taskScheduler;

    @Resource(name = "mariaDB")
    DataSource mariaDB;

    JdbcTemplate jdbc;

    /**
     * JUnit creates a new instance for each test by default, so these dates are taken again for
     * every test.
     */
    final Date today = DateTimeUtils.getThisDate();
    final Date yesterday = DateTimeUtils.getSomeDate(today, -1);
    final Date prevHour = DateTimeUtils.getSomeHour(DateTimeUtils.getThisHour(), -1);

    @BeforeEach
    void clear() {
        jdbc = new JdbcTemplate(mariaDB);
        for (String table : new String[] { "ntc_event_key_protection_log", "ntc_events_monitor_log", "ntc_events_block_log",
                "ntc_event_key_protection", "ntc_events_monitor_and_block" }) {
            jdbc.execute("truncate table " + table);
        }
        // Removes locks left by earlier runs, so a report is not skipped because an old lock is
        // still held.
        jdbc.update("delete from shedlock where name like 'Event%'");
    }

    @Test
    void keyProtectionSumsYesterdayPerTask() throws Exception {
        // Task 1 has 1 and 10 inside yesterday and task 2 has 5 at its start; the 100 from the day
        // before must be left out, giving 11 and 5.
        keyProtection(1, 1, DateTimeUtils.getSomeHour(yesterday, 3));
        keyProtection(1, 10, DateTimeUtils.getSomeHour(yesterday, 23));
        keyProtection(2, 5, yesterday);
        keyProtection(1, 100, DateTimeUtils.getSomeDate(yesterday, -1));

        // The test waits for the rows instead of assuming the call has finished the work.
        rest.getForObject("/test/get", String.class);
        TestSupport.await(() -> count("ntc_event_key_protection") == 2);

        List<Map<String, Object>> rows = jdbc.queryForList(
                "select task_id, letter_num, control_num, report_time from ntc_event_key_protection order by task_id");
        assertEquals(11L, rows.get(0).get("letter_num"));
        // control_num is seeded as 4 times num, so 4 + 40 = 44.
        assertEquals(44L, rows.get(0).get("control_num"));
        assertEquals(5L, rows.get(1).get("letter_num"));
        assertEquals(yesterday.getTime(), ((Date) rows.get(0).get("report_time")).getTime());
    }

    @Test
    void monitorAndBlockSumThePreviousHourWithTheirService() throws Exception {
        // Monitor task 7 has 1 and 2 inside the previous hour and 50 one minute before it; block
        // task 8 has 3 at the hour start.
        monitorOrBlock("ntc_events_monitor_log", 7, 1, DateTimeUtils.getSomeMinute(prevHour, 10));
        monitorOrBlock("ntc_events_monitor_log", 7, 2, DateTimeUtils.getSomeMinute(prevHour, 59));
        monitorOrBlock("ntc_events_monitor_log", 7, 50, DateTimeUtils.getSomeMinute(prevHour, -1));
        monitorOrBlock("ntc_events_block_log", 8, 3, prevHour);

        rest.getForObject("/test/get2", String.class);
        rest.getForObject("/test/get3", String.class);
        TestSupport.await(() -> count("ntc_events_monitor_and_block") == 2);

        List<Map<String, Object>> rows = jdbc.queryForList(
                "select task_id, service, ip_num, agent_num, report_time from ntc_events_monitor_and_block order by task_id");
        // Rows from the monitor log are stored with service 2 and rows from the block log with
        // service 1; ip_num is 1 + 2 = 3.
        assertEquals(2, rows.get(0).get("service"));
        assertEquals(3L, rows.get(0).get("ip_num"));
        assertEquals(1, rows.get(1).get("service"));
        assertEquals(3L, rows.get(1).get("agent_num"));
        assertEquals(prevHour.getTime(), ((Date) rows.get(1).get("report_time")).getTime());
    }

    @Test
    void aSecondScheduledRunWhileTheLockHoldsDoesNotRun() throws Exception {
        monitorOrBlock("ntc_events_block_log", 8, 3, prevHour);
        // Wraps the service method the way the scheduler wraps a scheduled one, so both runs go
        // through the same path.
        ScheduledMethodRunnable blockReport = new ScheduledMethodRunnable(eventService, "EventsBlockReport");

        taskScheduler.schedule(blockReport, new Date());
        TestSupport.await(() -> count("ntc_events_monitor_and_block") == 1);
        // The second run starts after the first has written its row. The sleep gives it time to
        // write if it were to run.
        taskScheduler.schedule(blockReport, new Date());
        Thread.sleep(2000);

        assertEquals(1, count("ntc_events_monitor_and_block"));
        // The lock table keeps a single row for this report name.
        assertEquals(1, count("shedlock where name = 'EventsBlockReport'"));
    }

    void keyProtection(int taskId, long num, Date foundTime) {
        // Each column gets a multiple of num: letter 1x, config 2x, monitor 3x and control 4x.
        jdbc.update("insert into ntc_event_key_protection_log (task_id, task_name, task_time, letter_num, config_num, monitor_num, "
                + "control_num, found_time) values (?, 'task', ?, ?, ?, ?, ?, ?)", taskId, yesterday, num, 2 * num, 3 * num, 4 * num, foundTime);
    }

    void monitorOrBlock(String table, int taskId, long num, Date foundTime) {
        // Every count column gets the same num, and task_time is always yesterday.
        jdbc.update("insert into " + table + " (task_id, task_name, task_time, ip_num, http_num, mail_num, vedio_num, agent_num, "
                + "found_time) values (?, 'task', ?, ?, ?, ?, ?, ?, ?)", taskId, yesterday, num, num, num, num, num, foundTime);
    }

    /**
     * The argument may carry a where clause, as the shedlock count does.
     */
    long count(String table) {
        return jdbc.queryForObject("select count(*) from " + table, Long.class);
    }
}
