/*
 * Reads Experiment's package-visible variation field directly, so it must stay in Experiment's
 * package. The record text is whatever Experiment.toJson builds.
 */
package com.garletia.rules;

import org.json.JSONObject;

/**
 * Gives the activation record of a test: the text of its JSON form, or null when the test has no
 * variation and so nothing to activate.
 */
public final class ActivationResolver {
    private ActivationResolver() {
    }

    public static String resolve(Experiment experiment) {
        if (experiment.variation == null) {
            return null;
        }
        JSONObject record = experiment.toJson();
        return record == null ? null : record.toString();
    }
}
