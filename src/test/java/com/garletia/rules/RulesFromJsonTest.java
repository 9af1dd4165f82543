/*
 * Checks how Experiment and Filter read server JSON, running under Robolectric. The experiment
 * test builds one full record and one with only a name, then compares each toJson result with what
 * ActivationResolver.resolve returns. The filter test covers the operator and operand-type
 * mappings, then each static parser on its own.
 */
package com.garletia.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garletia.variation.VariationType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A/B tests and their filters as the library reads them from the server's JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesFromJsonTest {
	@Test
	public void anExperimentReadsItsVariationAndKeys() throws Exception {
		// The keys array holds a well-formed key, a bare number, and a second key with the same
		// name and no type, so one record covers skipping, replacing and a missing type.
		Experiment test = new Experiment(new JSONObject("{\"name\":\"test\",\"id\":7,\"last_update\":99,"
				+ "\"variation\":{\"name\":\"B\",\"id\":12,\"percentage\":50,"
				+ "\"keys\":[{\"key\":\"color\",\"value\":\"red\",\"type\":\"string\"},7,{\"key\":\"color\",\"value\":\"blue\"}]}}"));
		assertEquals("test", test.getName());
		assertEquals(VariationType.B, test.getVariationType());
		// the malformed key is skipped and the repeated one replaces the first
		assertEquals(1, test.keys.size());
		assertEquals("blue", ((VariationKey) test.keys.get("color")).value);
		JSONObject record = test.toJson();
		assertEquals("test", record.getString("name"));
		assertEquals(7, record.getLong("test_id"));
		assertEquals("B", record.getString("variation"));
		assertEquals(12, record.getLong("variation_id"));

		// With no variation object, the type falls back to NOTAVAILABLE, toJson leaves out the
		// variation field, and resolve returns null instead of a record.
		Experiment none = new Experiment(new JSONObject("{\"name\":\"other\"}"));
		assertEquals(VariationType.NOTAVAILABLE, none.getVariationType());
		assertFalse(none.toJson().has("variation"));
		assertNull(ActivationResolver.resolve(none));
		// For an experiment with a variation, resolve returns the same text as
		// toJson().toString().
		assertEquals(record.toString(), ActivationResolver.resolve(test));
	}

	@Test
	public void aFilterReadsItsOperatorAndOperandType() throws Exception {
		Filter filter = new Filter(new JSONObject("{\"key\":\"level\",\"operator\":\">=\",\"value\":\"3\",\"operand_type\":\"INTEGER\"}"));
		assertEquals("level", filter.key);
		assertEquals(ComparisonOperator.GTE, filter.operator);
		assertEquals("3", filter.value);
		assertEquals(OperandType.INT, filter.operandType);
		// Operators map from their symbols: != gives NEQ, and an unknown symbol such as ~ leaves
		// operator null rather than failing the constructor.
		assertEquals(ComparisonOperator.NEQ, new Filter(new JSONObject("{\"operator\":\"!=\"}")).operator);
		assertNull(new Filter(new JSONObject("{\"operator\":\"~\"}")).operator);
		// Operand types match regardless of case (INTEGER, boolean, Date), and an unrecognised
		// name like list falls back to STRING.
		assertEquals(OperandType.BOOLEAN, new Filter(new JSONObject("{\"operand_type\":\"boolean\"}")).operandType);
		assertEquals(OperandType.DATE, new Filter(new JSONObject("{\"operand_type\":\"Date\"}")).operandType);
		assertEquals(OperandType.STRING, new Filter(new JSONObject("{\"operand_type\":\"list\"}")).operandType);

		// parseBoolean accepts upper-case TRUE and rejects yes; parseInteger gives null for a
		// decimal that parseDouble reads.
		assertTrue(Filter.parseBoolean("TRUE"));
		assertFalse(Filter.parseBoolean("yes"));
		assertNull(Filter.parseInteger("3.5"));
		assertEquals(Double.valueOf(3.5), Filter.parseDouble("3.5"));
		// parseUnixDate reads seconds: 86400 becomes 86,400,000 ms, one day after the epoch. Text
		// that is not a number gives null.
		assertEquals(new Date(86400000L), Filter.parseUnixDate("86400"));
		assertNull(Filter.parseUnixDate("tomorrow"));
		assertNull(Filter.parseMonthDayYearDate("new year"));
		// A month-day-year string with a one-digit month is read to the same Date as that day
		// parsed in year-month-day form.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse("2020-01-31"), Filter.parseMonthDayYearDate("1-31-2020"));
	}
}
