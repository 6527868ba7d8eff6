/*
 * Integration tests of the roll-up that ApplicationInit.run performs on the MariaDB stat tables.
 * Before each test, every period table of the eight families is truncated and the newest hour, day
 * and month to fill are computed. Each test then seeds ntc_pz_stat rows at chosen offsets, sets
 * the switchs field, calls run, and compares the rows of one service as offset=sum strings.
 * Services 1, 2 and 3 keep the hour, day and month cases apart in one table. The context starts
 * with init.switch false and without the Kafka listener.
 */
package com.lorvetro.galaxy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lorvetro.galaxy.servlet.ApplicationInit;
import com.lorvetro.galaxy.utils.CalendarUtils;
import com.lorvetro.galaxy.utils.DateTimeUtils;

import java.time.LocalTime;
import java.util.Arrays;
import java.util.Date;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.ReflectionTestUtils;

@SpringBootTest(properties = { "init.switch=false", "spring.kafka.listener.auto-startup=false" })
class ApplicationInitTest {

    // Each family is cleared in its base, _hour, _daily and _month tables; a family left out here
    // would keep rows from earlier tests.
    static final String[] FAMILIES = { "ntc_pz_stat", "ntc_service_stat", "ntc_tag_stat", "ntc_srcip_domestic_stat",
            "ntc_destip_country_stat", "ntc_attr_type_stat", "ntc_entrance_stat", "ntc_lwhh_stat" };

    @Autowired
    ApplicationInit<?> applicationInit;

    @Resource(name = "mariaDB")
    DataSource mariaDB;

    JdbcTemplate jdbc;

    // These are computed fresh before each test, so they match the clock the run will see.
    Date lastHour, lastDay, lastMonth;

    @BeforeEach
    void clear() throws InterruptedException {
        // the cut-offs move at minute 05, 01:00 and 02:00: keep the test and the run on one side
        LocalTime now = LocalTime.now();
        // Waits only in the last 15 seconds of minute 4 or 59. At xx:04:50 it sleeps (61 - 50) s =
        // 11 s, to xx:05:01, past the cut-off.
        if ((now.getMinute() == 4 || now.getMinute() == 59) && now.getSecond() >= 45) {
            Thread.sleep((61 - now.getSecond()) * 1000L);
        }
        // the newest hour, day and month that the roll-up fills, as ApplicationInit chooses them
        lastHour = CalendarUtils.getPrevOneHourTime(CalendarUtils.getHourChoose() ? -1 : -2);
        lastDay = CalendarUtils.getThisDay(CalendarUtils.getDailyChoose() ? -24 : -48);
        lastMonth = CalendarUtils.getNowOrPrevMonthFirstDay(CalendarUtils.getMonthChoose() ? -1 : -2);
        jdbc = new JdbcTemplate(mariaDB);
        for (String family : FAMILIES) {
            for (String period : new String[] { "", "_hour", "_daily", "_month" }) {
                // Truncation empties the table outright, and a table that does not exist makes the
                // setup fail.
                jdbc.execute("truncate table " + family + period);
            }
        }
    }

    @Test
    void fillsTheMissingHoursDaysAndMonthsAndSkipsWhatNeedsNothing() throws Exception {
        // hours (service 1): newest three hours before the last whole hour, five-minute rows since
        pz("_hour", 1, 1, DateTimeUtils.getSomeHour(lastHour, -3));
        // Rows at minutes 5 and 55 give 10 + 7 = 17 for each of hours -2, -1 and 0.
        for (int hour = -2; hour <= 0; hour++) {
            pz("", 1, 10, DateTimeUtils.getSomeMinute(DateTimeUtils.getSomeHour(lastHour, hour), 5));
            pz("", 1, 7, DateTimeUtils.getSomeMinute(DateTimeUtils.getSomeHour(lastHour, hour), 55));
        }
        // Minute 65 falls in the hour after lastHour, so its 100 must not reach any hour row.
        pz("", 1, 100, DateTimeUtils.getSomeMinute(lastHour, 65));
        // days (service 2): newest two days behind; months (service 3): newest two months behind
        pz("_daily", 2, 1, DateTimeUtils.getSomeDate(lastDay, -2));
        pz("_hour", 2, 4, DateTimeUtils.getSomeDate(lastDay, -1));
        pz("_hour", 2, 5, DateTimeUtils.getSomeHour(lastDay, 1));
        // The monthly table's newest row is month -2. Daily rows in month -1 (6) and three days
        // into lastMonth (8) should become months -1 and 0.
        pz("_month", 3, 1, DateTimeUtils.getSomeMonth(lastMonth, -2));
        pz("_daily", 3, 6, DateTimeUtils.getSomeMonth(lastMonth, -1));
        pz("_daily", 3, 8, DateTimeUtils.getSomeDate(lastMonth, 3));
        // empty target: skipped; newest row already the last whole hour: nothing missing
        jdbc.update("insert into ntc_tag_stat (tag, service, sum, report_time) values (1, 1, 3, ?)", DateTimeUtils.getSomeMinute(lastHour, 5));
        jdbc.update("insert into ntc_service_stat (service, sum, report_time) values (1, 3, ?)", DateTimeUtils.getSomeMinute(lastHour, 5));
        jdbc.update("insert into ntc_service_stat_hour (service, sum, report_time) values (1, 9, ?)", lastHour);

        // Turns the roll-up on for this run, whatever the context property says.
        ReflectionTestUtils.setField(applicationInit, "switchs", "true");
        applicationInit.run(null);

        // Hour -3 keeps its seeded 1, and the 100 from after lastHour shows up nowhere.
        assertEquals(Arrays.asList(row(-3, 1), row(-2, 17), row(-1, 17), row(0, 17)).toString(), rows("_hour", 1, lastHour, 0));
        assertEquals(Arrays.asList(row(-2, 1), row(-1, 4), row(0, 5)).toString(), rows("_daily", 2, lastDay, 1));
        assertEquals(Arrays.asList(row(-2, 1), row(-1, 6), row(0, 8)).toString(), rows("_month", 3, lastMonth, 2));
        // The tag family has five-minute data but an empty hour table, so no hour rows are
        // created.
        assertEquals(0, jdbc.queryForObject("select count(*) from ntc_tag_stat_hour", Long.class));
        // Only the seeded lastHour row remains, because the newest hour was already lastHour.
        assertEquals(1, jdbc.queryForObject("select count(*) from ntc_service_stat_hour", Long.class));
    }

    @Test
    void countsTheMissingMonthsInCalendarMonths() throws Exception {
        // six years are 72 calendar months but more than 73 blocks of 30 days
        Date newest = DateTimeUtils.getSomeMonth(lastMonth, -72);
        pz("_month", 3, 1, newest);
        pz("_daily", 3, 2, DateTimeUtils.getSomeDate(newest, 3));
        pz("_daily", 3, 8, DateTimeUtils.getSomeDate(lastMonth, 3));

        ReflectionTestUtils.setField(applicationInit, "switchs", "true");
        applicationInit.run(null);

        // Months -71 to -1 have no daily rows and must not appear. Month -72 keeps its 1 because
        // that month already has a row, so its daily 2 is not summed again.
        assertEquals(Arrays.asList(row(-72, 1), row(0, 8)).toString(), rows("_month", 3, lastMonth, 2));
    }

    @Test
    void switchOffLeavesEveryTableAsItWas() throws Exception {
        pz("_hour", 1, 1, DateTimeUtils.getSomeHour(lastHour, -3));
        pz("", 1, 10, DateTimeUtils.getSomeMinute(lastHour, 5));

        // With the switch off, run must leave the hour table as it was, even though a five-minute
        // row is waiting.
        ReflectionTestUtils.setField(applicationInit, "switchs", "false");
        applicationInit.run(null);

        assertEquals(1, jdbc.queryForObject("select count(*) from ntc_pz_stat_hour", Long.class));
    }

    // cfg_id is always 5; service decides which case a row belongs to.
    void pz(String period, int service, long sum, Date time) {
        jdbc.update("insert into ntc_pz_stat" + period + " (cfg_id, service, sum, report_time) values (5, ?, ?, ?)", service, sum, time);
    }

    // For example, row(-2, 17) is "-2=17"; the lists are compared through toString.
    static String row(int offset, long sum) {
        return offset + "=" + sum;
    }

    /**
     * The rows of one service as "offset=sum", the offset counted in hours, days or months from last.
     */
    String rows(String period, int service, Date last, int unit) {
        return jdbc.query("select report_time, sum from ntc_pz_stat" + period + " where service = ? order by report_time", (rs, i) -> {
            Date time = new Date(rs.getTimestamp(1).getTime());
            int offset = 0;
            // Walks back one unit at a time until the step equals the row's time. A row matching
            // no offset from 0 to -79, such as one after last, ends at -80.
            while (offset > -80 && !step(last, offset, unit).equals(time)) {
                offset--;
            }
            return row(offset, rs.getLong(2));
        }, service).toString();
    }

    static Date step(Date last, int offset, int unit) {
        // unit 0 means hours and 1 means days; any other value means months.
        return unit == 0 ? DateTimeUtils.getSomeHour(last, offset)
                : unit == 1 ? DateTimeUtils.getSomeDate(last, offset) : DateTimeUtils.getSomeMonth(last, offset);
    }
}
