/*
 * Receives a batch of JSON message strings, parses them into entities on an async thread and
 * writes them to one store, chosen by the db.switch property. With "mariaDB", the same entity list
 * goes to five table-specific MariaDBService inserts. With any other value, repeats are filtered
 * out and the rows go to ClickHouseService as one table.
 */
package com.lorvetro.galaxy.web.service;

import com.lorvetro.galaxy.domain.TestEntity;
import com.lorvetro.galaxy.utils.CheckRepeatList;
import com.lorvetro.galaxy.utils.ResolveJson;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service
public class ResolveFluxService<T> {

    protected final static Logger logger = LoggerFactory.getLogger(ResolveFluxService.class);

    @Autowired
    MariaDBService mariaDBService;

    @Autowired
    ClickHouseService clickHouseService;

    @Value("${db.switch}")
    String dbSwitch; //mariaDB, otherwise ClickHouse


    @Async
    public void getMessage(List<String> list) {
        // A null or empty input returns before parsing, so no database call is made.
        if (null == list || list.isEmpty()) {
            logger.info("消费信息为空");
            return;
        }
        logger.info("线程{}开始操作", Thread.currentThread().getName());
        long start = System.currentTimeMillis();
        List<TestEntity> entityList = ResolveJson.JsonToBean(list);
        // Integer division by 1000 means parses shorter than one second log 0.
        logger.info("Json解析耗时:{}s", (System.currentTimeMillis() - start) / 1000);

        if ("mariaDB".equals(dbSwitch)) {//若使用MariaDB,则分表insert
            if (null == entityList || 0 == entityList.size()) {
                logger.info("Json解析后返回数据为0");
            } else {
                // Each call receives the full list and applies its own filter, so one entity can
                // land in several tables.
                mariaDBService.saveTrafficAppStatistic(entityList);
                mariaDBService.saveTrafficHttpStatistic(entityList);
                mariaDBService.saveTrafficProtocolStatistic(entityList);
                mariaDBService.saveTrafficTransStatistic(entityList);
                mariaDBService.saveTrafficUaStatistic(entityList);
            }
        } else {//否则使用ClickHouse
            // Only the ClickHouse path runs the parsed list through the repeat filter before
            // inserting.
            List<TestEntity> check = CheckRepeatList.filterList(entityList);
            clickHouseService.saveTrafficStatistic(check);
        }
    }
}
