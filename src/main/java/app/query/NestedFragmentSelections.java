/*
 * Builds a fixed Apollo selection tree for one root field of a union type, with an argument fed
 * from an operation variable. PageQuerySelections.__fields is wrapped in a fragment, and that
 * fragment is then wrapped again in a second fragment with the same type condition. Each level
 * also carries a non-null custom-scalar field.
 */
package app.query;

import app.graphql.AdUnionType;
import app.graphql.CustomScalarDef;
import app.graphql.selections.FieldWithArguments;
import app.graphql.selections.PageQuerySelections;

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

public abstract class NestedFragmentSelections {
    public static final List selections;

    static {
        // PageQuerySelections.__fields is read here during class initialization and must already be
        // set.
        List listOf = CollectionsKt.listOf((Object[]) new CompiledSelection[]{new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(CustomScalarDef.Companion.getType())).build(), new CompiledFragment.Builder(StringTable.get(38), CollectionsKt.listOf(StringTable.get(38))).selections(PageQuerySelections.__fields).build()});
        // The outer fragment reuses the inner fragment's type condition, so the shared fields
        // reach the response two fragment levels deep.
        List listOf2 = CollectionsKt.listOf((Object[]) new CompiledSelection[]{new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(CustomScalarDef.Companion.getType())).build(), new CompiledFragment.Builder(StringTable.get(38), CollectionsKt.listOf(StringTable.get(38))).selections(listOf).build()});
        // The argument name and the variable that supplies its value are different table entries.
        // Renaming one does not rename the other.
        selections = FieldWithArguments.buildList(new CompiledArgument(StringTable.get(4342), new CompiledVariable(StringTable.get(4341)), false), new CompiledField.Builder(StringTable.get(4340), AdUnionType.Companion.getType()), listOf2);
    }
}
