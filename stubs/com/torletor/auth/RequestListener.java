/*
 * RequestRunner.request calls only onIOException, with a null state.
 */
package com.torletor.auth;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

/**
 * Part of the stand-in for the social service's SDK: the callbacks of a RequestRunner request,
 * one for the response and one for each kind of failure.
 */
public interface RequestListener {
    void onComplete(String response, Object state);

    void onIOException(IOException e, Object state);

    void onFileNotFoundException(FileNotFoundException e, Object state);

    void onMalformedURLException(MalformedURLException e, Object state);
}
