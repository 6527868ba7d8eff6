/*
 * Starts the full context without the Kafka listener and checks that each listed class resolves to
 * a bean, that exactly three DataSource beans exist, and that MariaDB has a shedlock table.
 */
package com.lorvetro.galaxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.lorvetro.galaxy.consumer.Consumer;
import com.lorvetro.galaxy.servlet.ApplicationInit;
import com.lorvetro.galaxy.web.controller.OfflineDataController;
import com.lorvetro.galaxy.web.controller.TestController;
import com.lorvetro.galaxy.web.service.EventService;
import com.lorvetro.galaxy.web.service.HistoryReportService;
import com.lorvetro.galaxy.web.service.HiveService;
import com.lorvetro.galaxy.web.service.ResolveFluxService;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(properties = "spring.kafka.listener.auto-startup=false")
class GalaxyReportApplicationTest {

    @Autowired
    ApplicationContext context;

    @Resource(name = "mariaDB")
    DataSource mariaDB;

    @Test
    void startsWithBothPartsAndTheShedlockTable() {
        for (Class<?> part : new Class<?>[] { Consumer.class, ResolveFluxService.class, HiveService.class, EventService.class,
                HistoryReportService.class, ApplicationInit.class, TestController.class, OfflineDataController.class }) {
            // getBean by class fails when there is no bean of that type or more than one.
            assertNotNull(context.getBean(part));
        }
        // Counts the DataSource beans by type, so adding or removing a data source changes this
        // number.
        assertEquals(3, context.getBeansOfType(DataSource.class).size());
        // The LIKE query returns one row when the table exists and none otherwise.
        assertEquals(1, new JdbcTemplate(mariaDB).queryForList("show tables like 'shedlock'").size());
    }
}
