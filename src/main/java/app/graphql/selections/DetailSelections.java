/*
 * Builds the static Apollo compiled selection set for one GraphQL query shape once, at class load,
 * with field names taken from StringTable by index. The top level selects three fields: a scalar,
 * an object field with one nested scalar, and a list field. Each list element selects a non-null
 * scalar plus a fragment. The fragment reuses FragmentSelections.selections, so any change there
 * also changes this shape.
 */
package app.graphql.selections;

import app.graphql.NodeElementType;
import app.graphql.NodeObjectType;
import app.graphql.CustomScalarDefSOne;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class DetailSelections {
    public static final List<CompiledSelection> selections;

    static {

        List<CompiledField> value = CollectionsKt.listOf(new CompiledField.Builder(StringTable.get(189), CustomScalarDefSOne.Companion.getType()).build());

        CompiledField firstField = new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(CustomScalarDefSOne.Companion.getType())).build();

        // The first argument is the fragment's type condition, and the seven-entry list gives its
        // possible types.
        CompiledFragment fragment = new CompiledFragment.Builder(StringTable.get(196), CollectionsKt.listOf(new String[]{
                StringTable.get(190),
                StringTable.get(191),
                StringTable.get(192),
                StringTable.get(193),
                StringTable.get(194),
                StringTable.get(195),
                StringTable.get(126)
        })).selections(FragmentSelections.selections).build();

        List<CompiledSelection> elementSelections = CollectionsKt.listOf(new CompiledSelection[]{
                firstField,
                fragment
        });

        CompiledField compiledField = new CompiledField.Builder(StringTable.get(9), CustomScalarDefSOne.Companion.getType()).build();

        // The object-typed field needs its own sub-selection, here the single nested scalar built
        // above.
        CompiledField secondField = new CompiledField.Builder(StringTable.get(8), NodeObjectType.Companion.getType())
                .selections(value)
                .build();

        // Each element of the list gets the non-null scalar and the fragment together.
        CompiledField thirdField = new CompiledField.Builder(StringTable.get(197), new CompiledListType(NodeElementType.Companion.getType()))
                .selections(elementSelections)
                .build();


        selections = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{compiledField, secondField, thirdField});
    }
}
