/*
 * Holds the fixed key names that code uses to store and read values in Redis.
 */
package com.tormeria.physical.constant;

/**
 * @Description  Redis的key常量
 */
public class RedisKeyConstant {

    public static final String KEY_QUESTION = "PHYSICAL_QUESTION";
    /**
     * 体检项目缓存key
     */
    public static final String KEY_ITEM= "PHYSICAL_PROJECT_ITEM";

}
