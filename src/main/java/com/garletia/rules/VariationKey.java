/*
 * Immutable holder; value stays a string whatever type names, and nothing here converts it.
 */
package com.garletia.rules;

/**
 * A key a variation sets, with its value and the value's type.
 */
public final class VariationKey {
    final String key;
    final String value;
    final String type;

    public VariationKey(String key, String value, String type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }
}
