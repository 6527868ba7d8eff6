/*
 * Adds only an int statId to BaseEntity. toString prints it with the inherited service, sum and
 * reportTime.
 */
package com.lorvetro.galaxy.domain;

public class NtcServiceStatDaily extends BaseEntity<NtcServiceStatDaily> {
	private int statId;

	public int getStatId() {
		return statId;
	}

	public void setStatId(int statId) {
		this.statId = statId;
	}

	@Override
	public String toString() {
		return "NtcPzStatDaily [statId=" + statId + ",service=" + service + ", sum=" + sum
				+ ", reportTime=" + reportTime + "]";
	}

}
