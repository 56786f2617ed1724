/*
 * Pairs a label with a MasterToken header and a UserIdToken body and renders the three as one
 * labelled string. The static label strings are set by initMessageStrings when the static
 * initializer runs at class load, before any toString call.
 */
package app.errors;

import app.tokens.MasterToken;
import app.tokens.UserIdToken;

public final class Message2 {
    static {

        // initialize module constants
        initMessageStrings(false);
    }

    public static void initMessageStrings(boolean init) {

        if (init) {
            initMessageStrings(false);
        }

        prefixLabel = AchievementStatus4.decode("");
        headerLabel = AchievementStatus4.decode("");
        bodyLabel = AchievementStatus4.decode("");
    }

    //--------------------------------------------------------------------------
    // members

    public final String label;

    public final MasterToken header;

    public final UserIdToken body;


    //--------------------------------------------------------------------------
    // constructor

    public Message2(String label, MasterToken header, UserIdToken body) {

        this.label = label;
        this.header = header;
        this.body = body;
    }

    /**
     * These fields are declared after the static initializer but have no initializer of their own,
     * so the values it assigned stay in place; adding "= null" here would run later in textual
     * order and erase them.
     */
    static String prefixLabel;
    static String headerLabel;
    static String bodyLabel;


    //--------------------------------------------------------------------------
    // overrides

    //--------------------------------------------------------------------------
    @Override
    public final String toString() {

        // builder
        StringBuilder builder = new StringBuilder(prefixLabel);

        builder.append(this.label);
        builder.append(headerLabel);
        // header and body are appended through their own toString, or as "null", because the
        // constructor does not check them.
        builder.append(this.header);
        builder.append(bodyLabel);
        builder.append(this.body);
        builder.append('}');

        return builder.toString();
    }
}
