/*
 * Holds a stat id and an integer entranceId over the fields of BaseEntity, the same shape as the
 * daily and monthly classes.
 */
package com.lorvetro.galaxy.domain;

public class NtcEntranceStatHour extends BaseEntity<NtcEntranceStatHour>{

    private int statId;

    private int entranceId;

    public int getStatId() {
        return statId;
    }

    public void setStatId(int statId) {
        this.statId = statId;
    }

    public int getEntranceId() {
        return entranceId;
    }

    public void setEntranceId(int entranceId) {
        this.entranceId = entranceId;
    }

    /**
     * Uses the label entrance_id, not entranceId, for the same field that the sibling classes
     * print in camel case.
     */
    @Override
    public String toString() {
        return "NtcEntranceStatHour [statId=" + statId + ", entrance_id=" + entranceId + ", service=" + service + ", sum="
                + sum + ", reportTime=" + reportTime + "]";
    }

    

    
}
