/*
 * Traffic row keyed by a dIp string, adding nothing else to the entrance, device, link, packet,
 * byte and statTime fields inherited from TrafficBaseEntity.
 */
package com.lorvetro.galaxy.domain;

public class NtcDestIpStatistic extends TrafficBaseEntity<NtcDestIpStatistic> {
    private String dIp;

    public String getdIp() {
        return dIp;
    }

    public void setdIp(String dIp) {
        this.dIp = dIp;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("NtcDestIpStatistic{");
        // Only dIp is wrapped in single quotes, so a null value prints as 'null' while the numeric
        // fields print bare.
        sb.append("dIp='").append(dIp).append('\'');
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
