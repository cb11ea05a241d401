/*
 * Stand-in for the licence server, which can't be had here. It listens on this
 * machine at the port of the setting license.server.port (default 7431), reads
 * each request of LicenseWorker (mode, identity, machine id), prints it and
 * always refuses it. It grants nothing and gives no key.
 *
 * Start: java stubs/LicenseServerStub.java
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class LicenseServerStub {

	public static void main(String[] args) throws IOException {
		int port = Integer.getInteger("license.server.port", 7431);
		try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
			System.out.println("licence server stand-in listening on " + server.getLocalSocketAddress());
			while (true) {
				try (Socket client = server.accept()) {
					DataInputStream in = new DataInputStream(client.getInputStream());
					int mode = in.readInt();
					String identity = in.readUTF();
					String machineId = in.readUTF();
					DataOutputStream out = new DataOutputStream(client.getOutputStream());
					out.writeBoolean(false);
					out.flush();
					System.out.println("received mode=" + mode + " identity=" + identity
							+ " machineId=" + machineId + ": refused");
				} catch (IOException e) {
					System.out.println("bad request: " + e);
				}
			}
		}
	}

}
