/*
 * Holds one task's row of counters: four long tallies with a task id, name and time, read and
 * written through plain getters and setters, plus a toString for logs. It extends BaseEntity, and
 * toString also prints that parent's reportTime field, so the field must stay visible to this
 * subclass.
 */
package com.lorvetro.galaxy.domain;

import java.util.Date;

/*
 * 任务
 * 
 */
public class NtcEventKeyProtection extends BaseEntity<NtcEventKeyProtection> {

	private int taskId;
	private long letterNum;
	private long configNum;
	private long monitorNum;
	private long controlNum;
	private Date taskTime;
	private String taskName;

	public int getTaskId() {
		return taskId;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	public long getLetterNum() {
		return letterNum;
	}

	public void setLetterNum(long letterNum) {
		this.letterNum = letterNum;
	}

	public long getConfigNum() {
		return configNum;
	}

	public void setConfigNum(long configNum) {
		this.configNum = configNum;
	}

	public long getMonitorNum() {
		return monitorNum;
	}

	public void setMonitorNum(long monitorNum) {
		this.monitorNum = monitorNum;
	}

	public long getControlNum() {
		return controlNum;
	}

	public void setControlNum(long controlNum) {
		this.controlNum = controlNum;
	}

	public Date getTaskTime() {
		return taskTime;
	}

	/**
	 * Keeps the caller's Date object itself rather than a copy, so later changes to that object
	 * show up here.
	 */
	public void setTaskTime(Date taskTime) {
		this.taskTime = taskTime;
	}

	@Override
	public String toString() {
		// Unset numbers print as 0 and an unset name or time as null, because string concatenation
		// renders a null reference as the word null.
		return "NtcEventKeyProtection [taskId=" + taskId + ", letterNum=" + letterNum + ", configNum=" + configNum + ", monitorNum=" + monitorNum + ", controlNum="
				+ controlNum + ", taskTime=" + taskTime + ", taskName=" + taskName + ", reportTime=" + reportTime + "]";
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

}
