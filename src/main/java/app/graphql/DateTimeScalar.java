/*
 * Keeps one CustomScalarType, made from two decoded strings at class load, and returns it through
 * getType(), its sole accessor, on the Companion.
 */
package app.graphql;

import com.apollographql.apollo3.api.CustomScalarType;

// Schema type holder (its name is hidden).
public final class DateTimeScalar {
    public static final DateTimeScalar Companion = new DateTimeScalar();

    private static final CustomScalarType TYPE = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));

    public CustomScalarType getType() {
        return TYPE;
    }
}
