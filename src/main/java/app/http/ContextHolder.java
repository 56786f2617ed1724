/*
 * Keeps an Android Context and opens HTTP connections for URLs. It also carries the table-driven
 * string decoder used for the log strings of LazyResponseInputStream and LoggingDispatcherFactory.
 */
package app.http;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ContextHolder implements ItemObjectAdapter, com.netflix.mediaclient.net.set {
    public static char[] decodeTable;
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    @Override
    public HttpURLConnection putMetric(URL url) throws IOException {
        // openConnection only creates the connection object, and nothing goes over the network
        // until it is used. A non-HTTP URL fails the cast with ClassCastException.
        return (HttpURLConnection) url.openConnection();
    }

    // Reverses the position-dependent XOR applied to the class's string constants.
    public static String decode(String str) {
        // The table is built on the first call and reused after that. Strings longer than 32767
        // chars index past it.
        if (decodeTable == null) {
            decodeTable = new char[32767];
            int i = 3;
            for (int i2 = 0; i2 < 32767; i2++) {
                i = (i + (i ^ i2) + 121) % 63;
                decodeTable[i2] = (char) i;
            }
        }
        char[] cArr = new char[str.length()];
        char[] toCharArray = str.toCharArray();
        int i3 = 0;
        while (i3 < str.length()) {
            cArr[i3] = (char) ((decodeTable[i3] ^ toCharArray[i3]) + cArr[i3]);
            i3++;
        }
        return new String(cArr);
    }
}
