/*
 * Stat row pairing a stat id with an integer attribute type, plus BaseEntity's service, sum and
 * report time.
 */
package com.lorvetro.galaxy.domain;

public class NtcAttrTypeStatDaily extends BaseEntity<NtcAttrTypeStatDaily>  {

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
     * Prints attrType in camel case, as the Month class does, while the Hour class prints
     * attr_type.
     */
    @Override
    public String toString() {
        return "NtcAttrTypeStatDaily [statId=" + statId + ", attrType=" + attrType + ", service=" + service + ", sum="
                + sum + ", reportTime=" + reportTime + "]";
    }

    
    
    
}
