/*
 * Stat row pairing a stat id with a destCountry string, plus BaseEntity's service, sum and report
 * time.
 */
package com.lorvetro.galaxy.domain;

public class NtcDestipCountryStatDaily extends BaseEntity<NtcDestipCountryStatDaily>{
    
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
     * A null destCountry prints as null without quotes, unlike the quoted dIp in
     * NtcDestIpStatistic.
     */
    @Override
    public String toString() {
        return "NtcDestipCountryStatDaily [statId=" + statId + ", destCountry=" + destCountry + ", service=" + service
                + ", sum=" + sum + ", reportTime=" + reportTime + "]";
    }

   
}
