/*
 * With db.switch=mariaDB, sends the five messages from KafkaIngestClickHouseTest and checks how
 * many rows each of the five traffic_*_statistic tables in MariaDB receives, which depends on that
 * table's filter. All five tables are truncated before the test.
 */
package com.lorvetro.galaxy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.kafka.core.KafkaTemplate;
import org.springframework.kafka.test.context.EmbeddedKafka;

@SpringBootTest(properties = { "spring.kafka.bootstrap-servers=${spring.embedded.kafka.brokers}", "db.switch=mariaDB",
        "kafka.cousumer.count=3", "timer.delay=1000", "timer.period=1000" })
@EmbeddedKafka(topics = "galaxy-traffic", partitions = 1)
class KafkaIngestMariaDBTest {

    // Suffixes inserted between traffic_ and _statistic to form the table names.
    static final String[] TABLES = { "app", "http", "protocol", "trans", "ua" };

    @Autowired
    KafkaTemplate<String, String> kafkaTemplate;

    @Resource(name = "mariaDB")
    DataSource mariaDB;

    JdbcTemplate jdbc;

    @BeforeEach
    void clear() {
        jdbc = new JdbcTemplate(mariaDB);
        for (String table : TABLES) {
            jdbc.execute("truncate table traffic_" + table + "_statistic");
        }
    }

    @Test
    void eachTrafficTableTakesTheMessagesItsFilterAdmits() throws Exception {
        KafkaIngestClickHouseTest.messages().forEach(m -> kafkaTemplate.send("galaxy-traffic", m));
        TestSupport.await(() -> count("protocol") == 3);
        // The test waits only on the protocol and ua tables and then reads the other three
        // directly. Only the first message has non-zero OS_ID and BS_ID, so ua gets a single row.
        TestSupport.await(() -> count("ua") == 1);
        // app and web ids must not be 0; IP with TRANS and OS_ID with BS_ID must not both be 0
        assertEquals(2, count("app"));
        // WEB_ID is non-zero only in the first message.
        assertEquals(1, count("http"));
        // The ALMATY message has IP=0 and TRANS=0 and is left out, which leaves two rows.
        assertEquals(2, count("trans"));
        // domain_id is taken from WEB_ID=7.
        assertEquals(7L, jdbc.queryForObject("select domain_id from traffic_http_statistic", Long.class));
        // PROTO_ID 13 belongs to the ALMATY message, whose host gives entrance 2.
        assertEquals(2L, jdbc.queryForObject("select entrance_id from traffic_protocol_statistic where proto_id = 13", Long.class));
    }

    long count(String table) {
        return jdbc.queryForObject("select count(*) from traffic_" + table + "_statistic", Long.class);
    }
}
