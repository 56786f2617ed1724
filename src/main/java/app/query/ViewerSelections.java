/*
 * Builds, once at class initialization, the selection set for an argument-taking field typed by
 * PrimaryNodeAdapter. The locals are built bottom-up: listOf goes under a nullable PrimaryValue
 * field inside the fragment on 4456. listOf2 collects that fragment, a fragment on 4469 with two
 * required ArgumentScalarType fields, a fragment on 4458 with one nullable scalar, and the
 * required entry-3 scalar.
 */
package app.query;

import app.graphql.ArgumentScalarType;
import app.graphql.CommonScalarType;
import app.graphql.PrimaryNodeAdapter;
import app.graphql.PrimaryValue;
import app.graphql.selections.FieldSelections;
import app.graphql.selections.FieldBuilders;
import app.graphql.selections.FieldWithArguments;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import unnamed.StringTable;

public abstract class ViewerSelections {
    /**
     * This is assigned only by the static block.
     */
    public static final List<CompiledSelection> list;

    static {
        String str = StringTable.get(3);
        // str2 is both a field name in the 4469 fragment and the key of the first argument entry,
        // which is bound to variable 4460.
        String str2 = StringTable.get(4454);
        // This has the same shape as the 4452-fragment lists in the other selection classes of
        // this package, but it calls StringTable.get(3) again instead of reusing str.
        List<CompiledSelection> listOf = CollectionsKt.listOf(new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(CommonScalarType.INSTANCE.type())).build(), new CompiledFragment.Builder(StringTable.get(4452), CollectionsKt.listOf(StringTable.get(4452))).selections(FieldSelections.selections).build());
        List<CompiledSelection> listOf2 = CollectionsKt.listOf(new CompiledField.Builder(str, new CompiledNotNullType(CommonScalarType.INSTANCE.type())).build(), new CompiledFragment.Builder(StringTable.get(4456), CollectionsKt.listOf(StringTable.get(4456))).selections(FieldBuilders.build(new CompiledField.Builder(StringTable.get(4453), PrimaryValue.INSTANCE.type()), listOf)).build(), new CompiledFragment.Builder(StringTable.get(4469), CollectionsKt.listOf(StringTable.get(4469))).selections(CollectionsKt.listOf(new CompiledField.Builder(str2, new CompiledNotNullType(ArgumentScalarType.INSTANCE.type())).build(), new CompiledField.Builder(StringTable.get(4468), new CompiledNotNullType(ArgumentScalarType.INSTANCE.type())).build())).build(), new CompiledFragment.Builder(StringTable.get(4458), CollectionsKt.listOf(StringTable.get(4458))).selections(CollectionsKt.listOf(new CompiledField.Builder(StringTable.get(2158), CommonScalarType.INSTANCE.type()).build())).build());
        // The argument map has two entries, where SearchSelections2 uses four, and the built field
        // takes listOf2 as its children.
        list = FieldWithArguments.build(new CompiledArgument(StringTable.get(467), MapsKt.mapOf(TuplesKt.to(str2, new CompiledVariable(StringTable.get(4460))), TuplesKt.to(StringTable.get(4462), new CompiledVariable(StringTable.get(4461)))), false), new CompiledField.Builder(StringTable.get(4470), PrimaryNodeAdapter.INSTANCE.type()), listOf2);
    }
}
