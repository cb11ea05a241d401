package com.valnevo.license;

import java.util.ArrayList;
import java.util.List;

/** A caller's store for the tests: records each call by name and keeps the values. */
class RecordingStore implements LicenseStore2 {

	final List<String> calls = new ArrayList<String>();
	String licenseKey;
	String userName;
	int number;

	public void setLicenseKey(String key) { calls.add("setLicenseKey"); licenseKey = key; }
	public void setUserName(String name) { calls.add("setUserName"); userName = name; }
	public void setCommand(String command) { calls.add("setCommand"); }
	public void setParameter(String name, int value) { calls.add("setParameter"); number = value; }
	public void setMessage(String message) { calls.add("setMessage"); }
	public void setStatus(String status) { calls.add("setStatus"); }
	public void open(String name) { calls.add("open"); }
	public void set(String name, int value) { calls.add("set"); number = value; }
	public void commit(String name) { calls.add("commit"); }
	public void close(String name) { calls.add("close"); }

}
