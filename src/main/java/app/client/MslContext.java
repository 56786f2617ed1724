package app.client;

/** The MSL client an MSL request is sent through (DefaultMslClient; the MSL agent's session). */
public interface MslContext {
}
