/*
 * Holds a statId and a cfgId, both ints starting at 0, on top of BaseEntity. toString prints them
 * with the inherited service, sum and reportTime.
 */
package com.lorvetro.galaxy.domain;

public class NtcPzStatDaily extends BaseEntity<NtcPzStatDaily> {
	private int statId;
	private int cfgId;

	public int getStatId() {
		return statId;
	}

	public void setStatId(int statId) {
		this.statId = statId;
	}

	public int getCfgId() {
		return cfgId;
	}

	public void setCfgId(int cfgId) {
		this.cfgId = cfgId;
	}

	@Override
	public String toString() {
		return "NtcPzStatDaily [statId=" + statId + ", cfgId=" + cfgId + ", service=" + service + ", sum=" + sum
				+ ", reportTime=" + reportTime + "]";
	}

}
