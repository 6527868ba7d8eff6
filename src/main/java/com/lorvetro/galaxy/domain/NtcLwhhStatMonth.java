/*
 * Holds a statId and an lwhh int on a BaseEntity row. toString prints both, then the parent's
 * service, sum and reportTime.
 */
package com.lorvetro.galaxy.domain;

public class NtcLwhhStatMonth extends BaseEntity<NtcLwhhStatMonth>{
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
		return "NtcLwhhStatMonth [statId=" + statId + ", lwhh=" + lwhh + ", service=" + service + ", sum=" + sum + ", reportTime=" + reportTime + "]";
	}

}
