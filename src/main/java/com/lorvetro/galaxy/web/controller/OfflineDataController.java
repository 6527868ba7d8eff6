/*
 * HTTP endpoints under /offline that each start one HiveService report and wait for it to finish;
 * the report's output never reaches the caller.
 */
package com.lorvetro.galaxy.web.controller;

import com.lorvetro.galaxy.web.service.HiveService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/offline")
public class OfflineDataController {
    @Autowired
    HiveService hiveService;

    @RequestMapping("pxy")
    public List<Map<String, Object>> get() throws Exception {
        hiveService.PxyTotalReport();
        // Returning null from a @RestController method yields an empty response body; exceptions
        // from the service propagate to Spring's error handling.
        return null;
    }

    @RequestMapping("audio")
    public List<Map<String, Object>> get2() throws Exception {
        hiveService.mmAudioReport();
        return null;
    }

    @RequestMapping("video")
    public List<Map<String, Object>> get3() throws Exception {
        hiveService.mmVideoReport();
        return null;
    }

    @RequestMapping("viop")
    public List<Map<String, Object>> get4() throws Exception {
        hiveService.mmVoipReport();
        return null;
    }

    @RequestMapping("pic")
    public List<Map<String, Object>> get5() throws Exception {
        hiveService.mmPicReport();
        return null;
    }
}
