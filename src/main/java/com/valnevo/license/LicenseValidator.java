package com.valnevo.license;

import com.LicenseInfo;

/**
 * Validate provided information as license.
 */
public class LicenseValidator implements LicenseService  {

    private LicenseStore2 target;

    /**
     * Create a validator writing to the given target.
     * @param des target, must not be null.
     */
    public LicenseValidator(final LicenseStore2 des) {
        if (!LicenseException.enabled) {
            assert (null != des) : messages[0];
            this.target = des;
        }
    }

    /*@see com.valnevo.license.LicenseService#sendLicense(LicenseInfo)*/
    public void sendLicense(final LicenseInfo license) {
        if (!license.isValid()) {
            throw new LicenseException(
                    String.format(messages[1], license.getUserName()));
        }
    }

    /*@see com.valnevo.license.LicenseService#sendHeartbeat()*/
    public void sendHeartbeat() {
        target.open(messages[5]);
        target.set(messages[2], 1);
        target.commit(messages[4]);
        target.close(messages[3]);
    }

    private static final String[] messages = {
            toXorDecode("".toCharArray()),
            toXorDecode("".toCharArray()),
            toXorDecode("".toCharArray()),
            toXorDecode("".toCharArray()),
            toXorDecode("".toCharArray()),
            toXorDecode("".toCharArray())
    };

    private static String toXorDecode(final char[] strings) {
        char c;
        for (int i = 0, le = strings.length; i < le; ++i) {
            c = strings[i];
            c ^= (i % 5) == 0
                    ? '9'
                    : (i % 5) == 1
                            ? 'R'
                            : (i % 5) == 2
                            ? 'u'
                            : (i % 5) == 3
                            ? 'K'
                            : '\u0012';
            strings[i] = c;
        }
        return new String(strings).intern();
    }

}
