/*
 * Thin wrapper over StringRedisTemplate for plain string values.
 */
package com.tormeria.physical.utils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Redis工具类
 */
@Component
public class RedisUtil {

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    public Object get(String key) {
        // Returns the stored String typed as Object, or null when the key does not exist.
        return stringRedisTemplate.opsForValue().get(key);
    }

    public void set(String key, String value) {
        // Stores the value with no expiry, so the key stays until del or an overwrite.
        stringRedisTemplate.opsForValue().set(key, value);
    }

    public void del(String key) {
        stringRedisTemplate.delete(key);
    }
}
