/*
 * Date and time pattern strings shared as constants.
 */
package com.lorvetro.galaxy.utils;

public interface TimeConstants {

	String YYYY_MM_DD_HH24_MM_SS = "yyyy-MM-dd HH:mm:ss";

	/**
	 * hh is the 12-hour field, unlike HH in the first pattern.
	 */
	String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd hh:mm:ss";

	String YYYY_MM_DD = "yyyy-MM-dd";

	String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";

	String YYYYMMDDHH24MMSS = "yyyyMMddHHmmss";

	String YYYYMMDD = "yyyyMMdd";

	String HH24MMSS = "HHmmss";

}
