package callback;

/** Hears how a logging request for a stored batch ended; the key names the batch on disk. */
public interface RequestCallback {
    void onSuccess(String key);

    void onError(String key);
}
