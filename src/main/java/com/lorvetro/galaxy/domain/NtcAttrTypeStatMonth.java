/*
 * Stat row with a stat id and an integer attribute type added to the inherited service, sum and
 * report time.
 */
package com.lorvetro.galaxy.domain;

public class NtcAttrTypeStatMonth extends BaseEntity<NtcAttrTypeStatMonth> {
    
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
     * The format matches the toString of NtcAttrTypeStatDaily apart from the class name in front.
     */
    @Override
    public String toString() {
        return "NtcAttrTypeStatMonth [statId=" + statId + ", attrType=" + attrType + ", service=" + service + ", sum="
                + sum + ", reportTime=" + reportTime + "]";
    }

}
