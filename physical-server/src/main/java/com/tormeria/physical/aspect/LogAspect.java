/*
 * Logs every public method call on classes in the controller package. Before the call it stores
 * the start time in a thread-local and logs the ApiOperation description, method name, URL, client
 * address, HTTP method and arguments. After a normal return it logs the result as JSON and the
 * elapsed milliseconds. Both advices run on the request's thread, so the time read after the call
 * is the one stored before it. A call that throws logs no end line, because only a normal return
 * triggers the second advice.
 */
package com.tormeria.physical.aspect;

import com.alibaba.fastjson.JSON;

import io.swagger.annotations.ApiOperation;

import java.lang.reflect.Method;
import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 获取请求接口信息
 */
@Order(5)
@Aspect
@Configuration
public class LogAspect {
   private final static Logger log = LoggerFactory.getLogger(LogAspect.class);

    //定义切点
   @Pointcut("execution(public * com.tormeria.physical.controller.*.*(..))")
   public void logPointCut() {

   }

    /**
     * Start time of the request on this thread; the aspect is a singleton shared by concurrent
     * requests.
     */
    private final ThreadLocal<Long> time = new ThreadLocal<>();

   @Before("logPointCut()")
   public void doBefore(JoinPoint joinPoint) throws Throwable {
       time.set(System.currentTimeMillis());
       // Requires a request bound to the current thread; outside a web request
       // getRequestAttributes returns null and getRequest would then fail.
       ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
       HttpServletRequest request = attributes.getRequest();

       //获取请求方法
       Method targetMethod = ((MethodSignature) joinPoint.getSignature()).getMethod();
       // Resolves the method on the target object's own class by name and parameter types, so the
       // annotation read next comes from that class's declaration.
       Method realMethod = joinPoint.getTarget().getClass().getDeclaredMethod(joinPoint.getSignature().getName(), targetMethod.getParameterTypes());
       // Null when the method has no ApiOperation; the log then shows null as the description.
       ApiOperation operation = realMethod.getAnnotation(ApiOperation.class);
       // 记录下请求内容
       log.info("请求开始===方法描述:{},\n请求方法:{},\n请求地址:{},\n请求ip:{},\n请求类型:{},\n请求参数:{}",
               operation == null ? null : operation.value(), joinPoint.getSignature().getName(), request.getRequestURL().toString(), request.getRemoteAddr(), request.getMethod(),
               JSON.toJSONString(Arrays.toString(joinPoint.getArgs())));
   }

    @AfterReturning(returning = "ret", pointcut = "logPointCut()")
    public void doAfterReturning(Object ret) throws Throwable {
        log.info("请求结束===返回值==>{}" , JSON.toJSONString(ret));
        // Elapsed time is now minus the start stored by doBefore on this thread; a start of 1000
        // and an end of 1250 logs 250.
        log.info("=======请求接口所需时间====>{}", JSON.toJSONString(System.currentTimeMillis() - time.get()));
    }
}
