/*
 * Stat row with a stat id and an integer entranceId added to the service, sum and report time
 * inherited from BaseEntity.
 */
package com.lorvetro.galaxy.domain;

public class NtcEntranceStatMonth extends BaseEntity<NtcEntranceStatMonth>{
    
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
     * Output differs from that of NtcEntranceStatDaily only in the class name at the start.
     */
    @Override
    public String toString() {
        return "NtcEntranceStatMonth [statId=" + statId + ", entranceId=" + entranceId + ", service=" + service + ", sum="
                + sum + ", reportTime=" + reportTime + "]";
    }

    
}
