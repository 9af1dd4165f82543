/*
 * The session is ignored, and the failure arrives before request returns.
 */
package com.torletor.auth;

import java.io.IOException;

/**
 * Part of the stand-in for the social service's SDK, which can't be reached here: it runs no
 * request and answers each with an IOException.
 */
public class RequestRunner {
    public RequestRunner(SessionInfo session) {
    }

    public void request(String graphPath, RequestListener listener) {
        listener.onIOException(new IOException("the social service can't be reached: " + graphPath), null);
    }
}
