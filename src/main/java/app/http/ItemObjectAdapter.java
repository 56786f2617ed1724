package app.http;

/** What the network stack is configured from (ContextHolder: the app's context). */
public interface ItemObjectAdapter {
}
