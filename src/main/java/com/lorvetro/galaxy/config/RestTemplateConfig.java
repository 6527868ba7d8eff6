/*
 * Builds a RestTemplate whose HTTP error responses go to a CustomErrorHandler instead of the
 * default handler, as a new instance on each call.
 */
package com.lorvetro.galaxy.config;

import com.lorvetro.galaxy.utils.CustomErrorHandler;

import org.springframework.web.client.RestTemplate;

public class RestTemplateConfig {

    /**
     * 出错时只由CustomErrorHandler记录日志的RestTemplate
     */
    public RestTemplate customRestTemplate() {
        RestTemplate restTemplate = new RestTemplate();
        restTemplate.setErrorHandler(new CustomErrorHandler());
        return restTemplate;
    }
}
