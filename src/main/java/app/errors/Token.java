/*
 * Wraps a non-empty token as both text and bytes, converting whichever form it is given with
 * TextCodec, and rejects empty input with IllegalStateException. Each constructor finishes with
 * both fields set and validate passed. The static prefix and error message come from
 * initTokenStrings, which the static initializer runs at class load.
 */
package app.errors;

import app.format.ToStringHelper;
import app.text.StringUtil2;
import app.text.TextCodec;

public final class Token {

    static String nullMessage;
    static String tokenPrefix;

    //--------------------------------------------------------------------------
    static {

        // initialize module constants
        initTokenStrings(false);
    }


    //--------------------------------------------------------------------------
    // members

    public final String text;

    public final byte[] bytes;


    //--------------------------------------------------------------------------
    // constructor

    public Token(String text) {

        // check input
        if (StringUtil2.isEmpty(text)) {
            // Empty text is rejected before conversion, so TextCodec never receives it.
            throw new IllegalStateException(nullMessage);
        }
        this.text = text;

        this.bytes = TextCodec.toBytes(text);
        // validate checks the converted bytes, so text that converts to null or zero bytes is
        // rejected too.
        validate();
    }


    //--------------------------------------------------------------------------
    public Token(byte[] atoms) {

        // The array is kept as given, so later changes the caller makes to it also change this
        // token.
        this.bytes = atoms;
        // Validation comes before toText, so the conversion never gets a null or empty array; if
        // validation throws, text is never set.
        validate();

        this.text = TextCodec.toText(atoms);
    }


    //--------------------------------------------------------------------------
    // methods

    //--------------------------------------------------------------------------
    public final void validate() {

        // check input
        if (this.bytes == null || this.bytes.length == 0) {
            // Both constructors reach this check, so a constructed Token never holds null or
            // zero-length bytes.
            throw new IllegalStateException(nullMessage);
        }
    }


    //--------------------------------------------------------------------------
    // overrides

    //--------------------------------------------------------------------------
    @Override
    public final String toString() {

        // Built from tokenPrefix, the text and a closing brace; the bytes are not part of the
        // output.
        return ToStringHelper.build(
            new StringBuilder(tokenPrefix),
            this.text, '}');
    }


    //--------------------------------------------------------------------------
    // class methods

    //--------------------------------------------------------------------------
    public static void initTokenStrings(boolean init) {

        // true only adds one nested call with false, which performs the same assignments.
        if (init) {
            initTokenStrings(false);
        }

        tokenPrefix = AchievementStatus4.decode("");
        nullMessage = AchievementStatus4.decode("");
    }
}
