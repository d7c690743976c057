package com.tormeria.physical.utils;

/**
 * Redis工具类
 */
public class RedisUtils {
}
