package com.garletia.rules;

/**
 * Enum represent operator used by filters for comparison of operands.
 *
 */
public enum ComparisonOperator {
    /**
     * Represents > operator.
     */
    GT,

    /**
     * Represents < operator.
     */
    LT,

    /**
     * Represents >= operator.
     */
    GTE,

    /**
     * Represents <= operator.
     */
    LTE,

    /**
     * Represents == operator.
     */
    EQ,

    /**
     * Represents != operator.
     */
    NEQ
}
