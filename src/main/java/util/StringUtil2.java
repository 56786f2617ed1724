package util;

/** The string checks under the package these callers import; see app.text.StringUtil2. */
public final class StringUtil2 {
    private StringUtil2() {
    }

    public static boolean isEmpty(CharSequence s) {
        return app.text.StringUtil2.isEmpty(s);
    }

    public static boolean isBlank(CharSequence s) {
        return app.text.StringUtil2.isBlank(s);
    }
}
