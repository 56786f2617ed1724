/*
 * Builds one selection set once, when the class is initialized: a required list of required
 * PageType items. Each item selects a required ArgumentScalarType field and a required
 * PrimaryValue object, and that object selects one required ArgumentScalarType field.
 */
package app.query;

import app.graphql.ArgumentScalarType;
import app.graphql.PageType;
import app.graphql.PrimaryValue;
import app.graphql.selections.FieldBuilders;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class ListSelections2 {
    /**
     * The static initializer assigns this once, and every reader shares the same list object.
     */
    public static final List<CompiledSelection> list;

    static {
        // The outer type has three wrappers: non-null outside, a list in the middle and non-null
        // per element, so neither the list nor any entry may be null.
        list = FieldBuilders.build(new CompiledField.Builder(StringTable.get(4467), new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(PageType.INSTANCE.type())))), CollectionsKt.listOf(new CompiledField.Builder(StringTable.get(4454), new CompiledNotNullType(ArgumentScalarType.INSTANCE.type())).build(), new CompiledField.Builder(StringTable.get(4453), new CompiledNotNullType(PrimaryValue.INSTANCE.type())).selections(CollectionsKt.listOf(new CompiledField.Builder(StringTable.get(7), new CompiledNotNullType(ArgumentScalarType.INSTANCE.type())).build())).build()));
    }
}
