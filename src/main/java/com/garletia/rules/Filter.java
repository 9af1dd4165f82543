/*
 * Holds one filter parsed from JSON. The constructor turns the "operator" symbol into a
 * ComparisonOperator and the "operand_type" word into an OperandType, and keeps key and value as
 * raw strings. Static helpers convert a value string into a Boolean, Integer, Double or Date,
 * returning null (false for booleans) instead of throwing when the text cannot be read.
 */
package com.garletia.rules;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * This class represents a filter read from JSON: a key,
 * a comparison operator, a value and the operand type.
 * 
 */
public final class Filter {

	String key;
	ComparisonOperator operator;

    String value;

    OperandType operandType;



    /**
     * Matching ignores case; any other text, including null, gives false, so unreadable input
     * cannot be told apart from a real false.
     */
    protected static Boolean parseBoolean(String input) {
        if ("true".equalsIgnoreCase(input)) {
            return true;
        } else if ("false".equalsIgnoreCase(input)) {
            return false;
        }

        return false;
    }

    /**
     * Gives null for text that is not a whole int, for example "3.5" or a number beyond the int
     * range.
     */
    protected static Integer parseInteger(String input) {
        Integer result = null;
        try {
            result = Integer.valueOf(input);
        } catch (NumberFormatException e) {
            //do nothing
        }

        return result;
    }

    /**
     * Gives null for text that is not a number, such as "abc"; forms like "1e3" are accepted.
     */
    protected static Double parseDouble(String input) {
        Double result = null;
        try {
            result = Double.valueOf(input);
        } catch (NumberFormatException e) {
            // Do nothing
        }

        return result;
    }

    public static Date parseUnixDate(final String date) {
        Date result = null;
        if (date != null) {
            try {
                final long unixDate = Long.parseLong(date);
                // The text is seconds since the epoch, and the Date constructor takes
                // milliseconds, so "1" becomes one second after the epoch.
                result = new Date(unixDate * 1000);
            } catch (NumberFormatException ignore) {
            }
        }
        return result;
    }

    public static Date parseMonthDayYearDate(final String date) {
        Date result = null;
        try {
            // The pattern takes a one- or two-digit month and day, separated by dashes, then the
            // year.
            result = new SimpleDateFormat("M-d-yyyy", Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
        }

        return result;
    }
    public Filter(JSONObject jsonObject) {
        key = jsonObject.optString("key");
        String operatorString = jsonObject.optString("operator");
        // Only these six exact symbols map to an operator; any other text, or a missing key
        // (optString gives ""), leaves operator null.
        operator = ">".equals(operatorString) ? ComparisonOperator.GT
                : ">=".equals(operatorString) ? ComparisonOperator.GTE
                : "<".equals(operatorString) ? ComparisonOperator.LT
                : "<=".equals(operatorString) ? ComparisonOperator.LTE
                : "==".equals(operatorString) ? ComparisonOperator.EQ
                : "!=".equals(operatorString) ? ComparisonOperator.NEQ
                : null;
        value = jsonObject.optString("value");
        String operandTypeString = jsonObject.optString("operand_type");
        // Matching ignores case, and any other or absent type falls back to STRING.
        operandType = "integer".equalsIgnoreCase(operandTypeString) ? OperandType.INT
                : "boolean".equalsIgnoreCase(operandTypeString) ? OperandType.BOOLEAN
                : "number".equalsIgnoreCase(operandTypeString) ? OperandType.NUMBER
                : "date".equalsIgnoreCase(operandTypeString) ? OperandType.DATE
                : OperandType.STRING;
    }

}
