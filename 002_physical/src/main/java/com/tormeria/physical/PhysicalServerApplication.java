package com.tormeria.physical;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Boots the physical-exam service; the mapper scan registers every interface under the mapper
 * package as a MyBatis mapper.
 */
@SpringBootApplication
@MapperScan("com.tormeria.physical.mapper")
public class PhysicalServerApplication {

	public static void main(String[] args) {
		SpringApplication.run(PhysicalServerApplication.class, args);
	}

}
