package com.valnevo.license;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class LicenseValidatorTest {

	@Test
	public void sendLicensePassesValidAndRefusesInvalid() {
		LicenseValidator validator = new LicenseValidator(new RecordingStore());
		validator.sendLicense(new TestLicense(true));
		try {
			validator.sendLicense(new TestLicense(false));
			throw new AssertionError("invalid licence passed");
		} catch (LicenseException expected) {
			/*empty*/
		}
	}

	@Test
	public void sendHeartbeatOpensSetsCommitsAndCloses() {
		RecordingStore store = new RecordingStore();
		new LicenseValidator(store).sendHeartbeat();
		assertEquals(Arrays.asList("open", "set", "commit", "close"), store.calls);
		assertEquals(1, store.number);
	}

}
