/*
 * Unchecked error carrying a server code and message in public fields.
 */
package com.bradevex.mooken.network.response;

/**
 * 服务器异常
 */
public class ServerException extends RuntimeException {
    public int code;
    public String message;
}
