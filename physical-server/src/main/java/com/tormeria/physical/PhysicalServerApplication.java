/*
 * Starts the Spring Boot application, registering MyBatis mappers from the mapper package and
 * enabling Feign clients.
 */
package com.tormeria.physical;

import java.util.TimeZone;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

@SpringBootApplication
@MapperScan("com.tormeria.physical.mapper")
@EnableFeignClients
public class PhysicalServerApplication {

	public static void main(String[] args) {
		// Sets the JVM default time zone to GMT+8 before the context starts, so date handling
		// during startup already uses it.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
		SpringApplication.run(PhysicalServerApplication.class, args);
	}

}
