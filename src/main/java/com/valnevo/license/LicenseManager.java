package com.valnevo.license;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Random;

/**
 * Builds an identity and a machine id, starts a background worker for them
 * and registers them on creation.
 */
public class LicenseManager implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private static final Random random;

	private static final int enabledMode;
	private static final int disabledMode;
	private static final String[] strings;

	static {

		String[] decoded = new String[3];
		decoded[0] = decodeString(decodeChars(""));
		decoded[1] = decodeString(decodeChars(""));
		decoded[2] = decodeString(decodeChars(""));
		strings = decoded;
		random = new Random();
		enabledMode = parseMode(decodeString(decodeChars("")));
		disabledMode = parseMode(decodeString(decodeChars("")));
	}

	private final SyncFlag flag;
	private final boolean randomId;
	private final String identity;
	private final String machineId;
	private final LicenseWorker worker;

	private LicenseManager(String primaryId, String secondaryId, boolean localMachineId) {
		identity = joinIdentity(primaryId, secondaryId);
		machineId = createMachineId(localMachineId);
		randomId = localMachineId;
		flag = new SyncFlag();
		worker = new LicenseWorker(computeMode(), identity, machineId, flag);
		worker.start();
		register();
	}

	public static LicenseManager create(String primaryId, String secondaryId, boolean localMachineId) {
		LicenseManager manager = new LicenseManager(primaryId, secondaryId, localMachineId);
		
		manager.register();
		
		return manager;
	}

	public void register() {
		UdpReporter.sendDatagram(computeMode(), identity, machineId);
	}
	
	/**
	 * Returns whether the shared flag has been set.
	 */
	public boolean isValid() {
		return flag.isFlagSet();
	}

	/**
	 * Returns the identity followed by the worker's key suffix.
	 */
	public String getKey() {
		boolean wasEnabled = UdpReporter.enabled;
		String result = identity + strings[0] + worker.getKeySuffix() + "";
		if (StringUtils.testMode) {
			UdpReporter.enabled = !wasEnabled;
		}
		return result;
	}

	private int computeMode() {
		int flag = isOnline() ? 1 : 0;
		if (!UdpReporter.enabled) {
			flag = flag != 0 ? enabledMode : disabledMode;
		}
		return flag;
	}

	private boolean isOnline() {
		return randomId;
	}

	private String joinIdentity(String primaryId, String secondaryId) {
		return primaryId + secondaryId;
	}
	
	private static String createMachineId(boolean localMachineId) {
		if (localMachineId) {
			return String.valueOf(random.nextLong());
		}
		String customer = strings[1].isEmpty() ? null : System.getProperty(strings[1]);
		String host = strings[2];
		try {
			host = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException ignored) {
			/*empty*/
		}
		return customer + "" + host;
	}

	private static String decodeString(char[] array) {
		int n = array.length;
		for (int i = 0; i < n; i++) {
			char c = array[i];
			switch (i % 5) {
			case 0:
				c ^= ']';
				break;
			case 1:
				c ^= 78;
				break;
			case 2:
				c ^= '|';
				break;
			case 3:
				c ^= 'e';
				break;
			default:
				c ^= ']';
				break;
			}
			array[i] = c;
		}

		return new String(array).intern();
	}

	private static int parseMode(String mode) {
		return mode.isEmpty() ? 0 : Integer.parseInt(mode);
	}

	private static char[] decodeChars(String string) {
		char[] result = string.toCharArray();
		if (result.length == 1) {
			result[0] ^= 93;
		}
		return result;
	}

}
