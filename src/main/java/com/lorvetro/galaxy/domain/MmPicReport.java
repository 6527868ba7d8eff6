/*
 * Report row adding a stat id, a pId string and a log URI to BaseEntity's service, sum and report
 * time.
 */
package com.lorvetro.galaxy.domain;

public class MmPicReport extends BaseEntity<MmPicReport>{

    private int statId;

    private String pId;

    private String logUri;

    public int getStatId() {
        return statId;
    }

    public void setStatId(int statId) {
        this.statId = statId;
    }

    /**
     * Under JavaBeans naming, getPId and setPId define a property called PId, not pId, because the
     * first two letters after get are capitals.
     */
    public String getPId() {
        return pId;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }

    public String getLogUri() {
        return logUri;
    }

    public void setLogUri(String logUri) {
        this.logUri = logUri;
    }

    @Override
    public String toString() {
        return "MmPicReport [statId=" + statId + ", pId=" + pId + ", logUri=" + logUri + ", service=" + service
                + ", sum=" + sum + ", reportTime=" + reportTime + "]";
    }

    
}
