/*
 * Builds the application's shared ThreadPoolExecutor bean, taking every sizing value from injected
 * configuration properties.
 */
package com.tormeria.physical.config;

import com.tormeria.physical.properties.ThreadPoolConfigProperties;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * @Description: 体检 线程池
 */
@Configuration
public class PhysicalThreadPool {

    @Bean
    public ThreadPoolExecutor threadPoolExecutor(ThreadPoolConfigProperties pool){

        // Keep-alive is read in seconds. Extra threads beyond the core size start only once the
        // bounded deque is full. When max threads are busy and the deque is full, AbortPolicy
        // throws RejectedExecutionException.
        return new ThreadPoolExecutor(
                pool.getCoreSize(),
                pool.getMaxSize(),
                pool.getKeepAliveTime(),
                TimeUnit.SECONDS,
                new LinkedBlockingDeque<>(pool.getDequeSize()),
                new ThreadPoolExecutor.AbortPolicy());
    }
}
