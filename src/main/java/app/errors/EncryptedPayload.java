/*
 * Holds a digest, data bytes and a Token in public mutable fields and renders them as one labelled
 * string. The label strings are static and are set by initPayloadStrings, which the static
 * initializer runs at class load, so toString can use them on any instance. The data is shown as
 * Base64 and the digest through TextCodec.toDisplay.
 */
package app.errors;

import android.util.Base64;

import app.text.TextCodec;

public final class EncryptedPayload {

    static String digestLabel;
    static String openLabel;
    static String tokenLabel;

    //--------------------------------------------------------------------------
    static {

        // initialize module constants
        initPayloadStrings(false);
    }


    //--------------------------------------------------------------------------
    // members

    public byte[] digest;
    /**
     * getData returns this same array, not a copy.
     */
    public byte[] data;
    public Token token;


    //--------------------------------------------------------------------------
    // getters, setters

    //--------------------------------------------------------------------------
    public final byte[] getData() {
        return this.data;
    }


    //--------------------------------------------------------------------------
    public final String getEncodedData() {

        // With no data the encoded form is null, which toString appends as the text "null".
        if (this.data == null) {
            return null;
        }

        // NO_WRAP keeps the Base64 on one line with no trailing newline, so it sits inline in
        // toString's output.
        return Base64.encodeToString(
            this.data, Base64.NO_WRAP);
    }


    //--------------------------------------------------------------------------
    // overrides

    //--------------------------------------------------------------------------
    @Override
    public final String toString() {

        // builder
        StringBuilder builder = new StringBuilder(openLabel);

        // A null token appends "null"; otherwise Token.toString supplies the token's text.
        builder.append(this.token);
        builder.append(tokenLabel);
        builder.append(TextCodec.toDisplay(this.digest));
        builder.append(digestLabel);
        builder.append(this.getEncodedData());
        builder.append('}');

        return builder.toString();
    }


    //--------------------------------------------------------------------------
    // class methods

    //--------------------------------------------------------------------------
    public static void initPayloadStrings(boolean init) {

        // Passing true only repeats the same assignments through one nested call with false, so
        // the recursion never goes deeper than one level.
        if (init) {
            initPayloadStrings(false);
        }

        tokenLabel = AchievementStatus4.decode("");
        digestLabel = AchievementStatus4.decode("");
        openLabel = AchievementStatus4.decode("");
    }
}
