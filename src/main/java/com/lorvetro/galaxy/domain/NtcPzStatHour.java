/*
 * Holds the ints statId and cfgId on a BaseEntity row. Its accessors are spelled getstatId,
 * setstatId, getcfgId and setcfgId, so callers must use exactly those names.
 */
package com.lorvetro.galaxy.domain;

public class NtcPzStatHour extends BaseEntity<NtcPzStatHour> {
	private int statId;
	private int cfgId;

	public int getstatId() {
		return statId;
	}

	public void setstatId(int statId) {
		this.statId = statId;
	}

	public int getcfgId() {
		return cfgId;
	}

	public void setcfgId(int cfgId) {
		this.cfgId = cfgId;
	}

	@Override
	public String toString() {
		return "NtcPzStatHour [statId=" + statId + ", cfgId=" + cfgId + ", service=" + service + ", sum=" + sum
				+ ", reportTime=" + reportTime + "]";
	}

}
