/*
 * Tags a TrafficBaseEntity row with the string subscribe_id, reached through getSubscribe_id and
 * setSubscribe_id. toString renders every field on one line inside braces.
 */
package com.lorvetro.galaxy.domain;

/*
 * 用户流量统计
 * 
 */
public class NtcSubscriberIdStatistic extends TrafficBaseEntity<NtcSubscriberIdStatistic> {

	private String subscribe_id;

	public String getSubscribe_id() {
		return subscribe_id;
	}

	public void setSubscribe_id(String subscribe_id) {
		this.subscribe_id = subscribe_id;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("NtcSubscriberIdStatistic{");
		// The id is single-quoted, so an object whose id was never set prints subscribe_id='null'.
		sb.append("subscribe_id='").append(subscribe_id).append('\'');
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
