/*
 * Answers MSLVolleyRequest instances locally with a synthetic 200 response built from what their
 * createPayload returns, and passes every other request to the superclass. Connections by URL come
 * from the injected factory, and a connection built for a request is handed to that request before
 * it is returned. The constructors chain down to one that passes nulls to the superclass and
 * rejects a null context.
 */
package com.netflix.mediaclient.service.msl.volley;

import android.content.Context;

import com.netflix.android.volley.AuthFailureError;
import com.netflix.android.volley.Request;
import com.netflix.android.volley.b.equals;
import com.netflix.mediaclient.net.set;
import com.netflix.msl.client.e.hashCode;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public final class MslHttpStack extends equals {
    private final com.netflix.mediaclient.net.set connectionFactory;
    private Context context;
    private int metricType;

    public MslHttpStack(Context context, com.netflix.mediaclient.net.set connectionFactory, int metricType) {
        this(context, connectionFactory, metricType, (byte) 0);
    }

    private MslHttpStack(Context context, com.netflix.mediaclient.net.set connectionFactory, int metricType, byte unused) {
        this(context, connectionFactory, (equals.set) null, metricType);
    }

    private MslHttpStack(Context context, com.netflix.mediaclient.net.set connectionFactory, equals.set unusedSet, int metricType) {
        super(null, null);
        this.connectionFactory = connectionFactory;
        // A null context throws IllegalStateException, so no instance exists without one.
        if (context == null) {
            throw new IllegalStateException("If context is null!");
        }
        this.context = context;
        this.metricType = metricType;
    }

    @Override
    public final HttpURLConnection CompositeMetrics(URL url, Request<?> request) throws IOException {
        HttpURLConnection connection = super.CompositeMetrics(url, request);
        // The request receives its connection before any caller gets it.
        request.set(connection);
        return connection;
    }

    @Override
    public final HttpURLConnection CompositeMetrics(URL url) throws IOException {
        // Opening by URL is delegated entirely to the injected factory.
        return this.connectionFactory.putMetric(url);
    }

    /**
     * MSL requests are answered with a synthetic HTTP/1.1 200 response built from the MSL result;
     * all other requests go through the regular stack.
     */
    @Override
    public final HttpResponse p_(Request<?> request, Map<String, String> map) throws IOException, AuthFailureError {
        if (!(request instanceof MSLVolleyRequest)) {
            return super.p_(request, map);
        }
        // The header map is copied into a new HashMap first, so changes createPayload makes to it
        // do not reach the caller's map.
        hashCode metric = ((MSLVolleyRequest) request).createPayload(new java.util.HashMap<>(map));
        // The status is fixed at 200 OK whatever the payload holds.
        BasicHttpResponse basicHttpResponse = new BasicHttpResponse(new BasicStatusLine(new ProtocolVersion("HTTP", 1, 1), 200, "OK"));
        ByteArrayEntity byteArrayEntity = new ByteArrayEntity(metric.set);
        byteArrayEntity.setContentEncoding("identity");
        byteArrayEntity.setContentType("text/plain");
        basicHttpResponse.setEntity(byteArrayEntity);
        // The array is sized from the map, so with three entries i runs 0 to 2 and fills it
        // exactly; an empty map gives an empty header array.
        Map<String, List<String>> responseHeaders = metric.diff;
        Header[] headers = new Header[responseHeaders.size()];
        int i = 0;
        for (Map.Entry<String, List<String>> entry : responseHeaders.entrySet()) {
            headers[i] = new MapEntryHeader(entry);
            i++;
        }
        basicHttpResponse.setHeaders(headers);
        return basicHttpResponse;
    }
}
