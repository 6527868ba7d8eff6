/*
 * Holds the same fields as NtcAttrTypeStatDaily: a stat id and an integer attribute type on top of
 * BaseEntity.
 */
package com.lorvetro.galaxy.domain;

public class NtcAttrTypeStatHour extends BaseEntity<NtcAttrTypeStatHour> {
    
    private int statId;

    private int attrType;

    public int getStatId() {
        return statId;
    }

    public void setStatId(int statId) {
        this.statId = statId;
    }

    public int getAttrType() {
        return attrType;
    }

    public void setAttrType(int attrType) {
        this.attrType = attrType;
    }

    /**
     * The attr_type label here differs from the attrType label of the Daily and Month classes, so
     * log searches must try both.
     */
    @Override
    public String toString() {
        return "NtcAttrTypeStatHour [statId=" + statId + ", attr_type=" + attrType + ", service=" + service + ", sum="
                + sum + ", reportTime=" + reportTime + "]";
    }

    
}
