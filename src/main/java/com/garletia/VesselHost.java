/*
 * Looks up a named test in a list fetched from the address in a system property, and keeps one
 * list for each address. request runs the lookup on a new thread and reports the result through a
 * VesselListener. activate runs the lookup on the calling thread, marks the test active and runs
 * an ActivationTask with AbTestHost.instance. find is synchronized, so the two cache fields are
 * read and replaced under the class lock.
 */
package com.garletia;

import android.util.Log;

import com.garletia.rules.Experiment;
import com.garletia.variation.VariationType;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Asks the A/B server which variation of a test this device is in, and activates a test. The
 * server's address is the system property garletia.server (a URL giving a JSON array of tests);
 * it has no default, and without it no test is available.
 */
public final class VesselHost {
  public static final String SERVER_PROPERTY = "garletia.server";

  private static String listUrl = null;
  /**
   * Holds the list last read from listUrl, or null when that read failed.
   */
  private static List<Experiment> experiments = null;

  private VesselHost() {
  }

  /**
   * Off the calling thread, gives the listener the named test's variation, or NOTAVAILABLE with
   * no server, no answer or no such test.
   */
  public static void request(final String testName, final VesselListener listener) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        Experiment test = find(testName);
        if (test == null) {
          listener.onNotAvailable(VariationType.NOTAVAILABLE);
        } else {
          listener.onVariation(test.getName(), test.getVariationType());
        }
      }
    }).start();
  }

  public static void activate(String testName) {
    Experiment test = find(testName);
    if (test != null && AbTestHost.instance != null) {
      // The flag is set on the cached object, so later lookups from the same address return the
      // test already active.
      test.setActive(true);
      new ActivationTask(AbTestHost.instance, test, testName).run();
    }
  }

  /**
   * The list is read once from each server address.
   */
  private static synchronized Experiment find(String testName) {
    String url = System.getProperty(SERVER_PROPERTY);
    if (url == null) {
      return null;
    }
    // A failed read leaves the list null, so the next call tries the same address again; a changed
    // address always forces a fresh read.
    if (experiments == null || !url.equals(listUrl)) {
      experiments = readList(url);
      listUrl = url;
    }
    if (experiments != null) {
      for (Experiment test : experiments) {
        if (test.getName().equals(testName)) {
          return test;
        }
      }
    }
    return null;
  }

  private static List<Experiment> readList(String url) {
    try {
      InputStream in = new URL(url).openStream();
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      // read blocks until it has bytes or returns -1 at the end, so the loop stops only at end of
      // stream.
      for (int n; (n = in.read(buffer)) > 0; ) {
        bytes.write(buffer, 0, n);
      }
      in.close();
      JSONArray list = new JSONArray(bytes.toString("UTF-8"));
      List<Experiment> tests = new ArrayList<Experiment>();
      for (int i = 0; i < list.length(); i++) {
        tests.add(new Experiment(list.getJSONObject(i)));
      }
      return tests;
    } catch (Exception e) {
      Log.e("VesselSDK", "Failed to read the list of tests from " + url);
      return null;
    }
  }
}
