/*
 * Sends an HTTP GET through one RestTemplate that is built when the class loads and shared by all
 * calls, and returns the body as a String. When params is given, it fills named URI template
 * variables.
 */
package com.lorvetro.galaxy.utils;

import com.lorvetro.galaxy.config.RestTemplateConfig;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.client.RestTemplate;

public class HttpUtils {
	protected final static Logger logger = LoggerFactory.getLogger(HttpUtils.class);
	private static RestTemplate restTemplate = new RestTemplateConfig().customRestTemplate();
	public static String getMessage(String url,Map<String, Object> params){
		String json = null;
		if(null != params){
			json = restTemplate.getForObject(url, String.class,params);
		}else{
			json = restTemplate.getForObject(url, String.class);
		}
		return json;
	}
	
}
