/*
 * Overrides RestTemplate's default error handling so that an error status only logs its code and
 * text. No exception is raised, and the caller receives the response body.
 */
package com.lorvetro.galaxy.utils;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.web.client.DefaultResponseErrorHandler;

public class CustomErrorHandler extends DefaultResponseErrorHandler {

	protected final static Logger logger = LoggerFactory.getLogger(CustomErrorHandler.class);
	
	@Override
	public void handleError(ClientHttpResponse response) throws IOException {
		logger.error("访问InfluxDb出现异常，Error code: [{}],StatusText:[{}]",response.getStatusCode(), response.getStatusText());
	}
}
