package com.valnevo.license;

public interface ErrorHandler {

	public void onError(LicenseException e);

}
