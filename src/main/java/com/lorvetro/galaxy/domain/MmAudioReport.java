/*
 * Report row adding a stat id, a pId string and a log URI to the service, sum and report time
 * inherited from BaseEntity.
 */
package com.lorvetro.galaxy.domain;

public class MmAudioReport extends BaseEntity<MmAudioReport> {
    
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
     * JavaBeans introspection turns getpId into the property name pId, whereas the getPId spelling
     * in MmPicReport yields PId.
     */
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

    @Override
    public String toString() {
        return "MmAudioReport [statId=" + statId + ", pId=" + pId + ", logUri=" + logUri + ", service=" + service
                + ", sum=" + sum + ", reportTime=" + reportTime + "]";
    }

   
}
