/*
 * MyBatis mapper for eight statistic kinds (Pz, Service, Tag, SrcipDomestic, DestipCountry,
 * AttrType, Entrance, Lwhh). Each kind has a get call and a save call at Hour, Daily and Month
 * level. The mapper also holds single-value counters, latest-time lookups for each table, and log
 * report rows. Get calls take a start/end Date window and save calls take a whole list. Only the
 * Pz getters name entity classes; the other kinds return List<T>, which leaves the element type to
 * the caller.
 */
package com.lorvetro.galaxy.web.dao;

import com.lorvetro.galaxy.domain.LogReport;
import com.lorvetro.galaxy.domain.NtcPzStatDaily;
import com.lorvetro.galaxy.domain.NtcPzStatHour;
import com.lorvetro.galaxy.domain.NtcPzStatMonth;
import com.lorvetro.galaxy.domain.NtcTotalReport;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ReportDao<T> {
    //--------------- 协议统计报表 -----------------------/
    //时
    List<NtcPzStatHour> getNtcPzStatHour(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcPzStatHour(List<T> reports);

    //天
    List<NtcPzStatDaily> getNtcPzStatDaily(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcPzStatDaily(List<T> reports);


    //月
    List<NtcPzStatMonth> getNtcPzStatMonth(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcPzStatMonth(List<T> reports);

    //--------------- 业务类型统计报表 -----------------------/
    //时
    List<T> getNtcServiceStatHour(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    /**
     * From Service on, the getters return List<T>, so the caller's T must match what the statement
     * maps. A mismatch shows up only as a ClassCastException when an element is read.
     */
    void saveNtcServiceStatHour(List<T> reports);

    //天
    List<T> getNtcServiceStatDaily(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcServiceStatDaily(List<T> reports);

    //月
    List<T> getNtcServiceStatMonth(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcServiceStatMonth(List<T> reports);


//--------------- 内容类型统计报表 -----------------------/
    //时
    List<T> getNtcTagStatHour(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcTagStatHour(List<T> reports);

    //天
    List<T> getNtcTagStatDaily(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcTagStatDaily(List<T> reports);

    //月
    List<T> getNtcTagStatMonth(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcTagStatMonth(List<T> reports);

    //--------------- 国内IP统计报表 -----------------------/
    //时
    List<T> getNtcSrcipDomesticStatHour(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcSrcipDomesticStatHour(List<T> reports);

    //天
    List<T> getNtcSrcipDomesticStatDaily(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcSrcipDomesticStatDaily(List<T> reports);

    //月
    List<T> getNtcSrcipDomesticStatMonth(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcSrcipDomesticStatMonth(List<T> reports);

    //--------------- 国外IP统计报表 -----------------------/
    //时
    List<T> getNtcDestipCountryStatHour(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcDestipCountryStatHour(List<T> reports);

    //天
    List<T> getNtcDestipCountryStatDaily(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcDestipCountryStatDaily(List<T> reports);

    //月
    List<T> getNtcDestipCountryStatMonth(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcDestipCountryStatMonth(List<T> reports);

    //--------------- 属性类型统计报表 -----------------------/
    //时
    List<T> getNtcAttrTypeStatHour(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcAttrTypeStatHour(List<T> reports);

    //天
    List<T> getNtcAttrTypeStatDaily(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcAttrTypeStatDaily(List<T> reports);

    //月
    List<T> getNtcAttrTypeStatMonth(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcAttrTypeStatMonth(List<T> reports);

    //--------------- 流量入口IP统计报表 -----------------------/
    //时
    List<T> getNtcEntranceStatHour(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcEntranceStatHour(List<T> reports);

    //天
    List<T> getNtcEntranceStatDaily(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcEntranceStatDaily(List<T> reports);

    //月
    List<T> getNtcEntranceStatMonth(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcEntranceStatMonth(List<T> reports);


    //--------------- 流量出口IP统计报表 -----------------------/
    //时
    List<T> getNtcLwhhStatHour(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcLwhhStatHour(List<T> reports);

    //天
    List<T> getNtcLwhhStatDaily(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcLwhhStatDaily(List<T> reports);

    //月
    List<T> getNtcLwhhStatMonth(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void saveNtcLwhhStatMonth(List<T> reports);

    //------------------- 其它统计报表 -------------------------/

    int saveNtcTotalReport(NtcTotalReport report);

    /**
     * This is a single-row read. MyBatis returns null when no row comes back and raises an error
     * when more than one does, so unboxing the result without a null check can throw.
     */
    Long getRejectNum();

    Long getMonitorNum();

    /**
     * The keys are the column labels of the single result row. Renaming a column alias in the
     * statement changes the keys that callers look up.
     */
    Map<String, Long> getC2SAndS2C();

    List<Long> getSeqId(@Param("serviceType") long serviceType);

    /**
     * Returns one Long per result row for the given seqId and date. If no rows match, the result
     * is an empty list, not null.
     */
    List<Long> getDropHitTotalNumBySeqId(
            @Param("seqId") long seqId, @Param("currentDate") Date currentDate);

    List<Long> getLoopHitTotalNumBySeqId(
            @Param("seqId") long seqId, @Param("currentDate") Date currentDate);

    /**
     * Follows the same null rule as the other single-value reads: no row means null.
     */
    Long getDropHitTotalNum(@Param("currentDate") Date currentDate);

    Long getLoopHitTotalNum(@Param("currentDate") Date currentDate);

    // 查询表中最大的时间
    Date getNtcPzStatHourMaxTime();

    /**
     * Each MaxTime call yields one Date or null. Null comes back both when no row is returned and
     * when the selected value itself is null, so callers cannot tell the two cases apart.
     */
    Date getNtcServiceStatHourMaxTime();

    Date getNtcTagStatHourMaxTime();

    Date getNtcSrcipDomesticStatHourMaxTime();

    Date getNtcDestipCountryStatHourMaxTime();

    Date getNtcAttrTypeStatHourMaxTime();

    Date getNtcEntranceStatHourMaxTime();

    Date getNtcLwhhStatHourMaxTime();

    /**
     * The Daily MaxTime calls follow the same null rule as the Hour ones.
     */
    Date getNtcPzStatDailyMaxTime();

    Date getNtcServiceStatDailyMaxTime();

    Date getNtcTagStatDailyMaxTime();

    Date getNtcSrcipDomesticStatDailyMaxTime();

    Date getNtcDestipCountryStatDailyMaxTime();

    Date getNtcAttrTypeStatDailyMaxTime();

    Date getNtcEntranceStatDailyMaxTime();

    Date getNtcLwhhStatDailyMaxTime();


    Date getNtcPzStatMonthMaxTime();

    Date getNtcServiceStatMonthMaxTime();

    Date getNtcTagStatMonthMaxTime();

    Date getNtcSrcipDomesticStatMonthMaxTime();

    Date getNtcDestipCountryStatMonthMaxTime();

    Date getNtcAttrTypeStatMonthMaxTime();

    Date getNtcEntranceStatMonthMaxTime();

    Date getNtcLwhhStatMonthMaxTime();


    //------------------- 日志报表 -------------------------/
    int saveLogReport(LogReport logReport);

    /**
     * No window or paging parameter limits this read, so the statement alone decides how many rows
     * come back.
     */
    List<LogReport> getLogReport();

    void delLogReport(int id);
}
