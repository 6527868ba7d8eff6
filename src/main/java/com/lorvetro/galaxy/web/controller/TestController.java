/*
 * Manual HTTP triggers under /test for event and history report jobs; each handler blocks until
 * its service call returns and lets any exception escape to Spring.
 */
package com.lorvetro.galaxy.web.controller;

import com.lorvetro.galaxy.web.service.EventService;
import com.lorvetro.galaxy.web.service.HistoryReportService;
import com.lorvetro.galaxy.web.service.HiveService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Each endpoint triggers one EventService report, or the HistoryReportService refill, and returns an
 * empty string; HiveService is injected but not used.
 */
@RestController
@RequestMapping(value = "/test")
public class TestController {
    @Autowired
    HiveService hiveService;
    @Autowired
    HistoryReportService historyReportService;
    @Autowired
    EventService eventService;

    /**
     * Handles /test/get for any HTTP method, since no method is set.
     */
    @RequestMapping("get")
    public String get() throws Exception {
        eventService.EventKeyProtectionReport();
        // The empty string is sent whether or not the report produced data; only an exception
        // signals failure.
        return "";
    }

    @RequestMapping("get2")
    public String get2() throws Exception {
        eventService.EventsMonitorReport();
        return "";
    }

    @RequestMapping("get3")
    public String get3() throws Exception {
        eventService.EventsBlockReport();
        return "";
    }

    @RequestMapping("get4")
    public String get4() throws Exception {
        // Takes no request parameters, so what gets refilled is decided entirely inside the
        // service.
        historyReportService.ReplenishHistoryNtcPzHour();
        return "";
    }
}
