/*
 * Checks that FileUtils.writeToFile leaves a file holding only the stream it is given. A very
 * large existing file receives a five-byte stream, and both the returned value and the bytes read
 * back must show nothing of the old length.
 */
package com.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

/** Writing a stream to a file replaces what the file held. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FileUtilsTest {

    @Test
    public void aLargeOldFileIsReplacedByTheNewContent() throws Exception {
        File file = File.createTempFile("old", ".bin");
        file.deleteOnExit();
        try (RandomAccessFile old = new RandomAccessFile(file, "rw")) {
            // setLength grows the file to 101 * 1024 * 1024 = 105,906,176 bytes without writing
            // data, so any leftover tail would make the read-back far longer than "hello".
            old.setLength(101L * 1024 * 1024);
        }
        // The value returned must equal the five bytes of "hello".
        assertEquals(5, FileUtils.writeToFile(file, new ByteArrayInputStream("hello".getBytes())));
        assertEquals("hello", new String(Files.readAllBytes(file.toPath())));
    }
}
