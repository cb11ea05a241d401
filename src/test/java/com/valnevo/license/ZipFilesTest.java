package com.valnevo.license;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipFilesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String path;

    @Before
    public void makeArchiveWithTwoEntries() throws Exception {
        path = new File(folder.getRoot(), "sub/archive.zip").getPath();
        ZipFiles.createArchive(path, "dir", "a.txt", bytes("A"));
        ZipFiles.replaceEntry(path, null, "b.txt", bytes("B"));
    }

    @Test
    public void createArchiveThenReadEntry() throws Exception {
        assertArrayEquals(bytes("A"), ZipFiles.readEntry(path, "dir/a.txt"));
        assertArrayEquals(bytes("A"), ZipFiles.readEntry(path, "dir\\a.txt"));
        assertArrayEquals(bytes("B"), ZipFiles.readEntry(path, "b.txt"));
    }

    @Test
    public void readEntryOfMissingEntryOrArchive() {
        assertNull(ZipFiles.readEntry(path, "c.txt"));
        try {
            ZipFiles.readEntry(new File(folder.getRoot(), "none.zip").getPath(), "a.txt");
            throw new AssertionError("no exception");
        } catch (ZipIoException expected) {
            /*empty*/
        }
    }

    @Test
    public void replaceEntryKeepsOthers() throws Exception {
        ZipFiles.replaceEntry(path, "dir", "a.txt", bytes("A2"));
        ZipFiles.replaceEntry(path, "dir", "c.txt", bytes("C"));
        assertEquals("[b.txt, dir/a.txt, dir/c.txt]", names());
        assertArrayEquals(bytes("A2"), ZipFiles.readEntry(path, "dir/a.txt"));
        assertArrayEquals(bytes("B"), ZipFiles.readEntry(path, "b.txt"));
        assertArrayEquals(bytes("C"), ZipFiles.readEntry(path, "dir/c.txt"));
    }

    @Test
    public void removeEntryKeepsOthers() throws Exception {
        ZipFiles.replaceEntry(path, null, "c.txt", bytes("C"));
        ZipFiles.removeEntry(path, "b.txt");
        assertEquals("[c.txt, dir/a.txt]", names());
        assertArrayEquals(bytes("A"), ZipFiles.readEntry(path, "dir/a.txt"));
        assertEquals(1, folder.getRoot().listFiles()[0].list().length);
    }

    private String names() throws Exception {
        List<String> names = new ArrayList<String>();
        ZipFile zip = new ZipFile(path);
        for (ZipEntry entry : Collections.list(zip.entries())) {
            names.add(entry.getName());
        }
        zip.close();
        Collections.sort(names);
        return names.toString();
    }

    private static byte[] bytes(String text) throws Exception {
        return text.getBytes("UTF-8");
    }
}
