/*
 * Report row with the same fields and accessor spelling as MmAudioReport: a stat id, a pId string
 * and a log URI on top of BaseEntity.
 */
package com.lorvetro.galaxy.domain;

public class MmVideoReport extends BaseEntity<MmVideoReport>{

    private int statId;

    private String pId;

    private String logUri;

    public int getStatId() {
        return statId;
    }

    public void setStatId(int statId) {
        this.statId = statId;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getLogUri() {
        return logUri;
    }

    public void setLogUri(String logUri) {
        this.logUri = logUri;
    }

    /**
     * Own fields come first, then the inherited service, sum and reportTime, read directly as
     * protected fields.
     */
    @Override
    public String toString() {
        return "MmVideoReport [statId=" + statId + ", pId=" + pId + ", logUri=" + logUri + ", service=" + service
                + ", sum=" + sum + ", reportTime=" + reportTime + "]";
    }

   
}
