/*
 * Carries per-task counts for ip, http, mail, vedio and agent traffic, plus the task's id, name
 * and time, through paired getters and setters. toString also reads service and reportTime, which
 * are declared in BaseEntity rather than in this class.
 */
package com.lorvetro.galaxy.domain;

import java.util.Date;

/*
 * 监控取证统计
 * 
 */
public class NtcEventsMonitorAndBlock extends BaseEntity<NtcEventsMonitorAndBlock> {

	private int taskId;
	private long ipNum;
	private long httpNum;
	private long mailNum;
	private long vedioNum;
	private long agentNum;
	private Date taskTime;
	private String taskName;

	public int getTaskId() {
		return taskId;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	public long getIpNum() {
		return ipNum;
	}

	public void setIpNum(long ipNum) {
		this.ipNum = ipNum;
	}

	public long getHttpNum() {
		return httpNum;
	}

	public void setHttpNum(long httpNum) {
		this.httpNum = httpNum;
	}

	public long getMailNum() {
		return mailNum;
	}

	public void setMailNum(long mailNum) {
		this.mailNum = mailNum;
	}

	public long getVedioNum() {
		return vedioNum;
	}

	public void setVedioNum(long vedioNum) {
		this.vedioNum = vedioNum;
	}

	public long getAgentNum() {
		return agentNum;
	}

	public void setAgentNum(long agentNum) {
		this.agentNum = agentNum;
	}

	public Date getTaskTime() {
		return taskTime;
	}

	/**
	 * Stores the given Date reference as is, so the caller and this object share one instance.
	 */
	public void setTaskTime(Date taskTime) {
		this.taskTime = taskTime;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	@Override
	public String toString() {
		// Prints the fields in declaration order and then the inherited service and reportTime.
		// For example, a fresh object with taskId 7 prints taskId=7, ipNum=0, httpNum=0 and so on,
		// with taskTime=null and taskName=null.
		return "EventsMonitorAndBlock [taskId=" + taskId + ", ipNum=" + ipNum + ", httpNum=" + httpNum + ", mailNum=" + mailNum + ", vedioNum=" + vedioNum
				+ ", agentNum=" + agentNum + ", taskTime=" + taskTime + ", taskName=" + taskName + ", service=" + service + ", reportTime=" + reportTime + "]";
	}
}
