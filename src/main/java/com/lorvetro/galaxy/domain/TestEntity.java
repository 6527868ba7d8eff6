/*
 * Holds one traffic message as a mutable bean: its name, named long counters, free-form tags and a
 * timestamp in seconds, plus type, entranceId and time. None of these values is derived here;
 * every field is private and is read and written only through its getter and setter. The
 * Traffic*Statistic classes read keys such as IP from the type map when they copy an entity.
 */
package com.lorvetro.galaxy.domain;

import java.util.Date;
import java.util.Map;

/**
 * Kafka中的一条流量消息
 */
public class TestEntity {

    private String name;
    /**
     * The getter returns this same map object, so any change a caller makes to it is seen by every
     * other holder of this entity.
     */
    private Map<String, Long> fields;
    /**
     * Values are typed Object, so readers must cast them to the type they expect.
     */
    private Map<String, Object> tags;
    //秒
    private long timestamp;
    //由name拆分
    private Map<String, String> type;
    /**
     * Has no range check; it stays 0 when never set.
     */
    private int entranceId;
    //5分钟粒度的统计时间
    private Date time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, Long> getFields() {
        return fields;
    }

    public void setFields(Map<String, Long> fields) {
        this.fields = fields;
    }

    public Map<String, Object> getTags() {
        return tags;
    }

    public void setTags(Map<String, Object> tags) {
        this.tags = tags;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Map<String, String> getType() {
        return type;
    }

    public void setType(Map<String, String> type) {
        this.type = type;
    }

    public int getEntranceId() {
        return entranceId;
    }

    public void setEntranceId(int entranceId) {
        this.entranceId = entranceId;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
