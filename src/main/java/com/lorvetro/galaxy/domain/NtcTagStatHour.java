/*
 * Holds the ints statId and tag with plain accessors. toString also prints BaseEntity's service,
 * sum and reportTime.
 */
package com.lorvetro.galaxy.domain;

public class NtcTagStatHour extends BaseEntity<NtcTagStatHour> {
	private int statId;
	private int tag;

	public int getStatId() {
		return statId;
	}

	public void setStatId(int statId) {
		this.statId = statId;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	@Override
	public String toString() {
		return "NtcTagStatHour [statId=" + statId + ", tag=" + tag + ", service=" + service + ", sum=" + sum
				+ ", reportTime=" + reportTime + "]";
	}

}
