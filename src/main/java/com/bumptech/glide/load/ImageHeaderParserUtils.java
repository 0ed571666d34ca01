/*
 * Asks a list of image header parsers, in order, for an image's orientation or type, and returns
 * the first answer that isn't unknown. Each getOrientation or getType overload turns one source (a
 * rewindable file descriptor, an InputStream or a ByteBuffer) into an OrientationParser or
 * TypeParser callback. runOrientationParsers or runTypeParsers then walks the list and calls that
 * callback once per parser. The overloads make each parser start from the same place: the
 * descriptor version opens a fresh stream per parser and rewinds afterwards, the stream version
 * marks once and resets after each parser, and the buffer version passes the same buffer object to
 * each parser.
 */
package com.bumptech.glide.load;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderParserUtils {
    /**
     * Mark limit in bytes for the stream overloads (5242880 = 5 × 1024 × 1024). A reset after a
     * parser is only guaranteed to return to the mark if that parser read no more than this many
     * bytes past it.
     */
    public static final int READ_AHEAD_LIMIT = 5242880;

    /**
     * Runs one parser against a source the caller fixed in advance and returns that parser's
     * orientation; runOrientationParsers calls it once per list entry.
     */
    public interface OrientationParser {
        int parse(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Type counterpart of OrientationParser, driven by runTypeParsers.
     */
    public interface TypeParser {
        ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Each parser gets its own buffered stream over the descriptor, so one parser's reads don't
     * move where the next one starts. The stream is closed after use, and any failure to close is
     * ignored.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public static int getOrientation(@NonNull final List<ImageHeaderParser> list, @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull final ArrayPool arrayPool) throws IOException {
        return runOrientationParsers(list, new OrientationParser() {
            @Override
            public int parse(ImageHeaderParser parser) throws IOException {
                InputStream inputStream = null;
                int orientation;
                try {
                    // rewindAndGet runs before the FileInputStream is built, so the read begins at
                    // the start of the file.
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    orientation = parser.getOrientation(inputStream, arrayPool);
                } catch (Throwable th) {
                    // inputStream is still null if opening or wrapping the descriptor threw, and
                    // then there is nothing to close.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // Rewind the descriptor so the next parser reads from the start
                    parcelFileDescriptorRewinder.rewindAndGet();
                    // The original failure propagates and ends the loop in runOrientationParsers,
                    // so later parsers are not tried.
                    throw th;
                }
                // Reached only when parsing returned normally, so inputStream is non-null here.
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
                // Rewinding after success as well leaves the descriptor at its start for whatever
                // reads it after this call.
                parcelFileDescriptorRewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    /**
     * A null stream gives UNKNOWN_ORIENTATION without asking any parser. Streams without mark
     * support are wrapped so that the single mark and reset below can work.
     */
    public static int getOrientation(@NonNull final List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(READ_AHEAD_LIMIT);
        // inputStream is reassigned above, so it is not effectively final and the anonymous class
        // can't capture it; this final copy can be captured.
        final InputStream markedStream = inputStream;
        return runOrientationParsers(list, new OrientationParser() {
            @Override
            public int parse(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(markedStream, arrayPool);
                } finally {
                    // Resetting in finally returns the stream to the mark even when a parser
                    // throws, so the next parser, or the caller, reads from the same start.
                    markedStream.reset();
                }
            }
        });
    }

    public static int getOrientation(@NonNull List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer, @NonNull final ArrayPool arrayPool) throws IOException {
        // Like getType for a ByteBuffer: null yields -1, and the same buffer goes to every parser.
        if (byteBuffer == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        return runOrientationParsers(list, new OrientationParser() {
            @Override
            public int parse(ImageHeaderParser parser) throws IOException {
                return parser.getOrientation(byteBuffer, arrayPool);
            }
        });
    }

    /**
     * Returns the first result that differs from UNKNOWN_ORIENTATION. For example, with parsers
     * [A, B, C], where A answers unknown and B gives a known value, B's value is returned and C is
     * never called. An empty list, or unknown answers from every parser, gives
     * UNKNOWN_ORIENTATION. An exception from any parser ends the loop and propagates.
     */
    public static int runOrientationParsers(@NonNull List<ImageHeaderParser> list, OrientationParser orientationParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientation = orientationParser.parse(list.get(i));
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return orientation;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * Uses the same first-answer-wins loop as runOrientationParsers, with ImageType.UNKNOWN as the
     * value that means "keep looking" and as the result for an empty list.
     */
    @NonNull
    public static ImageHeaderParser.ImageType runTypeParsers(@NonNull List<ImageHeaderParser> list, TypeParser typeParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = typeParser.parse(list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Mirrors the descriptor version of getOrientation: a fresh stream per parser, closed
     * afterwards, with the descriptor rewound after both success and failure.
     */
    @NonNull
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull final ArrayPool arrayPool) throws IOException {
        return runTypeParsers(list, new TypeParser() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException {
                InputStream inputStream = null;
                ImageHeaderParser.ImageType type;
                try {
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    type = parser.getType(inputStream);
                } catch (Throwable th) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // Rewind the descriptor so the next parser reads from the start
                    parcelFileDescriptorRewinder.rewindAndGet();
                    // Rethrowing ends runTypeParsers and leaves any remaining parsers untried.
                    throw th;
                }
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
                parcelFileDescriptorRewinder.rewindAndGet();
                return type;
            }
        });
    }

    /**
     * Marks once and resets after each parser, in the same way as the stream version of
     * getOrientation. The stream is not closed here, so the caller still owns it.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(READ_AHEAD_LIMIT);
        final InputStream markedStream = inputStream;
        return runTypeParsers(list, new TypeParser() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * A null buffer yields UNKNOWN. Every parser receives the same ByteBuffer object, and nothing
     * here rewinds it between calls.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return runTypeParsers(list, new TypeParser() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException {
                return parser.getType(byteBuffer);
            }
        });
    }
}
