package com.valnevo.license;

public interface SaveHandler {

	public void onError(LicenseException e);

}
