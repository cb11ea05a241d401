package com.valnevo.license;

import java.io.File;
import java.util.Map;

public interface LicenseStore {

	LicenseStore[] EMPTY = new LicenseStore[0];

	public String getId();
	public String getDisplayName();
	public String getDescription();
	
	public Map<LicenseEntryKey, LicenseEntry> getEntries();

	public void save(File file, SaveHandler handler);
	public void load(File file);

}
