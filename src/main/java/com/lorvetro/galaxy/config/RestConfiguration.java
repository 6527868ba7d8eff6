/*
 * Exposes a RestTemplate built from Boot's auto-configured RestTemplateBuilder, so customizers and
 * message converters registered on that builder carry over to it.
 */
package com.lorvetro.galaxy.config;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

@Configuration
public class RestConfiguration {

    @Autowired
    RestTemplateBuilder builder;

    @Bean
    public RestTemplate restTemplate() {
        return builder.build();
    }


}
