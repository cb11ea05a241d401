package com.valnevo.license;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StringUtils {

	public static final String EMPTY = "";

	private static final String[] strings;
	private static final boolean assertionsOff;
	private static final String padding;
	public static final String[] EMPTY_ARRAY;
	public static boolean testMode;
	
	static {

		String[] decoded = new String[3];
		char[] charArray = "".toCharArray();
		char[] array = charArray;
		int n = array.length;
		for (int i = 0; i < n; i++) {
			char c = array[i];
			switch (i % 5) {
			case 0:
				c ^= 14;
				break;
			case 1:
				c ^= 90;
				break;
			case 2:
				c ^= 79;
				break;
			case 3:
				c ^= 120;
				break;
			default:
				c ^= 'A';
				break;
			}
			array[i] = c;
		}

		padding = new String(array).intern();
		charArray = "".toCharArray();
		array = charArray;
		n = array.length;
		for (int i = 0; i < n; i++) {
			char c = array[i];
			switch (i % 5) {
			case 0:
				c ^= 14;
				break;
			case 1:
				c ^= 90;
				break;
			case 2:
				c ^= 79;
				break;
			case 3:
				c ^= 120;
				break;
			default:
				c ^= 'A';
				break;
			}
			array[i] = c;
		}

		decoded[0] = new String(array).intern();
		charArray = "".toCharArray();
		array = charArray;
		n = array.length;
		for (int i = 0; i < n; i++) {
			char c = array[i];
			switch (i % 5) {
			case 0:
				c ^= 14;
				break;
			case 1:
				c ^= 90;
				break;
			case 2:
				c ^= 79;
				break;
			case 3:
				c ^= 120;
				break;
			default:
				c ^= 'A';
				break;
			}
			array[i] = c;
		}

		decoded[1] = new String(array).intern();
		charArray = "".toCharArray();
		array = charArray;
		n = array.length;
		for (int i = 0; i < n; i++) {
			char c = array[i];
			switch (i % 5) {
			case 0:
				c ^= 14;
				break;
			case 1:
				c ^= 90;
				break;
			case 2:
				c ^= 79;
				break;
			case 3:
				c ^= 120;
				break;
			default:
				c ^= 'A';
				break;
			}
			array[i] = c;
		}

		decoded[2] = new String(array).intern();
		strings = decoded;
		assertionsOff = StringUtils.class.desiredAssertionStatus() ^ true;
		EMPTY_ARRAY = new String[0];
	}
	
	private StringUtils() {
		/*empty*/
	}

	public static StringBuffer appendPadded(StringBuffer buffer, Object object,
			int width) {
		return buffer.append(padString(object, width));
	}

	public static String padString(Object object, int width) {
		String result = null;
		if (object == null) {
			result = strings[0];
		} else {
			result = object.toString();
		}
		int padsize = width - result.length();
		if (padsize < 0) {
			result = result.substring(0, result.length() + padsize);
			padsize = 0;
		}
		return result + padding.substring(0, padsize);
	}

	public static boolean isBlank(String s) {
		return s == null ? true : s.trim().length() == 0;
	}

	public static String stackTraceToString(Throwable e) {
		if (e == null) {
			return null;
		}
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		pw.flush();
		
		return sw.toString();
	}

	public static String join(String[] names, String delimiter) {
		assert (assertionsOff || names != null) : strings[2];
		assert (assertionsOff || delimiter != null) : strings[1];

		StringBuilder builder = new StringBuilder();
		for (String s : names) {
			builder.append(s).append(delimiter);
		}
		// drop the trailing delimiter, if one was appended
		if (names.length > 0) {
			builder.setLength(builder.length() - delimiter.length());
		}
		
		return builder.toString();
	}

}
