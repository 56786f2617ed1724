/*
 * Builds a constant Apollo selection tree once, at class initialization. One interface-typed root
 * field, with an argument forwarded from a variable of the same name, selects a non-null
 * custom-scalar field plus a fragment that reuses TrackSectionSelections.selections. That class is
 * initialized first because its field is read here.
 */
package app.query;

import app.graphql.CustomScalarDef;
import app.graphql.ImageInterfaceType;
import app.graphql.selections.FieldWithArguments;
import app.graphql.selections.TrackSectionSelections;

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

public abstract class SearchUnionSelections {
    public static final List<CompiledSelection> selections;

    static {
        List listOf = CollectionsKt.listOf((Object[]) new CompiledSelection[]{new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(CustomScalarDef.Companion.getType())).build(), new CompiledFragment.Builder(StringTable.get(12), CollectionsKt.listOf(StringTable.get(12))).selections(TrackSectionSelections.selections).build()});
        // FieldWithArguments.buildList receives the root field as an unbuilt Builder, along with
        // its single argument and the two-entry child list, and its result is assigned once to
        // selections.
        selections = FieldWithArguments.buildList(new CompiledArgument(StringTable.get(4410), new CompiledVariable(StringTable.get(4410)), false), new CompiledField.Builder(StringTable.get(4409), ImageInterfaceType.Companion.getType()), listOf);
    }
}
