package com.valnevo.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LicenseManagerTest {

	private ServerSocket server;
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	@Before
	public void pointWorkerAtLoopbackPort() throws Exception {
		server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		System.setProperty("license.server.port", String.valueOf(server.getLocalPort()));
	}

	@After
	public void stop() throws Exception {
		executor.shutdownNow();
		server.close();
		System.clearProperty("license.server.port");
	}

	/** Refuses one request and returns it once the worker has read the answer. */
	private Future<String> refuseOne() {
		return executor.submit(new Callable<String>() {
			public String call() throws Exception {
				Socket client = server.accept();
				DataInputStream in = new DataInputStream(client.getInputStream());
				String request = in.readInt() + " " + in.readUTF() + " " + in.readUTF();
				new DataOutputStream(client.getOutputStream()).writeBoolean(false);
				in.read(); // returns when the worker closes
				client.close();
				return request;
			}
		});
	}

	@Test
	public void refusedWithLocalMachineId() throws Exception {
		Future<String> request = refuseOne();
		LicenseManager manager = LicenseManager.create("primary", "secondary", true);
		assertTrue(request.get(10, TimeUnit.SECONDS).matches("0 primarysecondary -?\\d+"));
		assertFalse(manager.isValid());
		assertEquals("primarysecondary", manager.getKey());
	}

	@Test
	public void refusedWithHostMachineId() throws Exception {
		Future<String> request = refuseOne();
		LicenseManager manager = LicenseManager.create("primary", "secondary", false);
		String host = InetAddress.getLocalHost().getHostName();
		assertTrue(request.get(10, TimeUnit.SECONDS).endsWith(host));
		assertFalse(manager.isValid());
	}

	@Test
	public void noServerAnswers() throws Exception {
		server.close();
		LicenseManager manager = LicenseManager.create("primary", "secondary", true);
		Thread.sleep(200);
		assertFalse(manager.isValid());
		assertEquals("primarysecondary", manager.getKey());
	}

}
