/*
 * Holds, as static constant lists, the compiled GraphQL selection shape for one polymorphic
 * content object that Apollo's runtime reads to walk matching response data. It starts with a
 * non-null string field, then has five inline fragments, each keyed on one StringTable type name
 * and selecting that type's fields.
 */
package app.graphql.selections;

import app.graphql.IdScalarType;
import app.graphql.StringScalarType;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

/**
 * Compiled GraphQL selection set for content entities.
 */
public abstract class ContentFields {
    /**
     * Selection for the fragment on type entry 20, which is only the non-null ID field at entry 7;
     * the lists for entries 21, 22 and 24 hold the same single field.
     */
    private static final List contentFields_1 = CollectionsKt.listOf(
        new CompiledField.Builder(StringTable.get(7), new CompiledNotNullType(IdScalarType.Companion.type())).build()
    );

    private static final List contentFields_2 = CollectionsKt.listOf(
        new CompiledField.Builder(StringTable.get(7), new CompiledNotNullType(IdScalarType.Companion.type())).build()
    );

    private static final List contentFields_3 = CollectionsKt.listOf(
        new CompiledField.Builder(StringTable.get(7), new CompiledNotNullType(IdScalarType.Companion.type())).build()
    );

    /**
     * The fragment on type entry 23 is the only one that asks for more than the ID. It adds the
     * nullable string field at entry 19, so objects of that type carry two fields.
     */
    private static final List contentFields_4 = CollectionsKt.listOf(
        new CompiledField.Builder(StringTable.get(7), new CompiledNotNullType(IdScalarType.Companion.type())).build(),
        new CompiledField.Builder(StringTable.get(19), StringScalarType.Companion.type()).build()
    );

    private static final List contentFields_5 = CollectionsKt.listOf(
        new CompiledField.Builder(StringTable.get(7), new CompiledNotNullType(IdScalarType.Companion.type())).build()
    );

    /**
     * Declared after the sub-lists because static fields initialize in text order; placed first,
     * the references would still be null when listOf ran. Each fragment's possible-types list
     * holds just its own condition name, so a fragment applies only to objects of exactly that
     * type.
     */
    public static final List contentFields = CollectionsKt.listOf(
        new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(StringScalarType.Companion.type())).build(),
        new CompiledFragment.Builder(StringTable.get(20), CollectionsKt.listOf(StringTable.get(20))).selections(ContentFields.contentFields_1).build(),
        new CompiledFragment.Builder(StringTable.get(21), CollectionsKt.listOf(StringTable.get(21))).selections(ContentFields.contentFields_2).build(),
        new CompiledFragment.Builder(StringTable.get(22), CollectionsKt.listOf(StringTable.get(22))).selections(ContentFields.contentFields_3).build(),
        new CompiledFragment.Builder(StringTable.get(23), CollectionsKt.listOf(StringTable.get(23))).selections(ContentFields.contentFields_4).build(),
        new CompiledFragment.Builder(StringTable.get(24), CollectionsKt.listOf(StringTable.get(24))).selections(ContentFields.contentFields_5).build()
    );
}
