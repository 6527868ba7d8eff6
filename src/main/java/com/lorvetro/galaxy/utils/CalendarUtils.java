/*
 * Builds and tests wall-clock times in the JVM's default time zone for hourly, daily, monthly and
 * five-minute work. Several methods truncate a time by formatting it with a coarser pattern,
 * appending zeros and parsing it back with the full yyyy-MM-dd HH:mm:ss pattern. Most of them
 * print a parse failure and return null. The Choose checks read digits at fixed offsets of such a
 * string, either the one passed in or the current time. They return false in the first five
 * minutes of an hour, the first hour of a day or the first two hours of a month.
 */
package com.lorvetro.galaxy.utils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.FastDateFormat;

public class CalendarUtils {

	/**
	 * These formatters are shared statics; FastDateFormat is thread-safe, so concurrent callers
	 * can share them.
	 */
	final static FastDateFormat format = FastDateFormat.getInstance("yyyy-MM-dd");
	final static FastDateFormat format2 = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");
	final static FastDateFormat format3 = FastDateFormat.getInstance("yyyy-MM-dd HH:mm");
	final static FastDateFormat format4 = FastDateFormat.getInstance("yyyy-MM-dd HH");
	final static FastDateFormat UTC = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss'Z'");


	/**
	 * 获取相对当前月偏移num个月的1号 00:00:00
	 *
	 * @param num
	 * @return
	 */
	public static Date getNowOrPrevMonthFirstDay(int num) {
		Calendar c = Calendar.getInstance();
		// Example: with num -1, any day of a month gives the 1st of the previous month at
		// 00:00:00, because formatting with the date-only pattern and parsing back with the full
		// pattern drops the time of day.
		c.add(Calendar.MONTH, num);
		// 将第一天作为开始天
		c.set(Calendar.DAY_OF_MONTH, 1);
		String firstDay = format.format(c.getTime());
		// 这里就默认设置个时分秒了
		firstDay += " 00:00:00";
		Date time = null;
		try {
			time = format2.parse(firstDay);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	/**
	 * 获取给定时间加一小时后的时间
	 *
	 * @param date
	 * @return
	 */
	public static Date getThisHourAddOne(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.HOUR, 1);
		return c.getTime();
	}

	/**
	 * 获取给定时间的下一天的时间
	 *
	 * @param date
	 * @return
	 */
	public static Date getThisDayAddOne(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Adds 24 hours of elapsed time to the instant rather than setting a calendar field;
		// minutes and seconds are kept.
		c.add(Calendar.HOUR_OF_DAY, 24);
		return c.getTime();
	}

	/**
	 * 获取给定时间的下一个月1号的时间
	 *
	 * @param date
	 * @return
	 */
	public static Date getThisMonthAddOne(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// 先设为1号再加一个月
		c.set(Calendar.DAY_OF_MONTH, 1);
		// Because day 1 was set first, the add cannot clamp: from the 31st, adding a month into a
		// 30-day month would give the 30th, while this order gives the 1st. The time of day is
		// kept.
		c.add(Calendar.MONTH, 1);
		return c.getTime();
	}

	/**
	 * 判断当前小时是否可以操作
	 * 
	 * @param time
	 * @return
	 */
	public static boolean getHourChoose(String time) {
		boolean result = true;
		String dateTime = null;
		// A null or empty string falls back to the current time. A given string must have its
		// minute digits at offsets 14-15, as yyyy-MM-dd HH:mm:ss does, or substring throws.
		// Example: 10:03:00 gives minute 3 and false, while 10:05:00 gives true.
		if (null != time && !"".equals(time)) {
			dateTime = time;
		} else {
			Date date = new Date();
			dateTime = format2.format(date);
		}
		String minute = dateTime.substring(14, 16);
		Integer valueOf = Integer.valueOf(minute);
		if (valueOf >= 0 && valueOf < 5) {
			result = false;
		}
		return result;
	}

	public static boolean getHourChoose() {
		boolean result = true;
		Date date = new Date();
		String dateTime = format2.format(date);
		String minute = dateTime.substring(14, 16);
		Integer valueOf = Integer.valueOf(minute);
		if (valueOf >= 0 && valueOf < 5) {
			result = false;
		}
		return result;
	}

	/**
	 * 判断当前时间是否可以操作
	 * 
	 * @param time
	 * @return
	 */
	public static boolean getDailyChoose(String time) {
		boolean result = true;
		String dateTime = null;
		if (null != time && !"".equals(time)) {
			dateTime = time;
		} else {
			Date date = new Date();
			dateTime = format2.format(date);
		}
		// Offsets 11-12 hold the hour, so only hour 00 gives false: 00:59 gives false and 01:00
		// gives true.
		String hour = dateTime.substring(11, 13);
		Integer valueOf = Integer.valueOf(hour);
		if (valueOf == 0) {
			result = false;
		}
		return result;
	}

	public static boolean getDailyChoose() {
		boolean result = true;
		Date date = new Date();
		String datetime = format2.format(date);
		String hour = datetime.substring(11, 13);
		Integer valueOf = Integer.valueOf(hour);
		if (valueOf == 0) {
			result = false;
		}
		return result;
	}

	public static boolean getMonthChoose(String time) {
		boolean result = true;
		String dateTime = null;
		if (null != time && !"".equals(time)) {
			dateTime = time;
		} else {
			Date date = new Date();
			dateTime = format2.format(date);
		}
		// Offsets 8-9 hold the day of month. The result is false only on day 01 with hour 00 or
		// 01, so 01:59 on the 1st gives false and 02:00 gives true.
		String day = dateTime.substring(8, 10);
		Integer valueOf = Integer.valueOf(day);
		if (valueOf == 1) {
			String hour = dateTime.substring(11, 13);
			Integer hourValue = Integer.valueOf(hour);
			if (hourValue < 2) {
				result = false;
			}
		}
		return result;
	}

	public static boolean getMonthChoose() {
		boolean result = true;
		Date date = new Date();
		String datetime = format2.format(date);
		String day = datetime.substring(8, 10);
		Integer valueOf = Integer.valueOf(day);
		if (valueOf == 1) {
			String hour = datetime.substring(11, 13);
			Integer hourValue = Integer.valueOf(hour);
			if (hourValue < 2) {
				result = false;
			}
		}
		return result;
	}

	/**
	 * 获取某一小时前的时间 格式：（2014-01-25 10:00:00）
	 *
	 * @param num
	 * @return
	 */
	public static Date getPrevOneHourTime(int num) {
		Calendar calendar = Calendar.getInstance();
		// Example: at 10:23:45 with num -1, the shifted time formats to hour 09 and parses back as
		// 09:00:00 with zero milliseconds.
		calendar.add(Calendar.HOUR, num);
		String hour = format4.format(calendar.getTime());
		hour += ":00:00";
		Date parse = null;
		try {
			parse = format2.parse(hour);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return parse;
	}

	public static Date getPrevOneHourTime(String time, int num) {
		Calendar calendar = Calendar.getInstance();
		Date dateTime = null;
		Date parse = null;
		try {
			// time must match yyyy-MM-dd HH:mm:ss. Any failure in the try block is caught and
			// yields null.
			dateTime = format2.parse(time);
			calendar.setTime(dateTime);
			calendar.add(Calendar.HOUR, num);
			String hour = format4.format(calendar.getTime());
			hour += ":00:00";
			parse = format2.parse(hour);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return parse;
	}

	/**
	 * 获取某一分钟前的时间 格式：（2014-01-25 10:23:00）
	 *
	 * @param num
	 * @return
	 * @throws ParseException
	 *
	 */
	public static Date getPrevOne5MinuteTime(int num) throws ParseException {
		Calendar calendar = Calendar.getInstance();
		// Only num equal to -5 moves the time back. Any other value returns the current time with
		// seconds zeroed, milliseconds kept and no alignment to a five-minute boundary.
		if (num == -5) {
			calendar.add(Calendar.MINUTE, num);
		}
		calendar.set(Calendar.SECOND, 0);
		return calendar.getTime();
	}

	/**
	 * 获取当前时间所处5分钟内的时间段
	 * 
	 * @param num
	 * @return
	 */
	public static Date getRangeOf5min(int num) {

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		Date t = calendar.getTime();
		Date mp1 = null;

		if (t != null) {
			Date date1 = calendar.getTime();
			String str1 = null;
			str1 = format2.format(date1);
			// The formatted string has 19 characters. Offset len-4 is therefore the last minute
			// digit, and cutting there keeps everything up to the tens of minutes.
			int len = str1.length();
			if (len <= 4) {
				return null;
			}
			int min = 0;
			try {
				min = Integer.parseInt(str1.substring(len - 4, len - 3));
				str1 = str1.substring(0, len - 4);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			// 取所处5分钟时间段的开始时间
			if (min >= 0 && min < 5)
				str1 = str1.concat("0:00");
			else if (min >= 5)
				str1 = str1.concat("5:00");

			// Example: at 10:27:41 the cut string ends in 10:2 and the digit 7 appends 5:00,
			// giving 10:25:00. num -5 then returns 10:20:00, the start of the previous slot, and
			// any other num returns 10:25:00.
			if (num == -5) {
				try {
					mp1 = format2.parse(str1);
				} catch (ParseException e) {
					e.printStackTrace();
					return null;
				}
				// 其实这里 用开始时间作为上一段时间的结束时间就OK了
				calendar.setTime(mp1);
				calendar.add(Calendar.MINUTE, num);
				calendar.set(Calendar.SECOND, 0);
				return calendar.getTime();
			}

			try {
				mp1 = format2.parse(str1);
			} catch (ParseException e) {
				e.printStackTrace();
				return null;
			}
			return mp1;
		}

		return null;
	}
	
	/**
	 * 获取当前天的某个点时间
	 * 
	 * @param times
	 * @return
	 */
	public static Date getThisDay(int times) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		// Calendar is lenient by default, so times 24 rolls over to 00:00 of the next day and a
		// negative value moves into the previous day.
		calendar.set(Calendar.HOUR_OF_DAY, times);
		// 将剩下的分秒都赋为0,例如将10:10:10这种时间转为 10:00:00
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}
	
	/**
	 * 获取给定时间所在天的某个点时间
	 * 
	 * @param time
	 * @param times
	 * @return
	 */
	public static Date getThisDay(String time,int times) {
		 Calendar calendar = Calendar.getInstance();
		 try {
			// A parse failure is swallowed and the current day is used. Milliseconds are not
			// reset, but after a successful parse they are already 0.
			Date parse = format2.parse(time);
			calendar.setTime(parse);
		} catch (Exception e) {
		}
		calendar.set(Calendar.HOUR_OF_DAY, times);
		// 将剩下的分秒都赋为0,例如将10:10:10这种时间转为 10:00:00
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		return calendar.getTime();
	}
	
	/**
	 * 获取两个时间之间某个随机的时间
	 * 
	 * @param start
	 * @param end
	 * @return
	 */
	public static Date getMiddleTime(Date start,Date end) {
		Long startL = start.getTime();
		Long endL = end.getTime();
		// Math.random lies in [0,1), so the result lies in [start, end). If end precedes start,
		// the result falls between the two.
		Long middleL = (long) (startL + (endL-startL)*Math.random());
		return new Date(middleL);
	}
	
	/**
	 * 将系统时间转换为UTC时间
	 * @return
	 */
	public static String localToUTC(Date localTime){
		Date localDate = null;
		if(null != localTime){
			localDate = localTime;
		}
		long localTimeInMillis=localDate.getTime();
		/** long时间转换成Calendar */
		Calendar calendar= Calendar.getInstance();
	    calendar.setTimeInMillis(localTimeInMillis);
	    /** 取得时间偏移量 */
	    int zoneOffset = calendar.get(java.util.Calendar.ZONE_OFFSET);
	    /** 取得夏令时差 */
	    int dstOffset = calendar.get(java.util.Calendar.DST_OFFSET);
	    /** 从本地时间里扣除这些差量，即可以取得UTC时间*/
	    calendar.add(java.util.Calendar.MILLISECOND, -(zoneOffset + dstOffset));
	    // Subtracting the zone and daylight-saving offsets shifts the instant so that formatting
	    // in the default zone shows UTC wall-clock time, labelled with the literal Z. For example,
	    // 10:00 local in a UTC+8 zone prints as 02:00.
	    Date utcDate = new Date(calendar.getTimeInMillis());/** 得到long时间*/
	    return UTC.format(utcDate);
	}


	public static void main(String[] args) throws ParseException {
		boolean dailyChoose = getDailyChoose();
		System.out.println(dailyChoose);
	}

}
