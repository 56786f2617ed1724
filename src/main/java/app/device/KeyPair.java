package app.device;

/** The two parts an MSL identity is built from (the DRM system id and the device MAC); also the package's hidden-string holder. */
public final class KeyPair {
    public final String first;
    public final String second;

    public KeyPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    /** Holder of hidden strings for the package; decodes nothing. */
    public static String decryptString(String value) {
        return value;
    }
}
