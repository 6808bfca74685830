// Stand-in for xUtils 2.x (com.lidroid.xutils), written for this project from its own call sites.
package com.lidroid.xutils.exception;

/**
 * Failure of an HTTP request: a network error (code 0) or an answer with an HTTP error status
 * (code = that status).
 */
public class HttpException extends Exception {

    private final int exceptionCode;

    public HttpException(String msg, Throwable cause) {
        super(msg, cause);
        this.exceptionCode = 0;
    }

    public HttpException(int exceptionCode, String msg) {
        super(msg);
        this.exceptionCode = exceptionCode;
    }

    /** The HTTP status of the answer, or 0 when no answer was received. */
    public int getExceptionCode() {
        return exceptionCode;
    }

    @Override
    public String toString() {
        return exceptionCode == 0 ? super.toString() : super.toString() + " (HTTP " + exceptionCode + ")";
    }
}
