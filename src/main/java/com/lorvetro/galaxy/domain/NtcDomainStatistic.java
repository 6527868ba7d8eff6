/*
 * Traffic row for a domain id with two long counts, sUnqNum and dUnqNum, built like
 * NtcAppStatistic with domainId in place of appId over the fields of TrafficBaseEntity.
 */
package com.lorvetro.galaxy.domain;

public class NtcDomainStatistic extends TrafficBaseEntity<NtcDomainStatistic> {
    private int domainId;

    private long sUnqNum;

    private long dUnqNum;

    public int getDomainId() {
        return domainId;
    }

    public void setDomainId(int domainId) {
        this.domainId = domainId;
    }

    /**
     * Lower-case s and d after get keep the JavaBeans property names sUnqNum and dUnqNum.
     */
    public long getsUnqNum() {
        return sUnqNum;
    }

    public void setsUnqNum(long sUnqNum) {
        this.sUnqNum = sUnqNum;
    }

    public long getdUnqNum() {
        return dUnqNum;
    }

    public void setdUnqNum(long dUnqNum) {
        this.dUnqNum = dUnqNum;
    }

    @Override
    public String toString() {
        // Own fields are appended before the inherited entrance, device, link, packet, byte and
        // statTime fields, in the same order NtcAppStatistic uses.
        final StringBuffer sb = new StringBuffer("NtcDomainStatistic{");
        sb.append("domainId=").append(domainId);
        sb.append(", sUnqNum=").append(sUnqNum);
        sb.append(", dUnqNum=").append(dUnqNum);
        sb.append(", entranceId=").append(entranceId);
        sb.append(", deviceId=").append(deviceId);
        sb.append(", linkNum=").append(linkNum);
        sb.append(", c2sPktNum=").append(c2sPktNum);
        sb.append(", s2cPktNum=").append(s2cPktNum);
        sb.append(", c2sByteLen=").append(c2sByteLen);
        sb.append(", s2cByteLen=").append(s2cByteLen);
        sb.append(", statTime=").append(statTime);
        sb.append('}');
        return sb.toString();
    }
}
