/*
 * Copies the shared fields through super.setEntity, then stores typeValue for key WEB_ID as
 * domainId.
 */
package com.lorvetro.galaxy.domain;

/**
 * 网站ID 统计
 */
public class TrafficHttpStatistic extends TrafficBaseEntity<TrafficHttpStatistic> {

    private long domainId;

    @Override
    public void setEntity(TestEntity entity) {
        super.setEntity(entity);
        this.domainId = typeValue(entity, "WEB_ID");
    }
}
