package com.lorvetro.galaxy.domain;

/**
 * 日志报表
 */
public class LogReport {
}
