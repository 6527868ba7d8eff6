/*
 * Stat row pairing a stat id with an integer entranceId, plus BaseEntity's service, sum and report
 * time.
 */
package com.lorvetro.galaxy.domain;

public class NtcEntranceStatDaily extends BaseEntity<NtcEntranceStatDaily>{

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
     * Prints entranceId in camel case like the Month class, while the Hour class prints
     * entrance_id.
     */
    @Override
    public String toString() {
        return "NtcEntranceStatDaily [statId=" + statId + ", entranceId=" + entranceId + ", service=" + service + ", sum="
                + sum + ", reportTime=" + reportTime + "]";
    }

    

    
}
