/*
 * Lists two nullable string fields, the one at StringTable entry 45 and url, as a flat compiled
 * selection with no nested objects or fragments; LinkFields selects the same pair under its
 * artwork field.
 */
package app.graphql.selections;

import app.graphql.StringScalarType;

import com.apollographql.apollo3.api.CompiledField;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

/**
 * Compiled GraphQL selection set for a media link.
 */
public abstract class MediaFields {
    public static final List mediaFields = CollectionsKt.listOf(
        new CompiledField.Builder(StringTable.get(45), StringScalarType.Companion.type()).build(),
        new CompiledField.Builder("url", StringScalarType.Companion.type()).build()
    );
}
