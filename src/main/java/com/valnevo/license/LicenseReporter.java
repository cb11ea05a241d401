package com.valnevo.license;

import com.LicenseInfo;

public class LicenseReporter implements LicenseService {

	private static String[] strings;
	private LicenseStore2 reporter;

	static {
		String[] strings = new String[5];
		char[] charArray = "".toCharArray();
		char[] array = charArray;
		int n = array.length;
		for (int i = 0; i < n; i++) {
			char c = array[i];
			switch (i % 5) {
			case 0:
				c ^= 16;
				break;
			case 1:
				c ^= 42;
				break;
			case 2:
				c ^= 48;
				break;
			case 3:
				c ^= 20;
				break;
			default:
				c ^= '>';
				break;
			}
			array[i] = c;
		}

		strings[0] = new String(array).intern();
		charArray = "".toCharArray();
		array = charArray;
		n = array.length;
		for (int i = 0; i < n; i++) {
			char c = array[i];
			switch (i % 5) {
			case 0:
				c ^= 16;
				break;
			case 1:
				c ^= 42;
				break;
			case 2:
				c ^= 48;
				break;
			case 3:
				c ^= 20;
				break;
			default:
				c ^= '>';
				break;
			}
			array[i] = c;
		}

		strings[1] = new String(array).intern();
		charArray = "".toCharArray();
		array = charArray;
		n = array.length;
		for (int i = 0; i < n; i++) {
			char c = array[i];
			switch (i % 5) {
			case 0:
				c ^= 16;
				break;
			case 1:
				c ^= 42;
				break;
			case 2:
				c ^= 48;
				break;
			case 3:
				c ^= 20;
				break;
			default:
				c ^= '>';
				break;
			}
			array[i] = c;
		}

		strings[2] = new String(array).intern();
		charArray = "".toCharArray();
		array = charArray;
		n = array.length;
		for (int i = 0; i < n; i++) {
			char c = array[i];
			switch (i % 5) {
			case 0:
				c ^= 16;
				break;
			case 1:
				c ^= 42;
				break;
			case 2:
				c ^= 48;
				break;
			case 3:
				c ^= 20;
				break;
			default:
				c ^= '>';
				break;
			}
			array[i] = c;
		}

		strings[3] = new String(array).intern();
		charArray = "".toCharArray();
		array = charArray;
		n = array.length;
		for (int i = 0; i < n; i++) {
			char c = array[i];
			switch (i % 5) {
			case 0:
				c ^= 16;
				break;
			case 1:
				c ^= 42;
				break;
			case 2:
				c ^= 48;
				break;
			case 3:
				c ^= 20;
				break;
			default:
				c ^= '>';
				break;
			}
			array[i] = c;
		}

		strings[4] = new String(array).intern();
		LicenseReporter.strings = strings;
	}
	
	public LicenseReporter(LicenseStore2 reporter) {
		if (!LicenseException.enabled) {
			assert reporter != null : strings[0];
			this.reporter = reporter;
		}
	}

	public void sendLicense(LicenseInfo info) {
		reporter.setLicenseKey(info.getLicenseKey());
		reporter.setUserName(info.getUserName());
	}

	public void sendHeartbeat() {
		reporter.setCommand(strings[2]);
		reporter.setParameter(strings[3], 1);
		reporter.setMessage(strings[1]);
		reporter.setStatus(strings[4]);
	}
}
