/*
 * MyBatis mapper made only of write calls. One call stores a single PxyTotalReport object, and
 * each of the others passes a whole list to the mapped statement with the same name as the method.
 */
package com.lorvetro.galaxy.web.dao;

import com.lorvetro.galaxy.domain.PxyTotalReport;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface HiveReportDao<T> {

    void savePxyTotalReport(PxyTotalReport report);

    void saveMmAudioReport(List<T> reports);

    void saveMmVideoReport(List<T> reports);

    void saveMmVoipReport(List<T> reports);

    void saveMmPicReport(List<T> reports);

    void saveNtcRadiusReport(List<T> reports);

    void saveAsnReport(List<T> reports);

    void saveProtocolReport(List<T> reports);

    void saveAppReport(List<T> reports);

    void saveDomainReport(List<T> reports);

    void saveSourceIPReport(List<T> reports);

    void saveDestinationIPReport(List<T> reports);

    void saveSubscriberIDReport(List<T> reports);

    void saveTrafficNetworkHourReport(List<T> reports);

    void saveTrafficNetworkDailyReport(List<T> reports);

}
