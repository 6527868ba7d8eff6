/*
 * Copies the shared fields through super.setEntity, then stores typeValue for key PROTO_ID as
 * protoId.
 */
package com.lorvetro.galaxy.domain;

/**
 * 协议ID 统计
 */
public class TrafficProtocolStatistic extends TrafficBaseEntity<TrafficProtocolStatistic> {

    private long protoId;

    @Override
    public void setEntity(TestEntity entity) {
        super.setEntity(entity);
        this.protoId = typeValue(entity, "PROTO_ID");
    }
}
