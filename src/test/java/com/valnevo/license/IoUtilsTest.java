package com.valnevo.license;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class IoUtilsTest {

	@Test
	public void readStringEndsEveryLineWithNewline() throws Exception {
		InputStream in = new ByteArrayInputStream("a\u00e9\r\nb".getBytes("UTF-8"));
		assertEquals("a\u00e9\nb\n", IoUtils.readString(in, "UTF-8"));
	}

	@Test
	public void readStringWrapsUnknownEncoding() {
		try {
			IoUtils.readString(new ByteArrayInputStream(new byte[1]), "no-such-encoding");
			throw new AssertionError("no exception");
		} catch (ZipIoException e) {
			assertTrue(e.getCause() instanceof IOException);
		}
	}

	@Test
	public void readBytesReturnsAllBytes() throws IOException {
		byte[] data = new byte[10000];
		data[9999] = 7;
		assertArrayEquals(data, IoUtils.readBytes(new ByteArrayInputStream(data)));
	}

	@Test
	public void closeQuietlySwallowsFailingClose() {
		IoUtils.closeQuietly(new InputStream() {
			public int read() {
				return -1;
			}

			public void close() throws IOException {
				throw new IOException("close failed");
			}
		});
	}

}
