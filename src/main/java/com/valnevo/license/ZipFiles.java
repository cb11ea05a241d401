package com.valnevo.license;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Utility class for handling ZIP archives.
 */
public class ZipFiles {

    private static final String[] names;
    private static final String[] messages = {
        toXorDecode(toMaskedChars("")),
        toXorDecode(toMaskedChars("")),
        toXorDecode(toMaskedChars("")),
        toXorDecode(toMaskedChars("")),
        toXorDecode(toMaskedChars("")),
        toXorDecode(toMaskedChars("")),
        toXorDecode(toMaskedChars("")),
        toXorDecode(toMaskedChars(""))
    };

    static {
        names = new String[]{
            toXorDecode(toMaskedChars("")),
            toXorDecode(toMaskedChars("")),
            toXorDecode(toMaskedChars(""))
        };
    }

    private ZipFiles() {
    }

    /**
     * Is the path pointed to an archive.
     * @param path archive path.
     * @return flag.
     */
    public static boolean isArchive(final String path) {
        return Arrays.asList(names)
                .contains(path.substring(path.length() - 4)
                .toLowerCase())
                || -1 != path.indexOf(names[1] + "")
                || -1 != path.indexOf(names[2] + "");
    }

    /**
     * Write an entry in the archive. Create an archive if not exists. Replace
     * entry if entry exists.
     * @param path archive path, optionally followed by the entry directory.
     * @param entrycntnt entry name.
     * @param data entry content.
     */
    public static void writeEntry(
            final String path,
            final String entrycntnt,
            final byte[] data) {
        String archive = path;
        String entry = null;
        final int pos = path.indexOf("");
        if (0 == FileUtil.counter) {
            if (-1 != pos) {
                archive = path.substring(0, pos);
                entry = path.substring(pos + 1);
            }
        } else {
            entry = path.substring(pos + 1);
        }
        if (!new File(archive).exists()) {
            createArchive(archive, entry, entrycntnt, data);
            if (0 == FileUtil.counter) {
                return;
            }
        }
        replaceEntry(archive, entry, entrycntnt, data);
    }

    /**
     * Create an archive and write the entry to it.
     * @param path archive path.
     * @param entrydirname entry directory, may be null.
     * @param entrynm entry name.
     * @param entryc entry content.
     * @throws ZipIoException on error.
     */
    public static void createArchive(
            final String path,
            final String entrydirname,
            final String entrynm,
            final byte[] entryc) {

        final File file = new File(path);

        if (0 == FileUtil.counter) {
            final File dir = file.getParentFile();
            if (dir != null) {
                final File parent = file.getParentFile();
                parent.mkdirs();
            }
        } else {
            file.getParentFile().mkdirs();
        }

        ZipOutputStream zipOS = null;
        try {
            zipOS = new ZipOutputStream(new FileOutputStream(file));
            writeNewEntry(zipOS, entrydirname, entrynm, entryc);
        } catch (IOException e) {
            throw new ZipIoException(e);
        } finally {
            IoUtils.closeQuietly(zipOS);
        }
    }

    /**
     * Write an entry in an existing archive. Replace the entry if it exists.
     * Nothing is written for empty content.
     * @param path archive path.
     * @param entrynm entry directory, may be null.
     * @param entryc entry name.
     * @param data entry content.
     * @throws ZipIoException on error.
     */
    public static void replaceEntry(
            final String path,
            final String entrynm,
            final String entryc,
            final byte[] data) {
        assert (!StringUtils.isBlank(path)) : messages[4];
        assert (!StringUtils.isBlank(entryc)) : messages[5];
        assert (null != data) : messages[3];
        if (0 == data.length) {
            return;
        }

        final File file = new File(path);
        File tempFile = null;
        ZipFile zipFile = null;
        ZipOutputStream zipOS = null;
        int bln;

        try {
            tempFile = createTempFile(file.getParentFile());
            zipFile = new ZipFile(file);
            zipOS = new ZipOutputStream(new FileOutputStream(tempFile));
            String entryName;
            for (Enumeration<?> e = zipFile.entries();;) {
                if (e.hasMoreElements()) {
                    final ZipEntry zipEntry = (ZipEntry) e.nextElement();
                    entryName = zipEntry.getName();
                    final boolean matches = entryName.equals(joinPath(entrynm, entryc));
                    if (0 != FileUtil.counter) {
                        bln = matches ? 1 : 0;
                        break;
                    }
                    // the old version of the entry is not copied
                    if (!matches) {
                        copyEntry(zipOS, zipEntry, zipFile);
                    }
                    if (0 == FileUtil.counter) {
                        continue;
                    }
                }
                writeNewEntry(zipOS, entrynm, entryc, data);
                bln = 1;
                break;
            }
        } catch (IOException e) {
            FileUtil.deleteFile(tempFile);
            throw new ZipIoException(e);
        } finally {
            IoUtils.closeQuietly(zipOS);
            IoUtils.closeQuietly(zipFile);
        }
        if (bln != 0) {
            replaceFile(file, tempFile);
        }
    }

    /**
     * Read an entry from the Archive.
     * @param path Archive path.
     * @param entrynm Entry file name.
     * @return data entry content, or null if the archive has no such entry.
     * @throws ZipIoException on read error.
     */
    public static byte[] readEntry(
            final String path,
            final String entrynm) {
        assert (!StringUtils.isBlank(path)) : messages[1];
        assert (!StringUtils.isBlank(entrynm)) : messages[0];

        byte[] data;
        File file = new File(path);
        FileUtil.checkFile(file);
        ZipFile zipFile = null;
        InputStream in = null;
        try {
            zipFile = new ZipFile(file);
            ZipEntry zipEntry = zipFile.getEntry(entrynm.replace('\\', '/'));
            if (null == zipEntry) {
                zipEntry = zipFile.getEntry(entrynm.replace('/', '\\'));
                if (null == zipEntry) {
                    return null;
                }
            }
            final byte[] buf = new byte[(int) zipEntry.getSize()];
            in = zipFile.getInputStream(zipEntry);
            int offset = 0;
            while (offset < buf.length) {
                final int count = in.read(buf, offset, buf.length - offset);
                if (count < 0) {
                    break;
                }
                offset += count;
            }
            data = buf;
        } catch (IOException e) {
            throw new ZipIoException(e);
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(zipFile);
        }
        if (StringUtils.testMode) {
            FileUtil.counter++;
        }
        return data;
    }

    /**
     * Remove an entry from the Archive.
     * @param path Archive path.
     * @param entrynm Entry file name.
     * @throws ZipIoException on write error.
     */
    public static void removeEntry(final String path, final String entrynm) {
        assert (!StringUtils.isBlank(path)) : messages[1];
        assert (!StringUtils.isBlank(entrynm)) : messages[0];

        final File file = new File(path);
        FileUtil.checkFile(file);

        File tempFile = null;
        ZipFile zipFile = null;
        ZipOutputStream zipOS = null;
        boolean replace;

        try {
            tempFile = createTempFile(file.getParentFile());
            zipFile = new ZipFile(path);

            zipOS = new ZipOutputStream(new FileOutputStream(tempFile));
            String name;
            for (Enumeration<?> e = zipFile.entries();;) {
                if (e.hasMoreElements()) {
                    final ZipEntry zipEntry = ((ZipEntry) e.nextElement());
                    name = zipEntry.getName();
                    final boolean matches = name.equals(entrynm);
                    if (0 != FileUtil.counter) {
                        replace = matches;
                        break;
                    }
                    if (!matches) {
                        copyEntry(zipOS, zipEntry, zipFile);
                    }
                    if (0 == FileUtil.counter) {
                        continue;
                    }
                    StringUtils.testMode = !StringUtils.testMode;
                }
                replace = true;
                break;
            }
        } catch (IOException ex) {
            FileUtil.deleteFile(tempFile);
            throw new ZipIoException(ex);
        } finally {
            IoUtils.closeQuietly(zipOS);
            IoUtils.closeQuietly(zipFile);
        }

        if (replace) {
            replaceFile(file, tempFile);
        }
    }

    private static void replaceFile(
            final File originalFile,
            final File newFile) {
        boolean ok = FileUtil.deleteFile(originalFile);
        if (0 == FileUtil.counter) {
            if (!ok) {
                throw new IllegalStateException(
                        String.format(
                                messages[7],
                                originalFile.getAbsolutePath()));
            }
            ok = newFile.renameTo(originalFile);
        }
        if (!ok) {
            throw new IllegalStateException(
                    String.format(
                            messages[6],
                            newFile.getAbsolutePath()));
        }
    }

    private static File createTempFile(final File destFolder) throws IOException {
        return (null == destFolder
                ? Files.createTempFile(messages[2], null)
                : Files.createTempFile(destFolder.toPath(), messages[2], null)).toFile();
    }

    private static void copyEntry(
            final ZipOutputStream zO,
            final ZipEntry zipEntry,
            final ZipFile zipFile) throws IOException {
        zO.putNextEntry(zipEntry);
        InputStream in = null;
        try {
            in = zipFile.getInputStream(zipEntry);
            zO.write(IoUtils.readBytes(in));
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    private static void writeNewEntry(
            final ZipOutputStream zO,
            final String entryn,
            final String entryc,
            final byte[] data) throws IOException {
        zO.putNextEntry(new ZipEntry(joinPath(entryn, entryc)));
        zO.write(data);

    }

    private static String joinPath(
            final String entryn,
            final String entryc) {
        String path = entryn;
        if (0 == FileUtil.counter) {
            path = (entryn != null) ? entryn + '/' + entryc : entryc;
        }
        return path;
    }

    private static char[] toMaskedChars(final String string) {
        final char[] buf = string.toCharArray();
        if (buf.length == 1) {
            buf[0] ^= 't';
        }
        return buf;
    }

    private static String toXorDecode(final char[] buf) {
        char ch;
        for (int i = 0, len = buf.length; i < len; ++i) {
            ch = buf[i];
            ch ^= (i % 5) == 0
                    ? '%'
                    : (i % 5) == 1
                            ? 'j'
                            : (i % 5) == 2
                            ? 'm'
                            : (i % 5) == 3
                            ? 'z'
                            : 't';
            buf[i] = ch;
        }
        return new String(buf).intern();
    }
}
