package app.client;

import r2.ConnectionParams;

/** One MSL exchange: where it connects, and the request (its connection) once it is made. */
public final class ClientRequest {
    public ConnectionParams params;
    public Object request;
}
