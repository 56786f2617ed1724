/*
 * Holds a request's identifier, name, parameter map, path and version and renders them as one
 * labelled string. The static label strings are set by initRequestStrings from the static
 * initializer at class load. The map is stored as passed, so later changes to it show up in
 * toString.
 */
package app.errors;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Request data: identifier, name, parameters, path and version.
 */
public final class Request2 {

    static String emptyMarker;
    static String identifierLabel;
    static String nameLabel;
    static String pathLabel;
    static String prefix;
    static String separator;
    static String versionLabel;

    //--------------------------------------------------------------------------
    static {

        // initialize module constants
        initRequestStrings(false);
    }


    //--------------------------------------------------------------------------
    // members

    public final String identifier;

    public final String name;

    /**
     * Declared as a raw Map; toString casts each key and value to String, so any other type raises
     * ClassCastException there.
     */
    public final Map params;

    public final String path;

    public final String version;


    //--------------------------------------------------------------------------
    // constructor

    public Request2(
        String identifier, String name, HashMap params, String path,
        String version) {

        this.identifier = identifier;
        this.name = name;
        this.params = params;
        this.path = path;
        this.version = version;
    }


    //--------------------------------------------------------------------------
    // overrides

    //--------------------------------------------------------------------------
    @Override
    public final String toString() {

        StringBuilder builder = new StringBuilder(prefix);

        builder.append(identifier);
        builder.append(nameLabel).append(name);
        builder.append(identifierLabel);

        // A null or empty map takes the emptyMarker branch, so the parameter section is never left
        // blank.
        if (params != null && params.size() >= 1) {

            builder.append("");

            boolean first = true;
            // Entries come out in the key set's iteration order, which a HashMap does not define;
            // {a=1, b=2} may print a=1, separator, b=2 or the reverse.
            for (Object keyObject : params.keySet()) {

                String key = (String) keyObject;

                // The first flag skips the separator before the first entry, so n entries get n-1
                // separators.
                if (first) {
                    first = false;
                } else {
                    builder.append(separator);
                }
                builder.append(key).append('=').append((String) params.get(key));
            }

            builder.append("");
        } else {

            // request has no parameters
            builder.append(emptyMarker);
        }

        // Path and version are always appended, as "null" when unset.
        builder
            .append(pathLabel).append(this.path)
            .append(versionLabel).append(this.version)
            .append("");
        return builder.toString();
    }


    //--------------------------------------------------------------------------
    // class methods

    //--------------------------------------------------------------------------
    public static void initRequestStrings(boolean init) {

        // true only adds one nested call with false, which performs the same assignments.
        if (init) {
            initRequestStrings(false);
        }

        identifierLabel = AchievementStatus4.decode("");
        nameLabel = AchievementStatus4.decode("");
        separator = AchievementStatus4.decode("");
        prefix = AchievementStatus4.decode("");
        versionLabel = AchievementStatus4.decode("");
        pathLabel = AchievementStatus4.decode("");
        emptyMarker = AchievementStatus4.decode("");
    }
}
