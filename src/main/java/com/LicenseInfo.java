package com;

public interface LicenseInfo {

	public String getProductId();
	public String getUserName();
	public String getVersion();
	public String getLicenseKey();
	public boolean isValid();
	
}
