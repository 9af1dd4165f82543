package com.garletia.rules;

/**
 * Enum represents logical operator.
 *
 */
public enum LogicalOperator {
    /**
     * Represents logical and.
     */
    AND,

    /**
     * Represents logical or.
     */
    OR
}
