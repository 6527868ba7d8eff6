/*
 * MyBatis mapper covering eight statistic kinds (Pz, Service, Tag, SrcipDomestic, DestipCountry,
 * AttrType, Entrance, Lwhh), each at Hour, Daily and Month level. The save calls take a list of
 * time strings and return an int from their statement. The get calls take a start/end Date window
 * and return rows. The Hour getters return List<T>, so the caller picks the element type, whereas
 * the Daily and Month getters name their entity class.
 */
package com.lorvetro.galaxy.web.dao;

import com.lorvetro.galaxy.domain.NtcAttrTypeStatDaily;
import com.lorvetro.galaxy.domain.NtcAttrTypeStatMonth;
import com.lorvetro.galaxy.domain.NtcDestipCountryStatDaily;
import com.lorvetro.galaxy.domain.NtcDestipCountryStatMonth;
import com.lorvetro.galaxy.domain.NtcEntranceStatDaily;
import com.lorvetro.galaxy.domain.NtcEntranceStatMonth;
import com.lorvetro.galaxy.domain.NtcLwhhStatDaily;
import com.lorvetro.galaxy.domain.NtcLwhhStatMonth;
import com.lorvetro.galaxy.domain.NtcPzStatDaily;
import com.lorvetro.galaxy.domain.NtcPzStatMonth;
import com.lorvetro.galaxy.domain.NtcServiceStatDaily;
import com.lorvetro.galaxy.domain.NtcServiceStatMonth;
import com.lorvetro.galaxy.domain.NtcSrcipDomesticStatDaily;
import com.lorvetro.galaxy.domain.NtcSrcipDomesticStatMonth;
import com.lorvetro.galaxy.domain.NtcTagStatDaily;
import com.lorvetro.galaxy.domain.NtcTagStatMonth;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 历史数据补录
 */

@Mapper
public interface ReplenishHistoryReportDao<T> {

    //时
    int saveReplenishHistoryHourNtcPz(@Param("timeList") List<String> timeList);

    int saveReplenishHistoryHourNtcService(@Param("timeList") List<String> timeList);

    /**
     * Nothing here checks the format of the time strings, so callers must pass them in the layout
     * the statement expects.
     */
    int saveReplenishHistoryHourNtcTag(@Param("timeList") List<String> timeList);

    /**
     * An empty or null list is passed through unchanged, and what it produces depends only on the
     * statement.
     */
    int saveReplenishHistoryHourNtcSrcipDomestic(@Param("timeList") List<String> timeList);

    int saveReplenishHistoryHourNtcDestipCountry(@Param("timeList") List<String> timeList);

    int saveReplenishHistoryHourNtcAttrType(@Param("timeList") List<String> timeList);

    int saveReplenishHistoryHourNtcEntrance(@Param("timeList") List<String> timeList);

    int saveReplenishHistoryHourNtcLwhh(@Param("timeList") List<String> timeList);

    //天
    int saveReplenishHistoryDailyNtcPz(@Param("timeList") List<String> timeList);

    /**
     * The int is the value MyBatis returns for the statement. When the statement is an insert,
     * update or delete, that value is the affected-row count, so zero means no rows changed.
     */
    int saveReplenishHistoryDailyNtcService(@Param("timeList") List<String> timeList);

    int saveReplenishHistoryDailyNtcTag(@Param("timeList") List<String> timeList);

    int saveReplenishHistoryDailyNtcSrcipDomestic(@Param("timeList") List<String> timeList);

    int saveReplenishHistoryDailyNtcDestipCountry(@Param("timeList") List<String> timeList);

    int saveReplenishHistoryDailyNtcAttrType(@Param("timeList") List<String> timeList);

    int saveReplenishHistoryDailyNtcEntrance(@Param("timeList") List<String> timeList);

    int saveReplenishHistoryDailyNtcLwhh(@Param("timeList") List<String> timeList);

    //月
    int saveReplenishHistoryMonthNtcPz(@Param("timeList") List<String> timeList);

    /**
     * The Month saves take the same timeList shape as the Hour and Daily saves. Only the statement
     * behind each name differs.
     */
    int saveReplenishHistoryMonthNtcService(@Param("timeList") List<String> timeList);

    int saveReplenishHistoryMonthNtcTag(@Param("timeList") List<String> timeList);

    int saveReplenishHistoryMonthNtcSrcipDomestic(@Param("timeList") List<String> timeList);

    int saveReplenishHistoryMonthNtcDestipCountry(@Param("timeList") List<String> timeList);

    int saveReplenishHistoryMonthNtcAttrType(@Param("timeList") List<String> timeList);

    int saveReplenishHistoryMonthNtcEntrance(@Param("timeList") List<String> timeList);

    int saveReplenishHistoryMonthNtcLwhh(@Param("timeList") List<String> timeList);


    /**
     * T is not tied to any class in this interface. MyBatis builds whatever type the statement
     * maps, and the assignment to List<T> is unchecked, so a wrong T fails only as a
     * ClassCastException when an element is used.
     */
    List<T> getNtcPzStatHour(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    List<T> getNtcServiceStatHour(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    List<T> getNtcTagStatHour(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    List<T> getNtcSrcipDomesticStatHour(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    List<T> getNtcDestipCountryStatHour(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    List<T> getNtcAttrTypeStatHour(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    List<T> getNtcEntranceStatHour(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    List<T> getNtcLwhhStatHour(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    /**************** 返回实体类型 *****************/
    List<NtcPzStatDaily> getNtcPzStatDaily(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    /**
     * From here on the getters name concrete entity classes, so their results need no cast, unlike
     * the Hour getters above.
     */
    List<NtcServiceStatDaily> getNtcServiceStatDaily(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    List<NtcTagStatDaily> getNtcTagStatDaily(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    List<NtcSrcipDomesticStatDaily> getNtcSrcipDomesticStatDaily(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    List<NtcDestipCountryStatDaily> getNtcDestipCountryStatDaily(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    List<NtcAttrTypeStatDaily> getNtcAttrTypeStatDaily(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    List<NtcEntranceStatDaily> getNtcEntranceStatDaily(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    List<NtcLwhhStatDaily> getNtcLwhhStatDaily(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);


    /**************** 返回实体类型 *****************/
    List<NtcPzStatMonth> getNtcPzStatMonth(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    /**
     * The Month getters mirror the Daily ones, and each returns its own Month entity class.
     */
    List<NtcServiceStatMonth> getNtcServiceStatMonth(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    List<NtcTagStatMonth> getNtcTagStatMonth(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    List<NtcSrcipDomesticStatMonth> getNtcSrcipDomesticStatMonth(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    List<NtcDestipCountryStatMonth> getNtcDestipCountryStatMonth(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    List<NtcAttrTypeStatMonth> getNtcAttrTypeStatMonth(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    List<NtcEntranceStatMonth> getNtcEntranceStatMonth(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    /**
     * Under MyBatis list mapping, a window with no matching rows gives an empty list rather than
     * null.
     */
    List<NtcLwhhStatMonth> getNtcLwhhStatMonth(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);


}
