/*
 * Same fields as the daily variant: a stat id and a destCountry string over the inherited service,
 * sum and report time.
 */
package com.lorvetro.galaxy.domain;

public class NtcDestipCountryStatHour extends BaseEntity<NtcDestipCountryStatHour>{
    
    private int statId;

    private String destCountry;

    public int getStatId() {
        return statId;
    }

    public void setStatId(int statId) {
        this.statId = statId;
    }

    public String getDestCountry() {
        return destCountry;
    }

    public void setDestCountry(String destCountry) {
        this.destCountry = destCountry;
    }

    /**
     * Label names match the daily and monthly classes, so only the class name in front tells the
     * rows apart.
     */
    @Override
    public String toString() {
        return "NtcDestipCountryStatHour [statId=" + statId + ", destCountry=" + destCountry + ", service=" + service
                + ", sum=" + sum + ", reportTime=" + reportTime + "]";
    }

   
}
