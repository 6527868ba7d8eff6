/*
 * Report row keyed by a stat id and an account string, with a log URI, on top of BaseEntity's
 * service, sum and report time.
 */
package com.lorvetro.galaxy.domain;

public class MmVoipReport extends BaseEntity<MmVoipReport>{
    
    private int statId;

    private String account;

    private String logUri;

    public int getStatId() {
        return statId;
    }

    public void setStatId(int statId) {
        this.statId = statId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getLogUri() {
        return logUri;
    }

    public void setLogUri(String logUri) {
        this.logUri = logUri;
    }

    /**
     * A null account or logUri prints as the text null, since string concatenation converts null
     * that way.
     */
    @Override
    public String toString() {
        return "MmVoipReport [statId=" + statId + ", account=" + account + ", logUri=" + logUri + ", service=" + service
                + ", sum=" + sum + ", reportTime=" + reportTime + "]";
    }

    
}
