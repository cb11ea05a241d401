package com.valnevo.license;

import com.LicenseInfo;

/** A caller's licence for the tests. */
class TestLicense implements LicenseInfo {

	private final boolean valid;

	TestLicense(boolean valid) {
		this.valid = valid;
	}

	public String getProductId() { return "product"; }
	public String getUserName() { return "user"; }
	public String getVersion() { return "1"; }
	public String getLicenseKey() { return "key"; }
	public boolean isValid() { return valid; }

}
