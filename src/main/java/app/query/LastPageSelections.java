/*
 * Assembles, during static initialization, a fixed Apollo selection tree for one union-typed root
 * field that takes a single variable-bound argument. Beneath it, a fragment holds a non-null
 * scalar and a nullable object field paged with a "last" argument. That field's own fragment pulls
 * in CardSelections.selections. Each level is built before the one that contains it, and reading
 * CardSelections.selections forces that class to be initialized first.
 */
package app.query;

import app.graphql.ActionUnionType;
import app.graphql.CustomScalarDef;
import app.graphql.ObjectTypeRef;
import app.graphql.SecondaryScalarDef;
import app.graphql.selections.CardSelections;
import app.graphql.selections.FieldWithArguments;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class LastPageSelections {
    public static final List<CompiledSelection> selections;

    static {
        // Bottom level of the tree: an id-style non-null custom-scalar field plus a card fragment,
        // built first so the paged field can own it.
        List listOf = CollectionsKt.listOf((Object[]) new CompiledSelection[]{new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(CustomScalarDef.Companion.getType())).build(), new CompiledFragment.Builder(StringTable.get(4343), CollectionsKt.listOf(StringTable.get(4343))).selections(CardSelections.selections).build()});
        CompiledField[] compiledFieldArray = new CompiledField[2];
        CompiledNotNullType _notNull = new CompiledNotNullType(SecondaryScalarDef.Companion.getType());
        String str = StringTable.get(133);
        compiledFieldArray[0] = new CompiledField.Builder(str, _notNull).build();
        // Both arguments take their values from operation variables rather than literals. The
        // "last" argument is fed by a variable whose name differs from the argument name, so the
        // two must be renamed together.
        compiledFieldArray[1] = new CompiledField.Builder(StringTable.get(4344), ObjectTypeRef.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument(StringTable.get(659), new CompiledVariable(StringTable.get(659)), false), new CompiledArgument("last", new CompiledVariable(StringTable.get(4345)), false)})).selections(listOf).build();
        // Middle level: the non-null scalar followed by the paged field, later placed inside the
        // fragment built just below.
        List listOf2 = CollectionsKt.listOf((Object[]) compiledFieldArray);
        CompiledSelection[] compiledSelectionArray = new CompiledSelection[2];
        compiledSelectionArray[0] = new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(CustomScalarDef.Companion.getType())).build();
        compiledSelectionArray[1] = new CompiledFragment.Builder(StringTable.get(4324), CollectionsKt.listOf(StringTable.get(4324))).selections(listOf2).build();
        // FieldWithArguments.buildList receives the root argument, the root field still as a
        // Builder, and the two-entry child list. Its result is the only value ever assigned to
        // selections.
        selections = FieldWithArguments.buildList(new CompiledArgument(StringTable.get(4326), new CompiledVariable(StringTable.get(4326)), false), new CompiledField.Builder(StringTable.get(4346), ActionUnionType.Companion.getType()), CollectionsKt.listOf(compiledSelectionArray));
    }
}
