package com.valnevo.license;

/**
 * Target that the licence services write to; the caller hands it in.
 */
public interface LicenseStore2 {

	public void setLicenseKey(String key);
	public void setUserName(String userName);
	public void setCommand(String command);
	public void setParameter(String name, int value);
	public void setMessage(String message);
	public void setStatus(String status);

	public void open(String name);
	public void set(String name, int value);
	public void commit(String name);
	public void close(String name);

}
