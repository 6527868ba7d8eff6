/*
 * Traffic row for an app id carrying two long counts, sUnqNum and dUnqNum, on top of the entrance,
 * device, link, packet, byte and statTime fields inherited from TrafficBaseEntity.
 */
package com.lorvetro.galaxy.domain;

public class NtcAppStatistic extends TrafficBaseEntity<NtcAppStatistic> {


    private int appId;

    private long sUnqNum;

    private long dUnqNum;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    /**
     * The getsUnqNum and getdUnqNum spelling keeps the JavaBeans property names sUnqNum and
     * dUnqNum.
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
        // Appends in a fixed order, own fields then inherited ones; a field added to either class
        // shows up only once it is appended here.
        final StringBuffer sb = new StringBuffer("NtcAppStatistic{");
        sb.append("appId=").append(appId);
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
