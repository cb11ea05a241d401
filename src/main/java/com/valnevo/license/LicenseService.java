package com.valnevo.license;

import com.LicenseInfo;
import java.io.Serializable;

public interface LicenseService extends Serializable {

	public void sendLicense(LicenseInfo info) throws LicenseException;
	public void sendHeartbeat() throws LicenseException;
	
}
