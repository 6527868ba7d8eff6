/*
 * Holds one summary row keyed by statId and stamped with reportTime. The row covers event counts,
 * packet and byte totals in each direction, bps and pps rates, and connection counts. Unlike the
 * other classes shown, it extends no base class, so it declares its own reportTime and has no
 * service or sum fields. Every counter is a long that starts at 0, and the accessors pass values
 * in and out with no checks.
 */
package com.lorvetro.galaxy.domain;

import java.util.Date;

public class NtcTotalReport {
	private int statId;
	private long rejectNum; // 拒绝事件数量
	private long monitorNum; // 监控事件数量
	private long c2sPktNum; // c2s 数据包数量
	private long s2cPktNum; // s2c 数据包数量
	private long c2sByteLen; // c2s 字节数量
	private long s2cByteLen; // s2c 字节数量
	private long bps; // 流量Bit
	private long pps; // 流量包数
	private long newUniConnNum; // 新建链接数量
	private long closeConnNum; // 关闭数量
	private long dropConnNum; // 丢弃数量
	private long loopConnNum; // 循环链接数量

	/**
	 * Declared here because the class has no parent to supply it. The setter keeps the caller's
	 * Date object itself rather than a copy.
	 */
	private Date reportTime;

	public int getStatId() {
		return statId;
	}

	public void setStatId(int statId) {
		this.statId = statId;
	}

	public long getRejectNum() {
		return rejectNum;
	}

	public void setRejectNum(long rejectNum) {
		this.rejectNum = rejectNum;
	}

	public long getMonitorNum() {
		return monitorNum;
	}

	public void setMonitorNum(long monitorNum) {
		this.monitorNum = monitorNum;
	}

	public long getC2sPktNum() {
		return c2sPktNum;
	}

	public void setC2sPktNum(long c2sPktNum) {
		this.c2sPktNum = c2sPktNum;
	}

	public long getS2cPktNum() {
		return s2cPktNum;
	}

	public void setS2cPktNum(long s2cPktNum) {
		this.s2cPktNum = s2cPktNum;
	}

	public long getC2sByteLen() {
		return c2sByteLen;
	}

	public void setC2sByteLen(long c2sByteLen) {
		this.c2sByteLen = c2sByteLen;
	}

	public long getS2cByteLen() {
		return s2cByteLen;
	}

	public void setS2cByteLen(long s2cByteLen) {
		this.s2cByteLen = s2cByteLen;
	}

	public long getNewUniConnNum() {
		return newUniConnNum;
	}

	public void setNewUniConnNum(long newUniConnNum) {
		this.newUniConnNum = newUniConnNum;
	}

	public long getCloseConnNum() {
		return closeConnNum;
	}

	public void setCloseConnNum(long closeConnNum) {
		this.closeConnNum = closeConnNum;
	}

	public long getDropConnNum() {
		return dropConnNum;
	}

	public long getBps() {
		return bps;
	}

	public void setBps(long bps) {
		this.bps = bps;
	}

	public long getPps() {
		return pps;
	}

	public void setPps(long pps) {
		this.pps = pps;
	}

	/**
	 * This setter sits apart from its getter, after the pps accessors, but both work on
	 * dropConnNum.
	 */
	public void setDropConnNum(long dropConnNum) {
		this.dropConnNum = dropConnNum;
	}

	public long getLoopConnNum() {
		return loopConnNum;
	}

	public void setLoopConnNum(long loopConnNum) {
		this.loopConnNum = loopConnNum;
	}

	public Date getReportTime() {
		return reportTime;
	}

	public void setReportTime(Date reportTime) {
		this.reportTime = reportTime;
	}

	@Override
	public String toString() {
		// Prints statId, the twelve long counters and reportTime in declaration order. For
		// example, a fresh object with statId 1 gives statId=1, rejectNum=0, and so on up to
		// reportTime=null.
		return "NtcTotalReport [statId=" + statId + ", rejectNum=" + rejectNum + ", monitorNum=" + monitorNum + ", c2sPktNum=" + c2sPktNum + ", s2cPktNum=" + s2cPktNum
				+ ", c2sByteLen=" + c2sByteLen + ", s2cByteLen=" + s2cByteLen + ", bps=" + bps + ", pps=" + pps + ", newUniConnNum=" + newUniConnNum
				+ ", closeConnNum=" + closeConnNum + ", dropConnNum=" + dropConnNum + ", loopConnNum=" + loopConnNum + ", reportTime=" + reportTime + "]";
	}

	
}
