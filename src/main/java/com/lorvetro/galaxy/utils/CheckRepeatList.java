/*
 * Cleans parsed entities before they are stored: filterList drops entities whose six numeric ids
 * all read as zero, and check merges entities sharing a key built from their type values and
 * entrance id by summing their field counters. Absent type values count as zero in both steps.
 * Merging changes the field maps of the entities passed in rather than building new ones.
 */
package com.lorvetro.galaxy.utils;

import com.lorvetro.galaxy.domain.TestEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据校验去重类
 */
public class CheckRepeatList {
    protected static final Logger logger = LoggerFactory.getLogger(CheckRepeatList.class);
    /**
     * 过滤无效数据 6个字段值全部为0的数据
     */
    public static List<TestEntity> filterList(List<TestEntity> list) {
        logger.info("入库ClickHouse,开始过滤无效数据");
        int num=0;
        List<TestEntity> listAdd = new ArrayList<>();
        long APP_ID=0L;
        long TRANS=0L;
        long PROTO_ID=0L;
        long WEB_ID=0L;
        long OS_ID=0L;
        long BS_ID=0L;
        // Each id absent from the type map counts as 0; a value that is not a whole number makes
        // parseLong throw, which ends the whole call.
        for (TestEntity entity:list) {
            APP_ID = Long.parseLong(entity.getType().get("APP_ID")==null?String.valueOf(0):entity.getType().get("APP_ID"));
            TRANS = Long.parseLong(entity.getType().get("TRANS")==null?String.valueOf(0):entity.getType().get("TRANS"));
            PROTO_ID = Long.parseLong(entity.getType().get("PROTO_ID")==null?String.valueOf(0):entity.getType().get("PROTO_ID"));
            WEB_ID = Long.parseLong(entity.getType().get("WEB_ID")==null?String.valueOf(0):entity.getType().get("WEB_ID"));
            OS_ID = Long.parseLong(entity.getType().get("OS_ID")==null?String.valueOf(0):entity.getType().get("OS_ID"));
            BS_ID = Long.parseLong(entity.getType().get("BS_ID")==null?String.valueOf(0):entity.getType().get("BS_ID"));
            // Keeps an entity when the six ids sum to anything but zero, e.g. APP_ID=7 with the
            // rest absent gives 7 and is kept.
            if (APP_ID+TRANS+PROTO_ID+WEB_ID+OS_ID+BS_ID!=0){
                listAdd.add(entity);
            }else{
                num++;
            }
        }
        logger.info("过滤无效数据结束,过滤{}条数据",num);
        return listAdd;
    }

    /**
     * 创建一个MAP集合，统计SOURCE群体，若有重复的累加入该群体元素，若没有，则放入集合
     */
    public static List<TestEntity> check(List<TestEntity> list){
        Map<String, TestEntity> dataMap = new HashMap<>();
        for (TestEntity entity : list) {
            String key = getKey(entity);
            // On a repeat key the later entity absorbs the earlier one's counters and takes its
            // slot, e.g. {n=3} then {n=4, m=1} leave the second entity holding {n=7, m=1}.
            if(dataMap.containsKey(key)){
                TestEntity oldEntity = dataMap.get(key);
                TestEntity addEntity = addProperty(oldEntity, entity);
                dataMap.put(key,addEntity);
            }else{
                dataMap.put(key,entity);
            }
        }
        // Output order follows the hash map, not the input order.
        return new ArrayList<>(dataMap.values());
    }

    /**
     * 将Type中各字段值与entranceId用"-"拼接成去重键
     */
    public static String getKey(TestEntity entity){

        String IP = entity.getType().get("IP")==null?"0":entity.getType().get("IP");
        String APP_ID = entity.getType().get("APP_ID")==null?"0":entity.getType().get("APP_ID");
        String TRANS  = entity.getType().get("TRANS")==null?"0":entity.getType().get("TRANS");
        String DIR  = entity.getType().get("DIR")==null?"0":entity.getType().get("DIR");
        String PROTO_ID  = entity.getType().get("PROTO_ID")==null?"0":entity.getType().get("PROTO_ID");
        String WEB_ID  = entity.getType().get("WEB_ID")==null?"0":entity.getType().get("WEB_ID");
        String OS_ID  = entity.getType().get("OS_ID")==null?"0":entity.getType().get("OS_ID");
        String BS_ID  = entity.getType().get("BS_ID")==null?"0":entity.getType().get("BS_ID");
        int entranceId = entity.getEntranceId();

        // A missing value and an explicit "0" give the same key part, and BEHAV_ID is not part of
        // the key, so entities differing only there are merged.
        return IP + "-" + APP_ID + "-" + TRANS + "-" + DIR + "-" + PROTO_ID+ "-" + WEB_ID
				+ "-" + OS_ID + "-" + BS_ID + "-" + entranceId;
    }

    /**
     * 合并重复群体
     */
    public static TestEntity addProperty(TestEntity oldEntity, TestEntity newEntity) {

        Map<String, Long> oldFields = oldEntity.getFields();

        Map<String, Long> newFields = newEntity.getFields();

        newEntity.setFields(addTo(newFields, oldFields));

        return newEntity;
    }

    /**
     * Adds each counter of plus into target in place and returns target itself; plus is left
     * unchanged.
     */
    public static Map<String, Long> addTo(Map<String, Long> target, Map<String, Long> plus) {

        /**
         * 只需遍历后者就行
         * 如果有与前者key值相同的就累加
         */
        Object[] os = plus.keySet().toArray();
        for(int i=0;i<os.length;i++){
            String key = (String) os[i];
            if (target.containsKey(key)) {
                target.put(key, target.get(key) + plus.get(key));
            } else {
                target.put(key, plus.get(key));
            }
        }

        return target;
    }


}
