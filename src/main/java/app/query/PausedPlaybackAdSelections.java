/*
 * Builds a constant list of two root Apollo selections, without going through FieldWithArguments.
 * The first is a union-typed field with a variable argument, selecting a non-null scalar and a
 * fragment that reuses SectionsPage.sectionsPage. The second is an aliased list field whose
 * argument is a literal integer list. It selects a non-null scalar and an artwork field configured
 * by a nested literal map. All values apart from the one variable are fixed when the class is
 * initialized.
 */
package app.query;

import app.graphql.ArtworkType;
import app.graphql.CustomScalarDef;
import app.graphql.ListElementType;
import app.graphql.PageUnionType;
import app.graphql.SecondaryScalarDef;
import app.graphql.selections.SectionsPage;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import unnamed.StringTable;

public abstract class PausedPlaybackAdSelections {
    public static final List<CompiledSelection> selections;

    static {
        CompiledField id = new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(CustomScalarDef.Companion.getType())).build();
        CompiledSelection[] compiledSelectionArray = new CompiledSelection[2];
        compiledSelectionArray[0] = id;
        // The fragment lists twelve possible types, eleven from the table and one literal. A
        // concrete type left out of this list would not be matched by the fragment, so new page
        // types must be added here.
        compiledSelectionArray[1] = new CompiledFragment.Builder(StringTable.get(41), CollectionsKt.listOf(new String[]{StringTable.get(34), StringTable.get(35), StringTable.get(36), StringTable.get(37), StringTable.get(38), StringTable.get(39), StringTable.get(40), StringTable.get(4347), StringTable.get(4348), StringTable.get(4349), StringTable.get(4350), "PinotPausedPlaybackAdPage"})).selections(SectionsPage.sectionsPage).build();
        List list = CollectionsKt.listOf((Object[]) new CompiledField[]{new CompiledField.Builder(StringTable.get(4351), CustomScalarDef.Companion.getType()).build()});
        CompiledField[] compiledFieldArray = new CompiledField[2];
        CompiledNotNullType _notNull = new CompiledNotNullType(SecondaryScalarDef.Companion.getType());
        String str = StringTable.get(4352);
        compiledFieldArray[0] = new CompiledField.Builder(str, _notNull).build();
        // The artwork argument is a literal nested map, not a variable, so changing its keys or
        // the integer 96 means editing this code. Its only child selection is a nullable
        // custom-scalar field.
        compiledFieldArray[1] = new CompiledField.Builder(StringTable.get(66), ArtworkType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument(StringTable.get(69), MapsKt.mapOf(TuplesKt.to(StringTable.get(199), StringTable.get(200)), TuplesKt.to(StringTable.get(204), MapsKt.mapOf(TuplesKt.to(StringTable.get(201), StringTable.get(4353)), TuplesKt.to(StringTable.get(4354), StringTable.get(203)))), TuplesKt.to(StringTable.get(183), MapsKt.mapOf(TuplesKt.to(StringTable.get(205), 96)))), false))).selections(list).build();
        List listOf = CollectionsKt.listOf((Object[]) compiledFieldArray);
        CompiledField[] compiledFieldArray2 = new CompiledField[2];
        // Only this root field is bound to an operation variable. Here the argument and the
        // variable share one table entry.
        compiledFieldArray2[0] = new CompiledField.Builder(StringTable.get(4355), PageUnionType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument(StringTable.get(4342), new CompiledVariable(StringTable.get(4342)), false))).selections(CollectionsKt.listOf(compiledSelectionArray)).build();
        // The alias renames this list field in the response, so response parsing must use the
        // alias rather than the field name. Its argument is a fixed one-element integer list.
        compiledFieldArray2[1] = new CompiledField.Builder(StringTable.get(4356), new CompiledListType(ListElementType.Companion.getType())).alias(StringTable.get(4357)).arguments(CollectionsKt.listOf(new CompiledArgument(StringTable.get(4358), CollectionsKt.listOf(80148069), false))).selections(listOf).build();
        selections = CollectionsKt.listOf((CompiledSelection[]) compiledFieldArray2);
    }
}
