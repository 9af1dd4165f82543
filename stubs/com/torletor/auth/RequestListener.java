package com.torletor.auth;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

/**
 * Part of the stand-in for the social service's SDK: the callbacks of a RequestRunner request,
 * under the member names the game's listener implements.
 */
public interface RequestListener {
    void a(String response, Object state);

    void a(IOException e, Object state);

    void a(FileNotFoundException e, Object state);

    void a(MalformedURLException e, Object state);
}
