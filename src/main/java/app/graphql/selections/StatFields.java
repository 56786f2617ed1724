/*
 * Describes the compiled selection for a polymorphic stat object: a leading non-null string and
 * three inline fragments, each matching one StringTable type name. Only the fragment for entry 16
 * carries data fields; the other two select nothing beyond that same string.
 */
package app.graphql.selections;

import app.graphql.IdScalarType;
import app.graphql.IntScalarType;
import app.graphql.StringScalarType;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

/**
 * Compiled GraphQL selection set for stats.
 */
public abstract class StatFields {
    /**
     * Fields for the entry-16 type: a non-null ID statDefinitionName and two non-null Ints,
     * statValue and the field at entry 15.
     */
    private static final List statFields_1 = CollectionsKt.listOf(
        new CompiledField.Builder("statDefinitionName", new CompiledNotNullType(IdScalarType.Companion.type())).build(),
        new CompiledField.Builder("statValue", new CompiledNotNullType(IntScalarType.Companion.type())).build(),
        new CompiledField.Builder(StringTable.get(15), new CompiledNotNullType(IntScalarType.Companion.type())).build()
    );

    /**
     * The fragments for entries 17 and 18 select only the non-null string at entry 3, which the
     * outer list already requests.
     */
    private static final List statFields_2 = CollectionsKt.listOf(
        new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(StringScalarType.Companion.type())).build()
    );

    private static final List statFields_3 = CollectionsKt.listOf(
        new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(StringScalarType.Companion.type())).build()
    );

    /**
     * Built last so that the three private lists it references are already set when static
     * initialization reaches it.
     */
    public static final List statFields = CollectionsKt.listOf(
        new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(StringScalarType.Companion.type())).build(),
        new CompiledFragment.Builder(StringTable.get(16), CollectionsKt.listOf(StringTable.get(16))).selections(StatFields.statFields_1).build(),
        new CompiledFragment.Builder(StringTable.get(17), CollectionsKt.listOf(StringTable.get(17))).selections(StatFields.statFields_2).build(),
        new CompiledFragment.Builder(StringTable.get(18), CollectionsKt.listOf(StringTable.get(18))).selections(StatFields.statFields_3).build()
    );
}
