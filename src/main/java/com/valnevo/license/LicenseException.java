package com.valnevo.license;

/**
 * Thrown when a license is not valid.
 */
public class LicenseException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    /**
     * When set, {@link LicenseValidator} does not keep its target.
     */
    public static boolean enabled;

    /**
     * Generate the exception.
     * @param mess exception message.
     */
    public LicenseException(final String mess)
    {
        super(mess);
    }

}
