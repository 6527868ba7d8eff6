/*
 * Holds a statId and four long action counts (monitor, reject, replace and redirect) on top of
 * BaseEntity. toString appends the parent's service, sum and reportTime after them.
 */
package com.lorvetro.galaxy.domain;

public class PxyTotalReport extends BaseEntity<PxyTotalReport> {
	private int statId;
	private long monitorNum;// 监控数量
	private long rejectNum;// 拒绝事件数量
	private long replaceNum;// 替换数量
	private long redirectNum;// 重定向数量

	public int getStatId() {
		return statId;
	}

	public void setStatId(int statId) {
		this.statId = statId;
	}

	public long getMonitorNum() {
		return monitorNum;
	}

	public void setMonitorNum(long monitorNum) {
		this.monitorNum = monitorNum;
	}

	public long getRejectNum() {
		return rejectNum;
	}

	public void setRejectNum(long rejectNum) {
		this.rejectNum = rejectNum;
	}

	public long getReplaceNum() {
		return replaceNum;
	}

	public void setReplaceNum(long replaceNum) {
		this.replaceNum = replaceNum;
	}

	public long getRedirectNum() {
		return redirectNum;
	}

	public void setRedirectNum(long redirectNum) {
		this.redirectNum = redirectNum;
	}

	@Override
	public String toString() {
		// For a fresh object with statId 2, the output begins PxyTotalReport [statId=2,
		// monitorNum=0, rejectNum=0, replaceNum=0, redirectNum=0, and then shows the inherited
		// fields.
		return "PxyTotalReport [statId=" + statId + ", monitorNum=" + monitorNum + ", rejectNum=" + rejectNum
				+ ", replaceNum=" + replaceNum + ", redirectNum=" + redirectNum + ", service=" + service + ", sum="
				+ sum + ", reportTime=" + reportTime + "]";
	}
}
