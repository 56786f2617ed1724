/*
 * Builds, once at class initialization, the selection set for one field typed by NodeUnion that
 * takes a single argument. The locals are built bottom-up: valueSelections goes into nodeFields,
 * and nodeFields becomes the body of the fragment on 4465. That fragment sits beside the required
 * entry-3 scalar and a fragment on 4458 that selects one nullable scalar.
 */
package app.query;

import app.graphql.ArgumentScalarType;
import app.graphql.CommonScalarType;
import app.graphql.NodeUnion;
import app.graphql.PrimaryValue;
import app.graphql.selections.FieldSelections;
import app.graphql.selections.FieldWithArguments;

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

public abstract class NodeSelections3 {
    /**
     * Despite its name, this holds the finished selection list and is not a factory; it is
     * assigned only in the static block.
     */
    public static final List<CompiledSelection> listOf;

    static {
        // The entry-3 scalar is used both inside valueSelections and at the union level, so a
        // single lookup serves both.
        String str = StringTable.get(3);
        // The fragment's possible-types list holds only its own type condition, 4452, and its
        // children come from the shared FieldSelections.selections list.
        List<CompiledSelection> valueSelections = CollectionsKt.listOf(new CompiledField.Builder(str, new CompiledNotNullType(CommonScalarType.INSTANCE.type())).build(), new CompiledFragment.Builder(StringTable.get(4452), CollectionsKt.listOf(StringTable.get(4452))).selections(FieldSelections.selections).build());
        // This must follow valueSelections, because it nests that list under the required
        // PrimaryValue field.
        List<CompiledSelection> nodeFields = CollectionsKt.listOf(new CompiledField.Builder(StringTable.get(4454), new CompiledNotNullType(ArgumentScalarType.INSTANCE.type())).build(), new CompiledField.Builder(StringTable.get(4453), new CompiledNotNullType(PrimaryValue.INSTANCE.type())).selections(valueSelections).build());
        // The argument takes its value from a single variable.
        listOf = FieldWithArguments.build(new CompiledArgument(StringTable.get(4454), new CompiledVariable(StringTable.get(4460)), false), new CompiledField.Builder(StringTable.get(4466), NodeUnion.INSTANCE.type()), CollectionsKt.listOf(new CompiledField.Builder(str, new CompiledNotNullType(CommonScalarType.INSTANCE.type())).build(), new CompiledFragment.Builder(StringTable.get(4465), CollectionsKt.listOf(StringTable.get(4465))).selections(nodeFields).build(), new CompiledFragment.Builder(StringTable.get(4458), CollectionsKt.listOf(StringTable.get(4458))).selections(CollectionsKt.listOf(new CompiledField.Builder(StringTable.get(2158), CommonScalarType.INSTANCE.type()).build())).build()));
    }
}
