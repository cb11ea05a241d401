package com.valnevo.license;

public class LicenseEntry {
	
	private final String key;
	private final boolean enabled;

	public LicenseEntry(String key, boolean enabled) {
		this.key = key;
		this.enabled = enabled;
	}
	
	public String getKey() {
		return key;
	}
	
	public boolean isEnabled() {
		return enabled;
	}

}
