/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package com.tormeria.physical.exception;

/**
 * 业务异常
 */
public class BusinessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BusinessException(String message) {
        super(message);
    }
}
