/*
 * Adds eight dimension fields to the traffic counters of TrafficBaseEntity: an address-type string
 * and seven int ids for transport, direction, app, protocol, domain, operating system and browser.
 * A single row therefore carries both the dimension values and the counters. The getters and
 * setters copy values in and out unchanged. toString prints the eight dimensions first, then the
 * inherited entranceId, deviceId, linkNum, packet and byte counts and statTime.
 */
package com.lorvetro.galaxy.domain;

/*
 * 流量多纬度流量统计
 */
public class NtcTrafficNetworkStatistic extends TrafficBaseEntity<NtcTrafficNetworkStatistic> {

    private String addrType;    //ipv4或者ipv6
    private int transType;      //传输层协议类型
    private int direction;      //流量的转发方向
    private int appId;          //应用程序类型编号
    private int protoId;        //应用协议类型编号
    private int domainId;       //应用域名ID
    private int osId;            //操作系统ID
    private int bsId;             //浏览器ID

    public String getAddrType() {
        return addrType;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public int getTransType() {
        return transType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getProtoId() {
        return protoId;
    }

    public void setProtoId(int protoId) {
        this.protoId = protoId;
    }

    public int getDomainId() {
        return domainId;
    }

    public void setDomainId(int domainId) {
        this.domainId = domainId;
    }

    public int getOsId() {
        return osId;
    }

    public void setOsId(int osId) {
        this.osId = osId;
    }

    public int getBsId() {
        return bsId;
    }

    public void setBsId(int bsId) {
        this.bsId = bsId;
    }

    @Override
    public String toString() {
        // Output uses braces. For example, an addrType of ipv4 with nothing else set gives
        // NtcTrafficNetworkStatistic{addrType='ipv4', transType=0, direction=0, ...}.
        final StringBuffer sb = new StringBuffer("NtcTrafficNetworkStatistic{");
        // addrType is the only string dimension and the only one quoted, so an unset value prints
        // as addrType='null'.
        sb.append("addrType='").append(addrType).append('\'');
        sb.append(", transType=").append(transType);
        sb.append(", direction=").append(direction);
        sb.append(", appId=").append(appId);
        sb.append(", protoId=").append(protoId);
        sb.append(", domainId=").append(domainId);
        sb.append(", osId=").append(osId);
        sb.append(", bsId=").append(bsId);
        // From here on the values are fields of TrafficBaseEntity. Renaming any of them there
        // means renaming them here too, or this method stops compiling.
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
