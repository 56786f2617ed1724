package com.netflix.mediaclient.net;

import com.netflix.android.volley.VolleyError;

import java.io.IOException;

/** A Volley error carried through an IOException (an HTTP error status read from a stream). */
public class WrappedVolleyIOException extends IOException {
    public final VolleyError error;

    public WrappedVolleyIOException(VolleyError error) {
        super(error);
        this.error = error;
    }
}
