package com.garletia.rules;

/**
 * Enum represents type of operands used in filters.
 *
 */
public enum OperandType {
    /**
     * Represents operators applied to string.
     */
    STRING,

    /**
     * Represents operators applied to integer.
     */
    INT,

    /**
     * Represents operators applied to number.
     */
    NUMBER,

    /**
     * Represents boolean type.
     */
    BOOLEAN,

    /**
     * Represents operators applied to date.
     */
    DATE
}
