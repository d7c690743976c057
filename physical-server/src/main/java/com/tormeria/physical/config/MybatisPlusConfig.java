/*
 * Registers the MyBatis-Plus pagination interceptor as a Spring bean, so that paged mapper queries
 * get their page limits applied by the plugin.
 */
package com.tormeria.physical.config;

import com.baomidou.mybatisplus.extension.plugins.PaginationInterceptor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MybatisPlusConfig {

    /**
     * 分页插件
     */
    @Bean
    public PaginationInterceptor paginationInterceptor() {
        return new PaginationInterceptor();
    }
}
