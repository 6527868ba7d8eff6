/*
 * Copies the shared fields through super.setEntity, then sets osId and bsId from typeValue for
 * keys OS_ID and BS_ID.
 */
package com.lorvetro.galaxy.domain;

/**
 * UA ID 统计
 */
public class TrafficUaStatistic extends TrafficBaseEntity<TrafficUaStatistic> {

    private long osId;
    private long bsId;

    @Override
    public void setEntity(TestEntity entity) {
        super.setEntity(entity);
        this.osId = typeValue(entity, "OS_ID");
        this.bsId = typeValue(entity, "BS_ID");
    }
}
