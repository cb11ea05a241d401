package com.valnevo.license;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class LicenseReporterTest {

	@Test
	public void sendLicenseHandsKeyAndUserToStore() {
		RecordingStore store = new RecordingStore();
		new LicenseReporter(store).sendLicense(new TestLicense(true));
		assertEquals("key", store.licenseKey);
		assertEquals("user", store.userName);
	}

	@Test
	public void sendHeartbeatSetsCommandParameterMessageStatus() {
		RecordingStore store = new RecordingStore();
		new LicenseReporter(store).sendHeartbeat();
		assertEquals(Arrays.asList("setCommand", "setParameter", "setMessage", "setStatus"), store.calls);
		assertEquals(1, store.number);
	}

}
