/*
 * Holds one row keyed by the ints statId and lwhh, both 0 until set. toString adds the service,
 * sum and reportTime fields inherited from BaseEntity.
 */
package com.lorvetro.galaxy.domain;

public class NtcLwhhStatDaily extends BaseEntity<NtcLwhhStatDaily>{
	private int statId;
	private int lwhh;
	public int getStatId() {
		return statId;
	}
	public void setStatId(int statId) {
		this.statId = statId;
	}
	public int getLwhh() {
		return lwhh;
	}
	public void setLwhh(int lwhh) {
		this.lwhh = lwhh;
	}
	@Override
	public String toString() {
		return "NtcLwhhStatHour [statId=" + statId + ", lwhh=" + lwhh + ", service=" + service + ", sum=" + sum + ", reportTime=" + reportTime + "]";
	}

}
