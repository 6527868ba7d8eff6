/*
 * Parses a semicolon-separated list of key=value pairs into a map restricted to nine known keys,
 * and maps the host tag of a record to a numeric entrance id. Both methods log and fall back, to
 * null or 0, in place of throwing.
 */
package com.lorvetro.galaxy.utils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 拆分Name中的每个字段
 *
 */
public class ResolvType {
    protected static final Logger logger = LoggerFactory.getLogger(ResolvType.class);

    public static Map<String, String> getType(String name) {
        Map<String, String> type = null;
        // A blank or null name returns null without logging.
        if(StringUtils.isNotBlank(name)) {
            try {
                if (!name.contains("=")){
                    logger.error("Json格式解析异常,{}字段值错误:{}","Name",name);
                    return type;
                }
                // LinkedHashMap keeps the keys in the order they appear in the name.
                type = new LinkedHashMap<>();
                String[] split = name.split(";");
                for (int i = 0; i < split.length; i++) {
                    // A part with nothing after "=" leaves split2 with one element, the next line
                    // throws, and the catch rejects the whole name with null.
                    String[] split2 = split[i].split("=");
                    String key = split2[0];
                    String value = split2[1];
                    // Only the listed keys are kept; other keys are skipped, a repeated key keeps
                    // its last value, and for "a=b=c" only b is taken.
                    switch (key) {
                        case "IP":
                            type.put("IP", value);
                            break;
                        case "TRANS":
                            type.put("TRANS", value);
                            break;
                        case "PROTO_ID":
                            type.put("PROTO_ID", value);
                            break;
                        case "APP_ID":
                            type.put("APP_ID", value);
                            break;
                        case "OS_ID":
                            type.put("OS_ID", value);
                            break;
                        case "BS_ID":
                            type.put("BS_ID", value);
                            break;
                        case "WEB_ID":
                            type.put("WEB_ID", value);
                            break;
                        case "BEHAV_ID":
                            type.put("BEHAV_ID", value);
                            break;
                        case "DIR":
                            type.put("DIR", value);
                            break;
                    }
                }
                // The map is returned only when at least one known key was found, so a name such
                // as "FOO=1" gives null.
                if (null!=type.keySet()&&0!=type.keySet().size()) {
                    return type;
                }else {
                    return null;
                }
            }catch (Exception e){
                // Any exception while splitting, such as a part with no "=" at all, rejects the
                // whole name.
                logger.error("拆分Name值异常,Name值:'{}'\n异常原因:'{}'",name,e);
                return null;
            }
        }
        return type;
    }

    /**
     * 通过Json对象中“HOST”字段，判断并且返回数据所属入口
     */
    public static int getEntranceId(Map<String, Object> tags) {
        int entranceId=0;
        if(null!=tags&&tags.containsKey("host")){
            // The host value must match exactly, case included; any other value, or no host tag,
            // gives 0.
            if (tags.get("host").equals("ASTANA")){
                entranceId=1;
            }else if (tags.get("host").equals("ALMATY")){
                entranceId=2;
            }else {
                logger.error("Json中host字段没有对应的地方名,获取entranceId失败,已置为0");
            }
        }else{
            logger.error("Json中没有对应的host字段,获取entranceId失败,已置为0");
        }
        return entranceId;
    }
}
