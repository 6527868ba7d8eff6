package com.lorvetro.galaxy.web.dao;

import com.lorvetro.galaxy.domain.TrafficAppStatistic;
import com.lorvetro.galaxy.domain.TrafficHttpStatistic;
import com.lorvetro.galaxy.domain.TrafficProtocolStatistic;
import com.lorvetro.galaxy.domain.TrafficTransStatistic;
import com.lorvetro.galaxy.domain.TrafficUaStatistic;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * 插入dao
 */
@Mapper
public interface ResolveFluxDao {
	
	//插入appID 统计表
	public void saveTrafficAppStatistic(List<TrafficAppStatistic> list);

	//插入协议ID 统计表
	public void saveTrafficProtocolStatistic(List<TrafficProtocolStatistic> list);

	//插入UA ID 统计表
	public void saveTrafficUaStatistic(List<TrafficUaStatistic> list);

	//插入网站ID 统计表
	public void saveTrafficHttpStatistic(List<TrafficHttpStatistic> list);

	//插入网站IP 统计表
	public void saveTrafficTransStatistic(List<TrafficTransStatistic> list);

	
}
