/*
 * Copies the shared fields through super.setEntity, then takes addrType as the raw IP entry of the
 * type map and transType from typeValue for TRANS.
 */
package com.lorvetro.galaxy.domain;

/**
 * 网站IP 统计
 */
public class TrafficTransStatistic extends TrafficBaseEntity<TrafficTransStatistic> {

    private String addrType;
    private long transType;

    @Override
    public void setEntity(TestEntity entity) {
        super.setEntity(entity);
        this.addrType = entity.getType().get("IP");
        this.transType = typeValue(entity, "TRANS");
    }
}
