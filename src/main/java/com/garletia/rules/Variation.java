/*
 * Immutable holder: the three fields are final and package-visible, and the constructor sets them
 * without checks.
 */
package com.garletia.rules;

/**
 * One variation of an A/B test: its name, id and the share of devices it gets.
 */
public final class Variation {
    final String name;
    final long id;
    final double percentage;

    public Variation(String name, long id, double percentage) {
        this.name = name;
        this.id = id;
        this.percentage = percentage;
    }
}
