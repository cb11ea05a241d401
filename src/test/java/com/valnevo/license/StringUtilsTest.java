package com.valnevo.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

	@Test
	public void joinPutsDelimiterBetweenNames() {
		assertEquals("a, b", StringUtils.join(new String[] {"a", "b"}, ", "));
		assertEquals("", StringUtils.join(StringUtils.EMPTY_ARRAY, ", "));
	}

	@Test
	public void isBlank() {
		assertTrue(StringUtils.isBlank(null));
		assertTrue(StringUtils.isBlank(" \t "));
		assertFalse(StringUtils.isBlank(" a "));
	}

	@Test
	public void stackTraceToString() {
		assertNull(StringUtils.stackTraceToString(null));
		assertTrue(StringUtils.stackTraceToString(new IllegalStateException("boom"))
				.startsWith("java.lang.IllegalStateException: boom"));
	}

	@Test
	public void padStringCutsLongerText() {
		assertEquals("abc", StringUtils.padString("abcdef", 3));
		assertEquals("xabc", StringUtils.appendPadded(new StringBuffer("x"), "abcdef", 3).toString());
	}

}
