package com.valnevo.license;

import java.io.IOException;

/**
 * Unchecked wrapper of an IO error met while reading or writing an archive.
 */
public class ZipIoException extends LicenseRuntimeException {

    private static final long serialVersionUID = 1L;

    public ZipIoException(IOException cause) {
        super(cause.getMessage());
        initCause(cause);
    }

    public static ZipIoException wrap(IOException cause) {
        return new ZipIoException(cause);
    }

}
