package com.valnevo.license;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.util.zip.ZipFile;

public class IoUtils {

	public static final char NEWLINE = '\n';

	private static String[] strings;

	static {

		String[] strings = new String[4];
		char[] charArray = "".toCharArray();
		char[] array = charArray;
		int n = array.length;
		for (int i = 0; i < n; i++) {
			char c = array[i];
			switch (i % 5) {
			case 0:
				c ^= 41;
				break;
			case 1:
				c ^= 25;
				break;
			case 2:
				c ^= 98;
				break;
			case 3:
				c ^= 101;
				break;
			default:
				c ^= 'U';
				break;
			}
			array[i] = c;
		}

		strings[0] = new String(array).intern();
		charArray = "".toCharArray();
		array = charArray;
		n = array.length;
		for (int i = 0; i < n; i++) {
			char c = array[i];
			switch (i % 5) {
			case 0:
				c ^= 41;
				break;
			case 1:
				c ^= 25;
				break;
			case 2:
				c ^= 98;
				break;
			case 3:
				c ^= 101;
				break;
			default:
				c ^= 'U';
				break;
			}
			array[i] = c;
		}

		strings[1] = new String(array).intern();
		charArray = "".toCharArray();
		array = charArray;
		n = array.length;
		for (int i = 0; i < n; i++) {
			char c = array[i];
			switch (i % 5) {
			case 0:
				c ^= 41;
				break;
			case 1:
				c ^= 25;
				break;
			case 2:
				c ^= 98;
				break;
			case 3:
				c ^= 101;
				break;
			default:
				c ^= 'U';
				break;
			}
			array[i] = c;
		}

		strings[2] = new String(array).intern();
		charArray = "".toCharArray();
		array = charArray;
		n = array.length;
		for (int i = 0; i < n; i++) {
			char c = array[i];
			switch (i % 5) {
			case 0:
				c ^= 41;
				break;
			case 1:
				c ^= 25;
				break;
			case 2:
				c ^= 98;
				break;
			case 3:
				c ^= 101;
				break;
			default:
				c ^= 'U';
				break;
			}
			array[i] = c;
		}

		strings[3] = new String(array).intern();
		IoUtils.strings = strings;
	}

	private static final boolean assertionsOff;
	
	static {
		assertionsOff = IoUtils.class.desiredAssertionStatus() ^ true;
	}
	
	private IoUtils() {
		/*empty*/
	}

	public static void closeQuietly(Reader r) {
		try {
			if (r != null) {
				r.close();
			}
		} catch (IOException ignored) {
			/*empty*/
		}
	}

	public static void closeQuietly(InputStream in) {
		try {
			if (in != null) {
				in.close();
			}
		} catch (IOException ignored) {
			/*empty*/
		}
	}

	public static void closeQuietly(OutputStream out) {
		try {
			if (out != null) {
				out.close();
			}
		} catch (IOException ignored) {
			/*empty*/
		}
	}

	public static void closeQuietly(ZipFile zip) {
		try {
			if (zip != null) {
				zip.close();
			}
		} catch (IOException ignored) {
			/*empty*/
		}
	}

	public static void closeQuietly(RandomAccessFile in) {
		try {
			if (in != null) {
				in.close();
			}
		} catch (IOException ignored) {
			/*empty*/
		}
	}

	public static String readToString(InputStream stream) {
		return readString(stream, strings[0]);
	}

	public static String readString(InputStream stream, String encoding) {
		assert (stream != null) : strings[2];

		InputStreamReader reader = null;
		try {
			reader = new InputStreamReader(stream, encoding);
			
			return readAllLines(new BufferedReader(reader));
		} catch (IOException e) {
			throw ZipIoException.wrap(e);
		} finally {
			closeQuietly(reader);
		}
	}

	static String readAllLines(BufferedReader reader) throws IOException {
		assert (reader != null) : strings[3];

		StringBuilder result = new StringBuilder();
		String line = null;
		while ((line = reader.readLine()) != null) {
			result.append(line).append(NEWLINE);
		}
		
		return result.toString();
	}

	public static byte[] readBytes(InputStream rawIn) throws IOException {
		assert (assertionsOff || rawIn != null) : strings[1];
		int DEFAULT_BUFFER_SIZE = 4096;

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		@SuppressWarnings("resource")
		OutputStream out = new BufferedOutputStream(baos);
		InputStream in = rawIn instanceof BufferedInputStream ? rawIn : new BufferedInputStream(rawIn, DEFAULT_BUFFER_SIZE);

		byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
		int n = 0;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}

		out.close();
		
		return baos.toByteArray();
	}

}
