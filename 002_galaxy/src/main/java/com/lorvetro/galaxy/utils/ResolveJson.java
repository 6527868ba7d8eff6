package com.lorvetro.galaxy.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * json解析类
 * 
 */
public class ResolveJson {
	
	protected final static Logger logger = LoggerFactory.getLogger(ResolveJson.class);

	public static long parseJson(String json,String name) {
		// This parses before the error check. Null or malformed JSON gives a null object, and the
		// getJSONArray call below then throws.
		JSONObject parseObject = JSON.parseObject(json);
		long sum = 0;
		// Any response containing the text "error", even inside data, counts as a failure and
		// returns 0.
		if(null != json && json.contains("error")){
			logger.error("[{}]访问InfluxDb出现异常,错误Message为:{}",name,json);
			return sum;
		}
		JSONArray results = parseObject.getJSONArray("results");

		try {
			for (Object object : results) {
				JSONObject jsonObjectone = (JSONObject) object;
				if(!jsonObjectone.containsKey("series")){
					logger.warn("[{}]解析失败,可能出现的原因{},Json为:{}",name,"没有key值[series]",json);
					return sum;
				}
				JSONArray series = jsonObjectone.getJSONArray("series");

				for (Object object2 : series) {
					JSONObject jsonObjecttwo = (JSONObject) object2;
					if(!jsonObjecttwo.containsKey("values")){
						logger.warn("[{}]解析失败,可能出现的原因{},Json为:{}",name,"没有key值[values]",json);
						break;
					}
					JSONArray values = jsonObjecttwo.getJSONArray("values");

					for (Object object3 : values) {
						JSONArray jsonObjectthree = (JSONArray) object3;
						Object[] array2 = jsonObjectthree.toArray();
						if (null != array2[1]) {
							// Each row overwrites sum instead of adding to it, so the column-1
							// value of the last row is returned.
							sum = Long.parseLong(array2[1].toString());
						}
					}

				}

			}
		} catch (Exception e) {
			// On a parse or cast failure, whatever sum already held is returned.
			logger.error("Json解析出现异常,可能出现的原因{}",e.getMessage());
		}
		return sum;
	}
}
