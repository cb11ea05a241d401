import com.LicenseInfo;
import com.valnevo.license.LicenseException;
import com.valnevo.license.LicenseManager;
import com.valnevo.license.LicenseStore2;
import com.valnevo.license.LicenseValidator;

/**
 * Creates a licence manager, prints what it says of the licence and hands the
 * licence to a validator. Run: java -cp target/classes example/Example.java
 */
public class Example {

	public static void main(String[] args) throws InterruptedException {
		final LicenseManager manager = LicenseManager.create("example-", "user", true);
		Thread.sleep(2000); // give the background worker time to ask the licence server
		System.out.println("isValid: " + manager.isValid());
		System.out.println("getKey: " + manager.getKey());

		LicenseInfo license = new LicenseInfo() {
			public String getProductId() { return "example"; }
			public String getUserName() { return "user"; }
			public String getVersion() { return "1"; }
			public String getLicenseKey() { return manager.getKey(); }
			public boolean isValid() { return manager.isValid(); }
		};
		try {
			new LicenseValidator(new ExampleStore()).sendLicense(license);
			System.out.println("licence accepted");
		} catch (LicenseException e) {
			System.out.println("licence refused");
		}
	}

	/** The store that the validator writes to; this example keeps nothing. */
	static class ExampleStore implements LicenseStore2 {
		public void setLicenseKey(String key) { }
		public void setUserName(String userName) { }
		public void setCommand(String command) { }
		public void setParameter(String name, int value) { }
		public void setMessage(String message) { }
		public void setStatus(String status) { }
		public void open(String name) { }
		public void set(String name, int value) { }
		public void commit(String name) { }
		public void close(String name) { }
	}

}
