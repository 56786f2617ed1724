package com.netflix.mediaclient.net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Opens the HTTP connections of the request queue's stack (app.http.ContextHolder). */
public interface set {
    HttpURLConnection putMetric(URL url) throws IOException;
}
