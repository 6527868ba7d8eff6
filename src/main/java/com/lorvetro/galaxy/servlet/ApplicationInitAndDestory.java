/*
 * Logs a marker line when the Spring container has built this component and another just before it
 * destroys it, bracketing the application's run in the log.
 */
package com.lorvetro.galaxy.servlet;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ApplicationInitAndDestory {
    protected static final Logger logger = LoggerFactory.getLogger(ApplicationInitAndDestory.class);

    @PostConstruct
    public void init() {
        logger.info("-----------init Program-------------");
    }

    @PreDestroy
    public void destory() {
        logger.info("-----------destory Program-------------");
    }
}
