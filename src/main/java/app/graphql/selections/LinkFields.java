/*
 * Defines one compiled selection: an artwork-typed field, aliased to its own name, that takes one
 * argument fed from an operation variable and selects two nullable strings.
 */
package app.graphql.selections;

import app.graphql.ArtworkType;
import app.graphql.StringScalarType;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledVariable;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

/**
 * Compiled GraphQL selection set for an aliased artwork field taking one argument.
 */
public abstract class LinkFields {
    /**
     * The argument's value is a CompiledVariable, so it is read from the operation's variables
     * when the selection is resolved, and false keeps it out of the cache key. The child fields
     * are the same pair MediaFields lists.
     */
    public static final List linkFields = FieldWithArguments.build(new CompiledArgument(StringTable.get(69), new CompiledVariable(StringTable.get(70)), false), new CompiledField.Builder(StringTable.get(66), ArtworkType.INSTANCE.type()).alias(StringTable.get(66)), CollectionsKt.listOf(
        new CompiledField.Builder(StringTable.get(45), StringScalarType.Companion.type()).build(),
        new CompiledField.Builder("url", StringScalarType.Companion.type()).build()
    ));
}
