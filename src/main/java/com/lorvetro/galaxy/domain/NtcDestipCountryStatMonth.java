/*
 * Stat row carrying a stat id and a destCountry string along with the service, sum and reportTime
 * fields of BaseEntity.
 */
package com.lorvetro.galaxy.domain;

public class NtcDestipCountryStatMonth extends BaseEntity<NtcDestipCountryStatMonth>{
    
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
     * The inherited fields are read directly, so their own toString form, such as that of Date, is
     * what appears.
     */
    @Override
    public String toString() {
        return "NtcDestipCountryStatMonth [statId=" + statId + ", destCountry=" + destCountry + ", service=" + service
                + ", sum=" + sum + ", reportTime=" + reportTime + "]";
    }

}
