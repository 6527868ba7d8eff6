/*
 * Carries one row of traffic counters: an entrance id, a device id, five summed counters and the
 * stat time. setEntity fills everything except deviceId from a parsed TestEntity, taking the
 * counters from its fields map under fixed keys. typeValue lets subclasses read numeric ids out of
 * the entity's type map. The fields are protected so subclasses can set them directly, and
 * toString prints every field for logging.
 */
package com.lorvetro.galaxy.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * 流量统计
 * 
 */
public class TrafficBaseEntity<T> implements Serializable {
	/**
	 * Only the base fields are declared here; the type parameter T is not used by any member.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Until a setter or setEntity runs, all numeric fields stay 0 and statTime stays null.
	 */
	public TrafficBaseEntity(){
		
	}
	
	
	
	/**
	 * 由Kafka消息填充节点、计数与统计时间
	 */
	public void setEntity(TestEntity entity) {
		this.entranceId = entity.getEntranceId();
		// Each get returns a Long that is unboxed into a long field, so a missing or null key
		// throws NullPointerException. ResolveJson.JsonToBean puts 0 under any of these five keys
		// that is absent or null before it keeps an entity.
		Map<String, Long> fields = entity.getFields();
		this.linkNum = fields.get("LINKS_sum");
		this.c2sPktNum = fields.get("C2S_PKTS_sum");
		this.s2cPktNum = fields.get("S2C_PKTS_sum");
		this.c2sByteLen = fields.get("C2S_BYTES_sum");
		this.s2cByteLen = fields.get("S2C_BYTES_sum");
		this.statTime = entity.getTime();
	}

	/**
	 * Name中某个ID的值,缺失时为0
	 */
	protected static long typeValue(TestEntity entity, String key) {
		String value = entity.getType().get(key);
		// A missing key yields 0. A value that is present but not numeric throws
		// NumberFormatException.
		return Long.parseLong(value == null ? "0" : value);
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}



	public int getEntranceId() {
		return entranceId;
	}



	public void setEntranceId(int entranceId) {
		this.entranceId = entranceId;
	}



	public int getDeviceId() {
		return deviceId;
	}



	public void setDeviceId(int deviceId) {
		this.deviceId = deviceId;
	}



	public long getLinkNum() {
		return linkNum;
	}



	public void setLinkNum(long linkNum) {
		this.linkNum = linkNum;
	}



	public long getC2sPktNum() {
		return c2sPktNum;
	}



	public void setC2sPktNum(long c2sPktNum) {
		this.c2sPktNum = c2sPktNum;
	}



	public long getS2cPktNum() {
		return s2cPktNum;
	}



	public void setS2cPktNum(long s2cPktNum) {
		this.s2cPktNum = s2cPktNum;
	}



	public long getC2sByteLen() {
		return c2sByteLen;
	}



	public void setC2sByteLen(long c2sByteLen) {
		this.c2sByteLen = c2sByteLen;
	}



	public long getS2cByteLen() {
		return s2cByteLen;
	}



	public void setS2cByteLen(long s2cByteLen) {
		this.s2cByteLen = s2cByteLen;
	}



	public Date getStatTime() {
		return statTime;
	}



	public void setStatTime(Date statTime) {
		this.statTime = statTime;
	}



	//节点id
	protected int entranceId;
	//设备id
	protected int deviceId;
	//链路数
	protected long linkNum;
	//c2s包数
	protected long c2sPktNum;
	//s2c包数
	protected long s2cPktNum;
	//c2s字节数,单位byte
	protected long c2sByteLen;
	//s2c字节数,单位byte
	protected long s2cByteLen;
	//统计时间
	protected Date statTime;


    @Override
    public String toString() {
      final StringBuffer sb = new StringBuffer("TrafficBaseEntity{");
      sb.append("entranceId=").append(entranceId);
      sb.append(", deviceId=").append(deviceId);
      sb.append(", linkNum=").append(linkNum);
      sb.append(", c2sPktNum=").append(c2sPktNum);
      sb.append(", s2cPktNum=").append(s2cPktNum);
      sb.append(", c2sByteLen=").append(c2sByteLen);
      sb.append(", s2cByteLen=").append(s2cByteLen);
      sb.append(", statTime=").append(statTime);
      sb.append('}');
      return sb.toString();
    }
}
