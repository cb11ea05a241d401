package com.valnevo.license;

public class LicenseRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public LicenseRuntimeException(String message) {
        super(message);
    }

}
