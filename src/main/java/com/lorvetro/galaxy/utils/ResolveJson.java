/*
 * Turns raw JSON text into values for the traffic pipeline. parseJson reads one number from an
 * InfluxDB-style query response and returns 0 when the body is empty, contains the word error, or
 * cannot be read. JsonToBean converts each message into a TestEntity with Jackson. It drops
 * messages whose JSON or name cannot be parsed, and messages whose counters are absent or all
 * zero. For each kept entity it fills in the type map, the entrance id and the aligned time, and
 * it keeps entities in input order.
 */
package com.lorvetro.galaxy.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorvetro.galaxy.domain.TestEntity;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * json解析类
 * 
 */
public class ResolveJson {
	
	protected final static Logger logger = LoggerFactory.getLogger(ResolveJson.class);
	private static ObjectMapper objectMapper = new ObjectMapper();

	public static long parseJson(String json,String name) {
		// This parses before the error check. A null or empty body gives a null object, which
		// counts as a failure below.
		JSONObject parseObject = JSON.parseObject(json);
		long sum = 0;
		// Any occurrence of the text error anywhere in the body, even inside data, counts as a
		// failure and returns 0.
		if(null == parseObject || json.contains("error")){
			logger.error("[{}]访问InfluxDb出现异常,错误Message为:{}",name,json);
			return sum;
		}
		JSONArray results = parseObject.getJSONArray("results");

		// A missing results array makes the loop throw NullPointerException, which the catch below
		// logs before 0 is returned.
		try {
			for (Object object : results) {
				JSONObject result = (JSONObject) object;
				if(!result.containsKey("series")){
					logger.warn("[{}]解析失败,可能出现的原因{},Json为:{}",name,"没有key值[series]",json);
					// Returns the value found so far and skips all later results.
					return sum;
				}
				JSONArray series = result.getJSONArray("series");

				for (Object object2 : series) {
					JSONObject seriesItem = (JSONObject) object2;
					if(!seriesItem.containsKey("values")){
						logger.warn("[{}]解析失败,可能出现的原因{},Json为:{}",name,"没有key值[values]",json);
						// break skips only the remaining series of this result; later results are
						// still read.
						break;
					}
					JSONArray values = seriesItem.getJSONArray("values");

					for (Object object3 : values) {
						JSONArray row = (JSONArray) object3;
						Object[] columns = row.toArray();
						if (null != columns[1]) {
							// Column 1 of each row is read, and each row overwrites sum, so the
							// last non-null row wins: rows [t1,5] and [t2,7] give 7. A non-integer
							// such as 7.0 makes parseLong throw, and the catch keeps the previous
							// value.
							sum = Long.parseLong(columns[1].toString());
						}
					}

				}

			}
		} catch (Exception e) {
			logger.error("Json解析出现异常,可能出现的原因{}",e.getMessage());
		}
		return sum;
	}

    /**
     * json转java对象
     */
    public static List<TestEntity> JsonToBean(List<String> list) {
        List<TestEntity> entityList = new LinkedList<>();
        TestEntity readValue=null;
        logger.info("开始解析Json和校验公共字段值有效性");
        for (String message:list) {
            try{
                //JSON字符串转对象
                readValue = objectMapper.readValue(message, TestEntity.class);
            }
            catch (Exception e) {
                logger.error("JSON字符串转对象出现异常,解析数据为:[{}],可能的原因是\n {} ",message,e);
                continue;
            }
            if(null!=readValue){
                long sum=0;
                //校验公共字段有效性
                if (null!=readValue.getFields()){
                    Map<String, Long> fields = readValue.getFields();
                    long C2S_BYTES_sum=0L;
                    long C2S_PKTS_sum =0L;
                    long LINKS_sum   =0L;
                    long S2C_BYTES_sum=0L;
                    long S2C_PKTS_sum =0L;
                    if (fields.containsKey("C2S_BYTES_sum")&&null!=fields.get("C2S_BYTES_sum")){
                        C2S_BYTES_sum=fields.get("C2S_BYTES_sum");
                    }else {
                        // Missing or null counters are written back as 0 into the entity's own
                        // map, so TrafficBaseEntity.setEntity can later unbox all five.
                        fields.put("C2S_BYTES_sum",0L);
                    }
                    if (fields.containsKey("C2S_PKTS_sum")&&null!=fields.get("C2S_PKTS_sum")){
                        C2S_PKTS_sum =fields.get("C2S_PKTS_sum");
                    }else {
                        fields.put("C2S_PKTS_sum",0L);
                    }
                    if (fields.containsKey("LINKS_sum")&&null!=fields.get("LINKS_sum")){
                        LINKS_sum    =fields.get("LINKS_sum"   );
                    }else {
                        fields.put("LINKS_sum",0L);
                    }
                    if (fields.containsKey("S2C_BYTES_sum")&&null!=fields.get("S2C_BYTES_sum")){
                        S2C_BYTES_sum=fields.get("S2C_BYTES_sum");
                    }else {
                        fields.put("S2C_BYTES_sum",0L);
                    }
                    if (fields.containsKey("S2C_PKTS_sum")&&null!=fields.get("S2C_PKTS_sum")){
                        S2C_PKTS_sum =fields.get("S2C_PKTS_sum");
                    }else {
                        fields.put("S2C_PKTS_sum",0L);
                    }
                    // The total mixes bytes, packets and links. It is used only to drop messages
                    // whose five counters are all 0.
                    sum=C2S_BYTES_sum+C2S_PKTS_sum+LINKS_sum+S2C_BYTES_sum+S2C_PKTS_sum;
                    if (0==sum){
                        logger.warn("过滤无效公共字段Fields全部为0,消费数据为{}",message);
                        continue;
                    }
                }else {
                    logger.error("公共字段Fields解析异常,消费数据为{}",message);
                    continue;
                }
                //过滤 解析Name字符串
                Map<String, String> type = ResolvType.getType(readValue.getName());
                if(null!=type){
                    readValue.setType(type);
                }else {
                    logger.warn("解析Name字段出现异常,消费数据为{}",message);
                    continue;
                }
                //通过Json对象中“HOST”字段，判断并且返回数据所属入口
                Map<String, Object> tags = readValue.getTags();
                int entranceId = ResolvType.getEntranceId(tags);
                readValue.setEntranceId(entranceId);
                //严格5分钟粒度
                Date date = DateUtils.getFormatMinute(readValue.getTimestamp()*1000L);
                readValue.setTime(date);

                entityList.add(readValue);

            }else{
                logger.error("Json格式解析异常,消费数据为{}",message);
            }
        }
        return entityList;
    }
}
