/*
 * Copies the shared fields through super.setEntity, then stores typeValue for key APP_ID as appId.
 */
package com.lorvetro.galaxy.domain;

/**
 * 应用ID 统计
 */
public class TrafficAppStatistic extends TrafficBaseEntity<TrafficAppStatistic> {

    private long appId;

    @Override
    public void setEntity(TestEntity entity) {
        super.setEntity(entity);
        this.appId = typeValue(entity, "APP_ID");
    }
}
