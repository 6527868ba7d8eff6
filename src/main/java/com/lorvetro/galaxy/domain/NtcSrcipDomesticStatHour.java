/*
 * A plain bean with a getter and setter for each of its three key fields. service, sum and
 * reportTime are fields of BaseEntity that toString reads directly, so they must stay visible to
 * subclasses.
 */
package com.lorvetro.galaxy.domain;

/**
 * Hourly row keyed by statId, source province and city. The count is the inherited sum.
 */
public class NtcSrcipDomesticStatHour extends BaseEntity<NtcSrcipDomesticStatHour> {
	private int statId;
	private String srcProvince;
	private String srcCity;
	public int getStatId() {
		return statId;
	}
	public void setStatId(int statId) {
		this.statId = statId;
	}
	public String getSrcProvince() {
		return srcProvince;
	}
	public void setSrcProvince(String srcProvince) {
		this.srcProvince = srcProvince;
	}
	@Override
	public String toString() {
		// Key fields come first, then the inherited ones, which are read straight from the
		// superclass fields rather than through getters.
		return "NtcSrcipDomesticStatHour [statId=" + statId + ", srcProvince=" + srcProvince + ", srcCity=" + srcCity + ", service=" + service + ", sum=" + sum
				+ ", reportTime=" + reportTime + "]";
	}
	public String getSrcCity() {
		return srcCity;
	}
	public void setSrcCity(String srcCity) {
		this.srcCity = srcCity;
	}

	

}
