/*
 * Adds a single int statId to BaseEntity. toString shows it alongside the inherited service, sum
 * and reportTime.
 */
package com.lorvetro.galaxy.domain;

public class NtcServiceStatHour extends BaseEntity<NtcServiceStatHour> {
	private int statId;

	public int getStatId() {
		return statId;
	}

	public void setStatId(int statId) {
		this.statId = statId;
	}

	@Override
	public String toString() {
		return "NtcPzStatDaily [statId=" + statId + ", service=" + service + ", sum=" + sum
				+ ", reportTime=" + reportTime + "]";
	}

}
