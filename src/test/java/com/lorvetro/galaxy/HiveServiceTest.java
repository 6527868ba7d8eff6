/*
 * Integration tests for jobs that read ClickHouse log tables and write summary rows into MariaDB
 * report tables. Before each test the listed source and report tables are truncated. Each test
 * seeds ClickHouse through a small insert helper with rows inside and just outside the job's time
 * window, starts the job through an endpoint or a HiveService method, polls MariaDB until the
 * expected number of rows appears, and then checks the sums and the stamped time.
 */
package com.lorvetro.galaxy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lorvetro.galaxy.utils.DateTimeUtils;
import com.lorvetro.galaxy.web.service.HiveService;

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

@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT, properties = "spring.kafka.listener.auto-startup=false")
class HiveServiceTest {

    /**
     * ClickHouse source tables emptied before every test.
     */
    static final String[] CLICKHOUSE_TABLES = { "pxy_total_log", "mm_audio_log", "ntc_protocol_log", "ntc_network_traffic_stat_local" };

    /**
     * MariaDB report tables emptied before every test.
     */
    static final String[] MARIADB_TABLES = { "pxy_total_report", "mm_audio_report", "ntc_protocol_statistic", "ntc_traffic_network_statistic_daily" };

    @Autowired
    TestRestTemplate rest;

    @Autowired
    HiveService hiveService;

    @Resource(name = "mariaDB")
    DataSource mariaDB;

    @Resource(name = "clickhouseDB2")
    DataSource clickhouseDB;

    JdbcTemplate jdbc;

    JdbcTemplate clickhouse;

    /**
     * The start of the hour before the current one, computed when the test instance is created.
     */
    final Date prevHour = DateTimeUtils.getSomeHour(DateTimeUtils.getThisHour(), -1);

    @BeforeEach
    void clear() {
        jdbc = new JdbcTemplate(mariaDB);
        clickhouse = new JdbcTemplate(clickhouseDB);
        for (String table : CLICKHOUSE_TABLES) {
            // The table names come only from the fixed arrays above.
            clickhouse.execute("truncate table " + table);
        }
        for (String table : MARIADB_TABLES) {
            jdbc.execute("truncate table " + table);
        }
    }

    @Test
    void audioEndpointCountsThePreviousHourPerKey() throws Exception {
        // p1 at :01 and :59 and p2 exactly at the start of the hour are inside the window, while
        // p1 one minute before the hour is outside, giving sums of 2 for p1 and 1 for p2.
        audio("p1", DateTimeUtils.getSomeMinute(prevHour, 1));
        audio("p1", DateTimeUtils.getSomeMinute(prevHour, 59));
        audio("p2", prevHour);
        audio("p1", DateTimeUtils.getSomeMinute(prevHour, -1));

        rest.getForObject("/offline/audio", String.class);
        // The endpoint returns before the report rows are written, so the test polls until two
        // rows exist.
        TestSupport.await(() -> count("mm_audio_report") == 2);

        List<Map<String, Object>> rows = jdbc.queryForList("select p_id, sum, report_time from mm_audio_report order by p_id");
        assertEquals(2L, rows.get(0).get("sum"));
        assertEquals(1L, rows.get(1).get("sum"));
        // Rows are ordered by p_id, so the first is p1, stamped with the start of the previous
        // hour.
        assertEquals(prevHour.getTime(), ((Date) rows.get(0).get("report_time")).getTime());
    }

    @Test
    void protocolStatisticSumsThePreviousFiveMinutes() throws Exception {
        // The slot starts five minutes before DateTimeUtils.getFormatMinute().
        Date slot = DateTimeUtils.getSomeMinute(DateTimeUtils.getFormatMinute(), -5);
        protocol(slot, 1);
        protocol(DateTimeUtils.getSomeMinute(slot, 4), 2);
        // One minute before the slot, so its large value of 100 would show up in the sums if the
        // window included it.
        protocol(DateTimeUtils.getSomeMinute(slot, -1), 100);

        hiveService.protocolReport();
        TestSupport.await(() -> count("ntc_protocol_statistic") == 1);

        Map<String, Object> row = jdbc.queryForMap("select * from ntc_protocol_statistic");
        // link_num sums 1 + 2 = 3 and s_unq_num sums 10 + 20 = 30 from the two rows inside the
        // slot.
        assertEquals(3L, row.get("link_num"));
        assertEquals(30L, row.get("s_unq_num"));
        assertEquals(slot.getTime(), ((Date) row.get("stat_time")).getTime());
    }

    @Test
    void trafficNetworkDailySumsYesterday() throws Exception {
        // Midnight at the start of yesterday.
        Date yesterday = DateTimeUtils.getSomeDate(DateTimeUtils.getThisDate(), -1);
        traffic(yesterday, 1);
        // 23:59 yesterday is still counted, while the row at midnight today, with 100 bytes, is
        // not, so c2s_byte_len sums 1 + 2 = 3.
        traffic(DateTimeUtils.getSomeMinute(yesterday, 24 * 60 - 1), 2);
        traffic(DateTimeUtils.getThisDate(), 100);

        hiveService.trafficNetworkDaily();
        TestSupport.await(() -> count("ntc_traffic_network_statistic_daily") == 1);

        Map<String, Object> row = jdbc.queryForMap("select * from ntc_traffic_network_statistic_daily");
        assertEquals(3L, row.get("c2s_byte_len"));
        // proto_id 12 is the fixed value the traffic helper writes; it comes back as an Integer,
        // not a Long.
        assertEquals(12, row.get("proto_id"));
        assertEquals(yesterday.getTime(), ((Date) row.get("stat_time")).getTime());
    }

    void audio(String pId, Date foundTime) {
        // Only p_id and found_time vary; log_uri and service are fixed.
        clickhouse.update("insert into mm_audio_log (p_id, log_uri, service, found_time) values (?, 'uri', 1, ?)", pId, foundTime);
    }

    void protocol(Date foundTime, long num) {
        // Every counter gets num except s_unq_num, which gets 10 * num, so that column's sum can
        // be told apart from the others.
        clickhouse.update("insert into ntc_protocol_log (proto_id, entrance_id, link_num, c2s_pkt_num, s2c_pkt_num, c2s_byte_len, "
                + "s2c_byte_len, s_unq_num, d_unq_num, found_time) values (12, 1, ?, ?, ?, ?, ?, ?, ?, ?)", num, num, num, num, num, 10 * num, num, foundTime);
    }

    void traffic(Date statTime, long bytes) {
        // Apart from c2s_byte_len and stat_time, every column is fixed, so all seeded rows share
        // the same dimension values.
        clickhouse.update("insert into ntc_network_traffic_stat_local (app_id, addr_type, trans_type, entrance_id, device_id, direction, "
                + "proto_id, domain_id, os_id, bs_id, link_num, c2s_pkt_num, s2c_pkt_num, c2s_byte_len, s2c_byte_len, stat_time) "
                + "values (100, '4', 6, 1, 0, 1, 12, 7, 3, 2, 1, 1, 1, ?, 1, ?)", bytes, statTime);
    }

    /**
     * The table name is concatenated into the SQL; callers pass only the fixed names used above.
     */
    long count(String table) {
        return jdbc.queryForObject("select count(*) from " + table, Long.class);
    }
}
