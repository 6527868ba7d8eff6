/*
 * Shared columns for the report rows that extend it: an integer service code, a long sum and a
 * report time. Subclasses read these protected fields directly when building their toString text.
 */
package com.lorvetro.galaxy.domain;

import java.io.Serializable;
import java.util.Date;

public class BaseEntity<T> implements Serializable{

    private static final long serialVersionUID = 1L;

    protected int service;

    protected long sum;

    /**
     * The getter and setter pass the same Date reference through, so mutating it outside changes
     * this entity.
     */
    protected Date reportTime;

    public int getService() {
        return service;
    }

    public void setService(int service) {
        this.service = service;
    }

    public long getSum() {
        return sum;
    }

    public void setSum(long sum) {
        this.sum = sum;
    }

    public Date getReportTime() {
        return reportTime;
    }

    public void setReportTime(Date reportTime) {
        this.reportTime = reportTime;
    }

    @Override
    public String toString() {
        return "BaseEntity [service=" + service + ", sum=" + sum + ", reportTime=" + reportTime + "]";
    }

    
}
