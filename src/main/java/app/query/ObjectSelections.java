/*
 * Builds, at class initialization, a constant Apollo selection tree. One object-typed root field
 * takes a variable-bound argument and selects a non-null custom-scalar field plus a fragment whose
 * selections come from TrackFields.trackFields. TrackFields is initialized first because its field
 * is read here.
 */
package app.query;

import app.graphql.CustomScalarDef;
import app.graphql.ItemObjectType;
import app.graphql.selections.FieldWithArguments;
import app.graphql.selections.TrackFields;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class ObjectSelections {
    public static final List<CompiledSelection> selections;

    static {
        List listOf = CollectionsKt.listOf((Object[]) new CompiledSelection[]{new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(CustomScalarDef.Companion.getType())).build(), new CompiledFragment.Builder(StringTable.get(28), CollectionsKt.listOf(StringTable.get(28))).selections(TrackFields.trackFields).build()});
        // The argument name and its variable name are separate table entries.
        // FieldWithArguments.buildList receives the root field as an unbuilt Builder together with
        // that argument and the two child selections.
        selections = FieldWithArguments.buildList(new CompiledArgument(StringTable.get(7), new CompiledVariable(StringTable.get(4403)), false), new CompiledField.Builder(StringTable.get(4402), ItemObjectType.Companion.getType()), listOf);
    }
}
