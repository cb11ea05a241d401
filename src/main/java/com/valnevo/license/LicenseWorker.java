package com.valnevo.license;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Background worker of {@link LicenseManager}: on a daemon thread, asks the
 * licence server to grant an identity and a machine id for a mode. Only on the
 * server's grant does it keep the key suffix that the server gives and mark
 * the flag.
 * <p>
 * The server is found by the system properties {@code license.server.host}
 * (default: this machine) and {@code license.server.port} (default 7431).
 * The request is the mode (int) followed by the identity and the machine id
 * (modified UTF-8); the answer is a boolean grant, followed on a grant by the
 * key suffix (modified UTF-8).
 */
public class LicenseWorker implements Runnable, Serializable {

	private static final long serialVersionUID = 1L;

	private static final int TIMEOUT_MILLIS = 10000;

	private final int mode;
	private final String identity;
	private final String machineId;
	private final SyncFlag flag;
	private final String host;
	private final int port;
	private volatile String keySuffix = StringUtils.EMPTY;

	public LicenseWorker(int mode, String identity, String machineId, SyncFlag flag) {
		this.mode = mode;
		this.identity = identity;
		this.machineId = machineId;
		this.flag = flag;
		this.host = System.getProperty("license.server.host", "localhost");
		this.port = Integer.getInteger("license.server.port", 7431);
	}

	/**
	 * Starts asking the licence server on a daemon thread.
	 */
	public void start() {
		Thread thread = new Thread(this, "LicenseWorker");
		thread.setDaemon(true);
		thread.start();
	}

	public void run() {
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(host, port), TIMEOUT_MILLIS);
			socket.setSoTimeout(TIMEOUT_MILLIS);
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			out.writeInt(mode);
			out.writeUTF(identity);
			out.writeUTF(machineId);
			out.flush();
			DataInputStream in = new DataInputStream(socket.getInputStream());
			if (in.readBoolean()) {
				keySuffix = in.readUTF();
				flag.markFlagSet();
			}
		} catch (IOException refusedOrUnreachable) {
			/*empty*/
		}
	}

	/**
	 * Returns the key suffix that the server granted, empty until then.
	 */
	public String getKeySuffix() {
		return keySuffix;
	}

}
