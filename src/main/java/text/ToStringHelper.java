/*
 * Static delegates for callers that import this package. All three methods hand their builder,
 * value and end character unchanged to app.format.ToStringHelper.finish and return its string, so
 * they behave identically.
 */
package text;

/** The toString helper under the package these callers import; see app.format.ToStringHelper. */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static String appendAndClose(StringBuilder sb, Object value, char end) {
        return app.format.ToStringHelper.finish(sb, value, end);
    }

    public static String appendTo(StringBuilder sb, Object value, char end) {
        return app.format.ToStringHelper.finish(sb, value, end);
    }

    public static String join(StringBuilder sb, Object value, char end) {
        return app.format.ToStringHelper.finish(sb, value, end);
    }
}
