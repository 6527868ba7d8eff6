/*
 * Reads and writes object fields by name, searching the object's class and then each superclass up
 * to Object. It also calls getters and setters by a name built from the property name. Field
 * access goes through setAccessible. Methods are found with getMethods, so only public methods,
 * inherited ones included, can match. Reflection failures are wrapped in IllegalStateException,
 * and a field or method that cannot be found raises IllegalArgumentException.
 */
package com.lorvetro.galaxy.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.apache.commons.lang3.StringUtils;

/**
 * 反射工具类: 读写字段(含父类中的字段)与调用getter/setter
 */
public class Reflections {

	/**
	 * 直接设置对象字段值,无视private/protected,字段可在父类中
	 */
	public static void setFieldValue(Object obj, String fieldName, Object value) {
		Field field = getAccessibleField(obj, fieldName);
		try {
			field.set(obj, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 直接读取对象字段值,无视private/protected,字段可在父类中
	 */
	public static Object getFieldValue(Object obj, String fieldName) {
		Field field = getAccessibleField(obj, fieldName);
		try {
			return field.get(obj);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 调用getter方法
	 */
	public static Object invokeGetter(Object obj, String propertyName) {
		// For propertyName statTime this calls getStatTime(); capitalize upper-cases only the
		// first letter.
		return invokeMethod(obj, "get" + StringUtils.capitalize(propertyName));
	}

	/**
	 * 调用setter方法,按名称匹配唯一参数的方法
	 */
	public static void invokeSetter(Object obj, String propertyName, Object value) {
		invokeMethod(obj, "set" + StringUtils.capitalize(propertyName), value);
	}

	private static Object invokeMethod(Object obj, String methodName, Object... args) {
		for (Method method : obj.getClass().getMethods()) {
			// Matches on name and argument count only, so with two overloads of the same arity,
			// whichever getMethods lists first is called.
			if (method.getName().equals(methodName) && method.getParameterCount() == args.length) {
				try {
					return method.invoke(obj, args);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		}
		throw new IllegalArgumentException("Could not find method [" + methodName + "] on target [" + obj + "]");
	}

	private static Field getAccessibleField(Object obj, String fieldName) {
		// The search stops before Object. The nearest declaration wins when a subclass field hides
		// a superclass field of the same name.
		for (Class<?> c = obj.getClass(); c != Object.class; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(fieldName);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// 继续向上查找父类
			}
		}
		throw new IllegalArgumentException("Could not find field [" + fieldName + "] on target [" + obj + "]");
	}
}
