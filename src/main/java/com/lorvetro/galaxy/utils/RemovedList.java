/*
 * Merges report objects that share a key built by reflection, adding their sum values together.
 * Values are read and written by property name through Reflections.invokeGetter and invokeSetter.
 * getValue builds the key from the object's field values and its reportTime.
 */
package com.lorvetro.galaxy.utils;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RemovedList {

	protected final Logger logger = LoggerFactory.getLogger(getClass());

	private static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * 去重得到新的集合,重复项的sum累加
	 * 
	 * @param reportList
	 * @return
	 * @throws ParseException
	 * @throws ClassNotFoundException
	 * @throws IllegalAccessException
	 * @throws IllegalArgumentException
	 * @throws SecurityException
	 * @throws NoSuchFieldException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <T> List<T> getReportMap(List<T> reportList) throws NoSuchFieldException, SecurityException,
			IllegalArgumentException, IllegalAccessException, ClassNotFoundException, ParseException {
		List<T> list = new LinkedList<T>();
		Map<String, Object> map = new HashMap<String, Object>();

		for (T report : reportList) {
			// Duplicates are merged into the first report seen for a key, whose sum is replaced by
			// the running total, so input objects change in place. The returned list follows
			// HashMap iteration order, not input order.
			String key = getValue(report, (Date)Reflections.invokeGetter(report, "reportTime"));

			if (map.containsKey(key)) {
				Long sum = Long.parseLong(String.valueOf(Reflections.invokeGetter(map.get(key), "sum"))) + Long
						.parseLong(String.valueOf(Reflections.invokeGetter(report, "sum")));
				Reflections.invokeSetter(map.get(key), "sum", sum);
			} else {
				map.put(key, report);
			}
		}

		if (map.size() > 0) {
			for (String key : map.keySet()) {
				list.add((T) map.get(key));
			}
		}
		return list;
	}

	private static String getValue(Object obj,Date time)
			throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException, ClassNotFoundException {
		String value = "";
		// 获取该对象的本类
		Field[] fields = obj.getClass().getDeclaredFields();
		// 获取本类的继承类
		Field[] fields2 = obj.getClass().getSuperclass().getDeclaredFields();

		// Each field declared in the object's own class, except statId, adds its value and a dash
		// to the key; a null value adds "null-".
		if (null != fields && 0 != fields.length) {
			for (Field field : fields) {
				field.setAccessible(true);
				if(!"statId".equals(field.getName())){
					value += field.get(obj)+"-";
				}
			}
		}

		if (null != fields2 && 0 != fields2.length) {
			for (Field field : fields2) {
				field.setAccessible(true);
				if("service".equals(field.getName())){
					value +=  field.get(obj)+"-";
				}
				// The formatted time is appended once for each field declared in the superclass,
				// with service's value added just before it, so the key also carries reportTime.
				value += format.format(time);
			}
		}

		return value;
	}
}
