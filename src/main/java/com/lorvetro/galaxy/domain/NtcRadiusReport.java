/*
 * Pairs a framedIp string with an account string under an int statId. Both strings stay null until
 * set, and toString prints them that way, followed by BaseEntity's service, sum and reportTime.
 */
package com.lorvetro.galaxy.domain;

public class NtcRadiusReport extends BaseEntity<NtcRadiusReport> {
	private int statId;
	private String framedIp;
	private String account;

	public int getStatId() {
		return statId;
	}

	public void setStatId(int statId) {
		this.statId = statId;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getFramedIp() {
		return framedIp;
	}

	public void setFramedIp(String framedIp) {
		this.framedIp = framedIp;
	}

	@Override
	public String toString() {
		return "NtcRadiusReport [statId=" + statId + ", framedIp=" + framedIp + ", account=" + account + ", service="
				+ service + ", sum=" + sum + ", reportTime=" + reportTime + "]";
	}

}
