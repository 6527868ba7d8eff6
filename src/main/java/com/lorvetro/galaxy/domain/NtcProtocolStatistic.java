/*
 * Adds a protocol id and two long counts, sUnqNum and dUnqNum, to the traffic fields of
 * TrafficBaseEntity. toString prints the entranceId, deviceId, link, packet, byte and statTime
 * values of that parent after its own fields.
 */
package com.lorvetro.galaxy.domain;

/*
 * 协议流量统计
 * 
 */
public class NtcProtocolStatistic extends TrafficBaseEntity<NtcProtocolStatistic> {

	private int protoId;
	private long sUnqNum;
	private long dUnqNum;

	public int getProtoId() {
		return protoId;
	}

	public void setProtoId(int protoId) {
		this.protoId = protoId;
	}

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
		// Builds the text in a local buffer that holds braces rather than brackets. For example,
		// protoId 6 with nothing else set gives NtcProtocolStatistic{protoId=6, sUnqNum=0,
		// dUnqNum=0, ...}.
		final StringBuffer sb = new StringBuffer("NtcProtocolStatistic{");
		sb.append("protoId=").append(protoId);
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
