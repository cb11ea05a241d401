package com.valnevo.license;

public interface LicenseEntryKey {

}
