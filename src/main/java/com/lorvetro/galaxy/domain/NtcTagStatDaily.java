/*
 * Holds an int statId and an int tag on top of BaseEntity. toString appends the inherited service,
 * sum and reportTime after them.
 */
package com.lorvetro.galaxy.domain;

public class NtcTagStatDaily extends BaseEntity<NtcTagStatDaily> {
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
		return "NtcTagStatDaily [statId=" + statId + ", tag=" + tag + ", service=" + service + ", sum=" + sum
				+ ", reportTime=" + reportTime + "]";
	}

}
