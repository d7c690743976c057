/*
 * Sends blocking POST requests through Hutool and returns the response body as a String without
 * checking the status code.
 */
package com.tormeria.physical.utils;

import cn.hutool.http.ContentType;
import cn.hutool.http.HttpRequest;

/**
 * HTTP请求工具类，返回响应体
 */
public class HttpUtils {

    /**
     * In milliseconds, so each request waits about ten seconds at most for the connection and ten
     * for the read.
     */
    private static final int TIMEOUT = 10000;

    /**
     * POST请求，请求体原样发送
     */
    public static String post(String url, String body) {
        return HttpRequest.post(url).body(body).timeout(TIMEOUT).execute().body();
    }

    /**
     * POST请求，JSON请求体
     */
    public static String jsonPost(String url, String json) {
        return HttpRequest.post(url).body(json, ContentType.JSON.toString()).timeout(TIMEOUT).execute().body();
    }
}
