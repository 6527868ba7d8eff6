/*
 * Rounds a millisecond timestamp down to the start of its five-minute slot in the default time
 * zone, dropping seconds and milliseconds; two methods do this, one by text and one through
 * Joda-Time.
 */
package com.lorvetro.galaxy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;

public class DateUtils {
  private static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  public static Date generateTimeWithInterval(Long times) {
    String dt = df.format(new Date(times));

    // Splitting the "yyyy-MM-dd HH:mm:ss" text on ":" leaves the date and hour in s[0] and the
    // minutes in s[1], e.g. minute 37 matches the "< 40" branch and gives the hour with ":35:00".
    String[] s = dt.split(":");
    Integer i = Integer.valueOf(s[1]);
    String ret = "";
    if (i < 5) {
      ret = s[0] + ":00:00";
    } else if (i < 10) {
      ret = s[0] + ":05:00";
    } else if (i < 15) {
      ret = s[0] + ":10:00";
    } else if (i < 20) {
      ret = s[0] + ":15:00";
    } else if (i < 25) {
      ret = s[0] + ":20:00";
    } else if (i < 30) {
      ret = s[0] + ":25:00";
    } else if (i < 35) {
      ret = s[0] + ":30:00";
    } else if (i < 40) {
      ret = s[0] + ":35:00";
    } else if (i < 45) {
      ret = s[0] + ":40:00";
    } else if (i < 50) {
      ret = s[0] + ":45:00";
    } else if (i < 55) {
      ret = s[0] + ":50:00";
    } else if (i <= 59) {
      ret = s[0] + ":55:00";
    }

    Date date = null;
    try {
      // If parsing fails the method returns null.
      date = df.parse(ret);
    } catch (ParseException e) {
      e.printStackTrace();
    }

    return date;
  }

  /**
   * 获取格式化分钟 整（5递增）
   */
  public static Date getFormatMinute(long date) {
    //转换为DateTime类型（用于做时间操作）
    DateTime dateTime = new DateTime(date);
    //获取分钟
    int minute = dateTime.getMinuteOfHour();
    //分钟除以5的余数
    int formatMinute = minute % 5;
    //分钟向下取整为5的倍数
    minute = minute - formatMinute;
    //秒和毫秒清零
    dateTime = dateTime.withMinuteOfHour(minute).withSecondOfMinute(0).withMillisOfSecond(0);
    return dateTime.toDate();
  }
}
