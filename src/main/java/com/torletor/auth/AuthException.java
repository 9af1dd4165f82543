/*
 * Checked auth failure carrying a message; its error code stays zero.
 */
package com.torletor.auth;

public class AuthException extends Throwable {
    private int errorCode = 0;

    public AuthException(String details) {
        super(details);
    }
}
