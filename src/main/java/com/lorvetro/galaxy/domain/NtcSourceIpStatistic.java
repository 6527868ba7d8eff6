/*
 * Tags a TrafficBaseEntity row with a source IP string, sIp. toString prints that string together
 * with the inherited entrance, device, link, packet, byte and time fields.
 */
package com.lorvetro.galaxy.domain;

/*
 * 源IP流量统计
 * 
 */
public class NtcSourceIpStatistic extends TrafficBaseEntity<NtcSourceIpStatistic> {

	private String sIp;

	public String getsIp() {
		return sIp;
	}

	public void setsIp(String sIp) {
		this.sIp = sIp;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("NtcSourceIpStatistic{");
		// The IP is wrapped in single quotes, so an unset value shows as sIp='null'.
		sb.append("sIp='").append(sIp).append('\'');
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
