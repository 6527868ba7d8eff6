/*
 * End-to-end test of Kafka ingestion into ClickHouse. JSON traffic messages are published to an
 * embedded broker topic, the application consumes them, and only the three good messages are
 * expected in ntc_network_traffic_stat_local. The batch size is set to 3 and a one-second timer is
 * configured, so the test covers both a full batch and a lone message that only the timer writes.
 * messages() and message() are also used by KafkaIngestMariaDBTest.
 */
package com.lorvetro.galaxy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.kafka.core.KafkaTemplate;
import org.springframework.kafka.test.context.EmbeddedKafka;

/**
 * The property key kafka.cousumer.count is written as the application reads it; the timer starts
 * after 1000 ms and repeats every 1000 ms.
 */
@SpringBootTest(properties = { "spring.kafka.bootstrap-servers=${spring.embedded.kafka.brokers}", "kafka.cousumer.count=3",
        "timer.delay=1000", "timer.period=1000" })
@EmbeddedKafka(topics = "galaxy-traffic", partitions = 1)
class KafkaIngestClickHouseTest {

    /**
     * Three good messages (ASTANA, ALMATY, ASTANA), one whose counters are all 0, one whose name
     * has no "=".
     */
    static List<String> messages() {
        // Message timestamps are in seconds, not milliseconds.
        long now = System.currentTimeMillis() / 1000;
        return Arrays.asList(
                message("IP=4;TRANS=6;DIR=1;PROTO_ID=12;APP_ID=100;WEB_ID=7;OS_ID=3;BS_ID=2", 1200, "ASTANA", now),
                message("IP=0;TRANS=0;DIR=2;PROTO_ID=13;APP_ID=0;WEB_ID=0;OS_ID=0;BS_ID=0", 100, "ALMATY", now),
                message("IP=6;TRANS=6;PROTO_ID=14;APP_ID=101", 300, "ASTANA", now),
                message("IP=4;TRANS=6;APP_ID=5", 0, "ASTANA", now),
                message("garbage", 5, "ASTANA", now));
    }

    // Every counter is derived from bytes: 1200 gives C2S_PKTS 12, LINKS 1 and S2C_BYTES 600,
    // while 0 makes every counter 0, which is what marks the fourth message as empty.
    static String message(String name, long bytes, String host, long timestamp) {
        return "{\"name\":\"" + name + "\",\"fields\":{\"C2S_BYTES_sum\":" + bytes + ",\"C2S_PKTS_sum\":" + bytes / 100
                + ",\"LINKS_sum\":" + Math.min(bytes, 1) + ",\"S2C_BYTES_sum\":" + bytes / 2 + ",\"S2C_PKTS_sum\":0},"
                + "\"tags\":{\"host\":\"" + host + "\"},\"timestamp\":" + timestamp + "}";
    }

    @Autowired
    KafkaTemplate<String, String> kafkaTemplate;

    @Resource(name = "clickhouseDB2")
    DataSource clickhouse;

    JdbcTemplate jdbc;

    @BeforeEach
    void clear() {
        jdbc = new JdbcTemplate(clickhouse);
        // Only the ClickHouse traffic table is emptied; it is the single table this test reads.
        jdbc.execute("truncate table ntc_network_traffic_stat_local");
    }

    @Test
    void goodMessagesLandInClickHouseAndTheTimerFlushesTheRest() throws Exception {
        // Five messages are sent and three are good, which exactly fills one batch of three.
        messages().forEach(m -> kafkaTemplate.send("galaxy-traffic", m));
        TestSupport.await(() -> count() == 3);
        List<Map<String, Object>> rows = jdbc.queryForList(
                "select app_id, entrance_id, c2s_byte_len, stat_time from ntc_network_traffic_stat_local order by app_id");
        // Ordered by app_id: the ALMATY message has APP_ID 0 and the two ASTANA messages have 100
        // and 101.
        assertEquals(Arrays.asList(0L, 100L, 101L), Arrays.asList(rows.get(0).get("app_id"), rows.get(1).get("app_id"), rows.get(2).get("app_id")));
        // The host sets entrance_id: ALMATY gives 2 and ASTANA gives 1.
        assertEquals(Arrays.asList(2L, 1L, 1L), Arrays.asList(rows.get(0).get("entrance_id"), rows.get(1).get("entrance_id"), rows.get(2).get("entrance_id")));
        assertEquals(1200L, rows.get(1).get("c2s_byte_len"));
        for (Map<String, Object> row : rows) {
            // Every stat_time must fall on a five-minute boundary, that is, a multiple of 300000
            // ms.
            assertEquals(0, ((Timestamp) row.get("stat_time")).getTime() % 300000);
        }

        // one message, fewer than kafka.cousumer.count, still arrives through the timer
        kafkaTemplate.send("galaxy-traffic", message("APP_ID=9", 50, "ALMATY", System.currentTimeMillis() / 1000));
        // The count moves from 3 to 4 only after the timer writes the partial batch.
        TestSupport.await(() -> count() == 4);
    }

    long count() {
        // ClickHouse accepts count() without an argument.
        return jdbc.queryForObject("select count() from ntc_network_traffic_stat_local", Long.class);
    }
}
