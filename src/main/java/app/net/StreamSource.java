package app.net;

import java.io.InputStream;

/** Something a response body can be read from. */
public interface StreamSource {
    InputStream openStream();
}
