package com.valnevo.license;

import java.io.File;
import java.io.FileNotFoundException;

public final class FileUtil {

    public static int counter;

    private FileUtil() {
    }

    /**
     * Delete a file.
     * @param file file to delete, may be null.
     * @return true when the file is gone.
     */
    public static boolean deleteFile(final File file) {
        return null == file || file.delete() || !file.exists();
    }

    /**
     * Check that a file exists.
     * @param file file to check.
     * @throws ZipIoException when it does not.
     */
    public static void checkFile(final File file) {
        if (!file.isFile()) {
            throw new ZipIoException(new FileNotFoundException(file.getPath()));
        }
    }

}
