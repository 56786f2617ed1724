/*
 * Builds a static Apollo compiled selection set of three non-null fields named by StringTable
 * entries once, at class load. The first two are leaf fields, and the third selects one non-null
 * subfield of its own.
 */
package app.graphql.selections;

import app.graphql.CustomScalarDefA;
import app.graphql.CustomScalarDefSOne;
import app.graphql.CustomScalarDefSZero;
import app.graphql.CustomScalarDefW;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class FieldSelections {
    public static final List<CompiledSelection> selections;

    static {
        List<CompiledField> innerSelections = CollectionsKt.listOf(new CompiledField.Builder(StringTable.get(186), new CompiledNotNullType(CustomScalarDefSOne.Companion.getType())).build());
        CompiledField first = new CompiledField.Builder(StringTable.get(7), new CompiledNotNullType(CustomScalarDefA.Companion.getType())).build();
        CompiledField second = new CompiledField.Builder(StringTable.get(187), new CompiledNotNullType(CustomScalarDefSZero.Companion.getType())).build();
        // innerSelections is attached only to the third field; the first two carry no
        // sub-selection.
        selections = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{first, second, new CompiledField.Builder(StringTable.get(188), new CompiledNotNullType(CustomScalarDefW.Companion.getType())).selections(innerSelections).build()});
    }
}
