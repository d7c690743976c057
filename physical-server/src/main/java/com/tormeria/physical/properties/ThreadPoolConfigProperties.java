package com.tormeria.physical.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 体检线程池配置，前缀 physical.thread
 */
@Component
@ConfigurationProperties(prefix = "physical.thread")
@Data
public class ThreadPoolConfigProperties {

    /**
     * 核心线程数
     */
    private Integer coreSize;

    /**
     * 最大线程数
     */
    private Integer maxSize;

    /**
     * 空闲线程存活时间（秒）
     */
    private Integer keepAliveTime;

    /**
     * 队列容量
     */
    private Integer dequeSize;
}
