/*
 * MyBatis mapper for event reports. Three reads take a start/end Date window and return rows of
 * the named entity classes, and three writes each pass a whole list to the mapped statement of the
 * same name.
 */
package com.lorvetro.galaxy.web.dao;

import com.lorvetro.galaxy.domain.NtcEventKeyProtection;
import com.lorvetro.galaxy.domain.NtcEventsMonitorAndBlock;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface EventDao<T> {

    List<NtcEventKeyProtection> getEventKeyProtectionReport(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    List<NtcEventsMonitorAndBlock> getEventsMonitorReport(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    List<NtcEventsMonitorAndBlock> getEventsBlockReport(
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    /**
     * T is unconstrained, so the compiler never checks that the list elements carry the fields the
     * statement reads.
     */
    void saveEventKeyProtectionReport(List<T> reports);

    void saveEventsMonitorReport(List<T> reports);

    void saveEventsBlockReport(List<T> reports);

}
