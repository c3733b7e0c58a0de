package com.lt.wujishou.net.exception;

/**
 * 说明：未知的异常
 */
public class UnKnownException extends RuntimeException{
}
