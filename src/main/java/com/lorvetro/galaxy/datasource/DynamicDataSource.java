/*
 * Routes each connection request to the target pool whose key DataSourceContextHolder.getDB()
 * returns at that moment, logging the key at debug level before returning it.
 */
package com.lorvetro.galaxy.datasource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

public class DynamicDataSource extends AbstractRoutingDataSource {
    protected static final Logger logger = LoggerFactory.getLogger(DataSourceContextHolder.class);

    @Override
    protected Object determineCurrentLookupKey() {
        logger.debug("数据源为{}", DataSourceContextHolder.getDB());
        return DataSourceContextHolder.getDB();
    }
}
