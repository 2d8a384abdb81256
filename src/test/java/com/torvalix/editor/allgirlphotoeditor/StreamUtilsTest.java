/*
 * Checks that StreamUtils.copyStream copies a whole 100-byte stream when given a null listener. It
 * also checks that copyStream returns false and leaves exactly 50 bytes written when the listener
 * first returns false at 50. A listener that returns false only from 80 onward still gets all 100
 * bytes copied.
 */
package com.torvalix.editor.allgirlphotoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.io.util.StreamUtils;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class StreamUtilsTest {
    /**
     * JUnit builds a new instance for each test, so only the first test fills this array; the
     * second copies 100 zero bytes and checks only sizes.
     */
    private final byte[] data = new byte[100];

    @Test
    public void copiesTheWholeStream() throws IOException {
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(StreamUtils.copyStream(new ByteArrayInputStream(data), out, null, 7));
        assertArrayEquals(data, out.toByteArray());
    }

    @Test
    public void listenerCancelsOnlyBelowThreeQuarters() throws IOException {
        // A false at 80 of 100 bytes is ignored; one at 50 stops the copy there.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(StreamUtils.copyStream(new ByteArrayInputStream(data), out,
                (current, total) -> current < 80, 10));
        assertEquals(100, out.size());

        // reset() empties the buffer so that the next size check counts only the second copy.
        out.reset();
        assertFalse(StreamUtils.copyStream(new ByteArrayInputStream(data), out,
                (current, total) -> current < 50, 10));
        assertEquals(50, out.size());
    }
}
