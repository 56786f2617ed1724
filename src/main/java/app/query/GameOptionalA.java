/*
 * Builds, once at class initialisation, a one-element selections list holding a single non-null
 * string-scalar field whose name is looked up in StringTable.
 */
package app.query;

import app.graphql.StringScalar;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class GameOptionalA {
    // Compiled selection set of this query part.
    public static final List selections;

    static {
        CompiledNotNullType type = new CompiledNotNullType(StringScalar.Companion.getType());
        String fieldName = StringTable.string(4415);
        selections = CollectionsKt.listOf(new CompiledField.Builder(fieldName, type).build());
    }
}
