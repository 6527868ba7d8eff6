/*
 * Date helpers built on Joda-Time, all working in the JVM's default time zone. They format the
 * current or a given date with a pattern and shift dates by days, hours, minutes or months. They
 * also truncate to the hour, the five-minute slot or the day, find month boundaries and list days
 * in a range. The methods are static and keep no state between calls. Several of them reject
 * arguments that StringUtil.isEmpty reports as empty by throwing NullPointerException.
 */
package com.lorvetro.galaxy.utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DurationFieldType;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateTimeUtils implements TimeConstants {

    /**
     * Private so the class is never instantiated.
     */
    private DateTimeUtils() {

    }

    /**
     * 返回当前日期
     *
     * @return yyyy-MM-dd
     */
    public static String getCurrentDate() {
        DateTime dateTime = DateTime.now();
        return dateTime.toString("yyyy-MM-dd");
    }

    /**
     * 返回当前日期
     *
     * @return 按照pattern定义的格式
     */
    public static String getCurrentDate(String pattern) {
        if (StringUtil.isEmpty(pattern)) {
            throw new NullPointerException("未规定时间格式...");
        }
        DateTime dateTime = DateTime.now();
        return dateTime.toString(pattern);
    }

    /**
     * 获取昨天的日期
     *
     * @return
     */
    public static String getDateOfYesterday(String pattern) {
        // Returns the same time of day one day earlier, formatted with pattern.
        DateTime dateTime = new DateTime();
        DateTime yesterday = dateTime.minusDays(1);
        return yesterday.toString(pattern);
    }


    /**
     * 以今天为基础，某一天的日期
     *
     * @param pattern 时间格式
     * @param offset  偏移天数，负数：偏移之前的日期，正数：偏移之后的日期。
     * @return
     */
    public static String getSomeDate(String pattern, int offset) {
        DateTime dateTime = new DateTime();
        // offset -1 gives yesterday and 1 gives tomorrow, both at the current time of day.
        DateTime someDate = dateTime.withFieldAdded(DurationFieldType.days(), offset);
        return someDate.toString(pattern);
    }

    /**
     * 以传递进来的日期为基础，获取某个日期
     *
     * @param date   基础时间
     * @param offset 偏移量
     * @return 以基础时间的数据格式返回最后的结果
     */
    public static Date getSomeDate(Date date, int offset) {
        DateTime dateTime = new DateTime(date);
        // plusDays adds calendar days, so the local time of day is kept.
        return dateTime.plusDays(offset).toDate();
    }

    /**
     * 返回今天零点的日期
     *
     * @return
     */
    public static Date getThisDate() {
        DateTime dateTime = new DateTime();
        // withMillisOfDay(0) sets today's local midnight.
        return dateTime.withMillisOfDay(0).toDate();
    }

    /**
     * 根据传递进来的日期获取特定小时的日期
     *
     * @param date
     * @param offset
     * @return
     */
    public static Date getSomeHour(Date date, int offset) {
        DateTime dateTime = new DateTime(date);
        return dateTime.plusHours(offset).toDate();
    }

    /**
     * 返回当前这个小时,前后偏移offset之后的小时
     * 例：如果当前15点，则有效的传递参数offset:[-1,0,1] => 返回值 14,15,16
     *
     * @param offset
     * @return
     */
    public static Date getSomeHour(int offset) {
        DateTime dateTime = new DateTime();
        // The minutes, seconds and milliseconds of now are kept; getThisHour is the variant that
        // truncates.
        return dateTime.plusHours(offset).toDate();
    }

    /**
     * 返回当前日期的小时，format: yyyy-MM-dd HH:00:00
     *
     * @return
     */
    public static Date getThisHour() {
        DateTime dateTime = new DateTime();
        return dateTime.withMinuteOfHour(0)
                .withSecondOfMinute(0)
                .withMillisOfSecond(0)
                .toDate();
    }


    /**
     * 在已知的时间粒度下，获取某个时间点
     *
     * @param date   基础日期
     * @param offset 偏移量
     * @return
     */
    public static Date getSomeMinute(Date date, int offset) {
        DateTime dateTime = new DateTime(date);
        return dateTime.plusMinutes(offset).toDate();
    }

    /**
     * 返回当前传递进来的时间，以五分钟的精度的更新时间
     *
     * @param date
     * @return
     */
    public static Date getFormatMinute(Date date) {
        DateTime dateTime = new DateTime(date);
        int minute = dateTime.getMinuteOfHour();
        // Floors to the five-minute slot. At 10:27:41.500, 27 % 5 is 2, so the minute becomes 25
        // and the result is 10:25:00.000.
        int formatMinute = minute % 5;
        minute = minute - formatMinute;
        dateTime = dateTime.withMinuteOfHour(minute)
                .withSecondOfMinute(0)
                .withMillisOfSecond(0);
        return dateTime.toDate();
    }

    /**
     * 以当前时间来获取时间
     *
     * @return
     */
    public static Date getFormatMinute() {
        DateTime dateTime = new DateTime();
        // Applies the same flooring to the current time.
        int minute = dateTime.getMinuteOfHour();
        int formatMinute = minute % 5;
        minute = minute - formatMinute;
        dateTime = dateTime.withMinuteOfHour(minute)
                .withSecondOfMinute(0)
                .withMillisOfSecond(0);
        return dateTime.toDate();
    }

    /**
     * 返回当前传递进来日期所在月份的第一天
     *
     * @return
     */
    public static String getFirstDayOfMonth(Date date, String pattern) {
        // The date is reduced to yyyy-MM-dd, parsed back as local midnight, and then its day is
        // set to 1. Any date in a month therefore gives the 1st at 00:00:00, formatted with
        // pattern.
        if (StringUtil.isEmpty(pattern) || StringUtil.isEmpty(date)) {
            throw new NullPointerException("时间不能为空或解析格式不能为空");
        }

        //时间格式固定为: yyyy-MM-dd
        DateTime firstDay = DateTime.parse(getFormatDate(date, "yyyy-MM-dd"))
                .dayOfMonth().setCopy(1).toDateTime();

        return firstDay.toString(pattern);
    }

    /**
     * 某月份的最后一天
     *
     * @param date    传递进来的日期
     * @param pattern 时间规范
     * @return
     */
    public static String getLastDayOfMonth(Date date, String pattern) {
        if (StringUtil.isEmpty(pattern) || StringUtil.isEmpty(date)) {
            throw new NullPointerException("时间不能为空或解析格式不能为空");
        }
        // Moves the day to the month's last day and the time to that day's last millisecond, for
        // example 23:59:59.999 on the 29th for February of a leap year.
        DateTime lastDay = new DateTime(date).dayOfMonth()
                .withMaximumValue().millisOfDay()
                .withMaximumValue().toDateTime();
        return lastDay.toString(pattern);
    }

    /**
     * 返回当前月份的第一天，时间为固定的： yyyy-MM-dd 00:00:00
     *
     * @return
     */
    public static Date getFirstDayOfThisMonth() {
        DateTime dateTime = new DateTime();
        // Taking the minimum day and then the minimum millis of day gives the 1st at 00:00:00.000.
        return dateTime.dayOfMonth().withMinimumValue()
                .millisOfDay().withMinimumValue()
                .toDate();
    }

    /**
     * 获取某一月
     *
     * @param date   传递进来的时间
     * @param offset 偏移量
     * @return
     */
    public static Date getSomeMonth(Date date, int offset) {
        DateTime dateTime = new DateTime(date);
        // plusMonths clamps to the length of the target month, so the 31st plus one month can land
        // on the 30th or on the last day of February.
        return dateTime.plusMonths(offset).toDate();
    }

    /**
     * 从日期中获取dd
     *
     * @param date 传递进来的日期
     * @return dd
     */
    public static String getDDFromDate(Date date) {
        if (StringUtil.isEmpty(date)) {
            throw new NullPointerException("date 不能为空");
        }
        // The number is not zero-padded: day 5 returns "5", not "05". getMMFromDate behaves the
        // same way.
        return String.valueOf(new DateTime(date).getDayOfMonth());
    }

    /**
     * 返回日期是几月份
     *
     * @param date 传递进来的日期
     * @return MM
     */
    public static String getMMFromDate(Date date) {
        if (StringUtil.isEmpty(date)) {
            throw new NullPointerException("date 不能为空");
        }
        return String.valueOf(new DateTime(date).getMonthOfYear());
    }

    /**
     * 返回日期是几几年份
     *
     * @param date 传递进来的日期
     * @return YYYY
     */
    public static String getYYFromDate(Date date) {
        if (StringUtil.isEmpty(date)) {
            throw new NullPointerException("date 不能为空");
        }
        return String.valueOf(new DateTime(date).getYear());
    }

    /**
     * 获取一个时间段的所有日期
     *
     * @param begin 起始日期
     * @param end   结束日期
     * @return 时间段之间的所有日期
     */
    public static List<Date> getDateList(Date begin, Date end) {
        if (StringUtil.isEmpty(begin) || StringUtil.isEmpty(end)) {
            throw new NullPointerException("date 不能为空");
        }
        List<Date> result = new ArrayList<>();
        DateTime beginDate = new DateTime(begin);
        DateTime endDate = new DateTime(end);
        // Adds each day from begin, at begin's time of day, while end is strictly after it.
        // Example: begin on day 1 at 00:00 and end on day 3 at 00:00 give days 1 and 2, while an
        // end of day 3 at 00:00:01 also adds day 3. If end is not after begin, the list is empty.
        while (endDate.isAfter(beginDate)) {
            result.add(beginDate.toDate());
            beginDate = beginDate.plusDays(1);
        }

        return result;
    }

    /**
     * 以用户期望的格式返回日期
     *
     * @param date    传递进来的日期
     * @param pattern 时间格式
     * @return
     */
    public static String getFormatDate(Date date, String pattern) {
        if (StringUtil.isEmpty(pattern) || StringUtil.isEmpty(date)) {
            throw new NullPointerException("参数为NULL......");
        }
        DateTime dateTime = new DateTime(date);
        return dateTime.toString(pattern);
    }

    /**
     * 按pattern格式将字符串解析为日期
     *
     * @param date    被解析的日期
     * @param pattern 解析规则
     * @return 解析后的日期
     */
    public static Date convertStringToDate(String date, String pattern) {
        if (StringUtil.isEmpty(date) || StringUtil.isEmpty(pattern)) {
            throw new NullPointerException("date 与 pattern 不能为空");
        }
        DateTimeFormatter format = DateTimeFormat.forPattern(pattern);
        // Joda-Time throws IllegalArgumentException when the text does not match pattern.
        return DateTime.parse(date, format)
                .toDate();
    }

}
