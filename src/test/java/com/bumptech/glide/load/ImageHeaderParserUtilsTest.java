/*
 * Tests ImageHeaderParserUtils, which asks a list of image header parsers in turn for an image's
 * type or orientation from a stream, a byte buffer or a file descriptor. Small hand-built JPEG and
 * PNG headers serve as input. The Undecided parser plays one with no answer or one that fails. The
 * checks cover passing over an unknown answer, empty and null input, and an exception ending the
 * run.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParserUtilsTest {
    /** A JPEG whose EXIF block gives orientation 6 (rotate 90). */
    static final byte[] JPEG = bytes(0xFF, 0xD8, 0xFF, 0xE1, 0x00, 0x22, 'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0x00, 0x2A, 0, 0, 0, 8, 0x00, 0x01, 0x01, 0x12, 0x00, 0x03, 0, 0, 0, 1, 0x00, 0x06, 0, 0,
            0, 0, 0, 0, 0xFF, 0xD9);
    /** The start of a PNG: signature and header chunk of a 1 x 1 RGBA image. */
    static final byte[] PNG = bytes(0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 0x0D, 'I', 'H', 'D', 'R',
            0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0, 0, 0x1F, 0x15, 0xC4, 0x89);

    /**
     * A shared buffer pool that the stream and descriptor paths are given for their working
     * arrays.
     */
    final ArrayPool pool = new LruArrayPool();
    /**
     * A list holding only Glide's DefaultImageHeaderParser.
     */
    final List<ImageHeaderParser> glide = Collections.singletonList(new DefaultImageHeaderParser());

    /** A parser with no answer, or one that fails with the given exception. */
    static final class Undecided implements ImageHeaderParser {
        /**
         * When this is null every call answers UNKNOWN; otherwise every call throws this same
         * exception.
         */
        final IOException failure;

        Undecided(IOException failure) {
            this.failure = failure;
        }

        ImageType answer() throws IOException {
            if (failure != null) throw failure;
            return ImageType.UNKNOWN;
        }

        @Override
        public ImageType getType(InputStream is) throws IOException {
            return answer();
        }

        @Override
        public ImageType getType(ByteBuffer byteBuffer) throws IOException {
            return answer();
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
            // Called only for its throw; when it returns, the orientation is reported as unknown.
            answer();
            return UNKNOWN_ORIENTATION;
        }

        @Override
        public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) throws IOException {
            answer();
            return UNKNOWN_ORIENTATION;
        }
    }

    /**
     * Takes ints so values above 0x7F can be written without casts. The cast keeps the low eight
     * bits, so 0xFF becomes -1.
     */
    static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    /** A stream without mark support, as a network body would be. */
    static InputStream unmarkable(byte[] data) {
        // Without mark support the stream itself cannot be rewound, so any rewinding between
        // parsers has to be done by the utility.
        return new FilterInputStream(new ByteArrayInputStream(data)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    /**
     * Writes the data to a temporary file and opens it read-only. The rewinder lets each parser
     * read from the start of the file.
     */
    static ParcelFileDescriptorRewinder descriptor(byte[] data) throws IOException {
        File file = File.createTempFile("image", ".bin");
        Files.write(file.toPath(), data);
        return new ParcelFileDescriptorRewinder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    @Test
    public void orientationAndTypeComeBackFromAStreamABufferAndAFileDescriptor() throws IOException {
        // The same two images go through all three input kinds. The buffer overload of getType
        // takes no pool.
        assertEquals(6, ImageHeaderParserUtils.getOrientation(glide, unmarkable(JPEG), pool));
        assertEquals(ImageType.PNG_A, ImageHeaderParserUtils.getType(glide, unmarkable(PNG), pool));

        assertEquals(6, ImageHeaderParserUtils.getOrientation(glide, ByteBuffer.wrap(JPEG), pool));
        assertEquals(ImageType.JPEG, ImageHeaderParserUtils.getType(glide, ByteBuffer.wrap(JPEG)));

        assertEquals(6, ImageHeaderParserUtils.getOrientation(glide, descriptor(JPEG), pool));
        assertEquals(ImageType.PNG_A, ImageHeaderParserUtils.getType(glide, descriptor(PNG), pool));
    }

    @Test
    public void aParserWithNoAnswerIsPassedOverAndNothingGivesNoAnswer() throws IOException {
        List<ImageHeaderParser> parsers = Arrays.asList(new Undecided(null), new DefaultImageHeaderParser());
        // Undecided answers UNKNOWN, so the run moves on and returns the default parser's answer.
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, new ByteArrayInputStream(JPEG), pool));
        assertEquals(ImageType.PNG_A, ImageHeaderParserUtils.getType(parsers, new ByteArrayInputStream(PNG), pool));

        // An empty parser list and a null stream both give no answer: -1 for orientation and
        // UNKNOWN for type.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(Collections.<ImageHeaderParser>emptyList(), new ByteArrayInputStream(JPEG), pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(Collections.<ImageHeaderParser>emptyList(), new ByteArrayInputStream(PNG), pool));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(glide, (InputStream) null, pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(glide, (InputStream) null, pool));
    }

    @Test
    public void aParsersExceptionStopsTheRun() throws IOException {
        ImageHeaderParser broken = new Undecided(new IOException("broken header"));
        try {
            // The first parser throws, and the exception must leave getType. The default parser
            // would answer PNG_A, so reaching fail means the error was swallowed and the next
            // parser ran.
            ImageHeaderParserUtils.getType(Arrays.asList(broken, new DefaultImageHeaderParser()), new ByteArrayInputStream(PNG), pool);
            fail("the next parser ran");
        } catch (IOException expected) {
            assertEquals("broken header", expected.getMessage());
        }
    }
}
