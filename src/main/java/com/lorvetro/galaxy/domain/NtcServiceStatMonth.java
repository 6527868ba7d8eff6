/*
 * Carries just a statId int on a BaseEntity row. toString prints it followed by the inherited
 * service, sum and reportTime.
 */
package com.lorvetro.galaxy.domain;

public class NtcServiceStatMonth extends BaseEntity<NtcServiceStatMonth> {
	private int statId;

	public int getStatId() {
		return statId;
	}

	public void setStatId(int statId) {
		this.statId = statId;
	}

	@Override
	public String toString() {
		return "NtcServiceStatMonth [statId=" + statId + ", service=" + service + ", sum=" + sum
				+ ", reportTime=" + reportTime + "]";
	}

}
