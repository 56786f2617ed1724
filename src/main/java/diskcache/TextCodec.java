package diskcache;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Reads a cache file. Entries are written as they are, so a file has no header unless one is given.
 * Also the package's hidden-string helper: a stand-in that returns what it is given.
 */
public class TextCodec extends FilterInputStream {
    private final byte[] header;

    public TextCodec(InputStream in, byte[] header) {
        super(in);
        this.header = header;
    }

    public static int headerLength(TextCodec stream) {
        return stream.header == null ? 0 : stream.header.length;
    }

    public static String decode(String value) {
        return value;
    }
}
