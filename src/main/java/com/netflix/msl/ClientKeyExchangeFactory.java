/*
 * A client-side key exchange factory. Request data is parsed from a collector, and response data
 * from data plus a collector. The three-argument diff casts both to concrete types, calls set() on
 * the context's putMetric(null) result, and then builds a getMetrics from the stored clientData.
 * Both CompositeMetrics-returning overrides throw, because the client never generates a key
 * exchange response.
 */
package com.netflix.msl;

import com.netflix.msl.io.addMetricsCollector;

public final class ClientKeyExchangeFactory extends com.netflix.msl.c.putMetric {
    private com.netflix.msl.client.a.getMetrics clientData;

    public ClientKeyExchangeFactory(com.netflix.msl.client.a.getMetrics clientData) {
        super(com.netflix.msl.c.CompositeMetrics.diff);
        this.clientData = clientData;
    }

    @Override
    public final com.netflix.msl.c.putMetric.CompositeMetrics diff() {
        throw new MslInternalException("Client will not generate a keyx  response");
    }

    @Override
    public final com.netflix.msl.a.toString diff(com.netflix.msl.i.diff context, com.netflix.msl.c.getMetric requestData, com.netflix.msl.c.diff responseData) throws MslKeyExchangeException, MslCryptoException {
        // These casts throw ClassCastException if a different request or response subtype is
        // passed in.
        com.netflix.msl.c.isValid request = (com.netflix.msl.c.isValid) requestData;
        com.netflix.msl.c.toString response = (com.netflix.msl.c.toString) responseData;
        // Runs on the context before the result object is built.
        context.putMetric((com.netflix.msl.i.diff.set) null).set();
        return new getMetrics(this.clientData, context, request, response);
    }

    @Override
    public final com.netflix.msl.c.getMetric putMetric(addMetricsCollector collector) throws MslEncodingException, MslKeyExchangeException, MslCryptoException {
        return new com.netflix.msl.c.isValid(collector);
    }

    @Override
    public final com.netflix.msl.c.diff set(com.netflix.msl.i.diff context, com.netflix.msl.g.diff data, addMetricsCollector collector) throws MslEncodingException, MslKeyExchangeException {
        return new com.netflix.msl.c.toString(data, collector);
    }

    @Override
    public final com.netflix.msl.c.putMetric.CompositeMetrics set() {
        throw new MslInternalException("Client will not generate a keyx  response");
    }
}
