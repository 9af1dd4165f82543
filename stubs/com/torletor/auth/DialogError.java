package com.torletor.auth;

/**
 * Part of the stand-in for the social service's SDK, which can't be reached here: the error a
 * dialog reports. Like AuthException it extends Throwable directly.
 */
public class DialogError extends Throwable {
}
