/*
 * Builds, once at class initialization, the selection for a non-null FilterInput2 field. Its
 * single argument is a two-entry map literal, with one entry read from an operation variable and
 * one fixed string. The child list repeats the Boolean-within-ListEntryType shape of
 * ListArgumentSelections, using the same table indices 4307 and 4308.
 */
package app.query;

import app.graphql.selections.FieldBuilders;
import app.graphql.selections.FieldWithArguments;
import app.graphql.BooleanTypeHolder;
import app.graphql.FilterInput2;
import app.graphql.ListEntryType;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import unnamed.StringTable;

public abstract class MapArgumentSelections {
    /**
     * Set once in the static block to the list returned by FieldWithArguments.withArguments.
     */
    public static final List selections;

    static {
        CustomScalarType boolType = BooleanTypeHolder.Companion.type();
        String boolName = StringTable.get(4307);
        List boolFields = CollectionsKt.listOf(new CompiledField.Builder(boolName, boolType).build());
        CompiledListType objListType = new CompiledListType(ListEntryType.Companion.type());
        String objListName = StringTable.get(4308);
        // The list field builder and its one Boolean child go through
        // FieldBuilders.withSelections; the resulting list becomes the filter field's children.
        List objListFields = app.graphql.selections.FieldBuilders.withSelections(new CompiledField.Builder(objListName, objListType), boolFields);
        CompiledNotNullType filterType = new CompiledNotNullType(FilterInput2.Companion.type());
        String filterName = StringTable.get(4309);
        CompiledField.Builder filterBuilder = new CompiledField.Builder(filterName, filterType);
        // The argument object holds the variable under key 4311 and the fixed string 4313 under
        // key 4312. That second pair is identical to one entry in ListArgumentSelections.
        Pair[] pairs = new Pair[2];
        String varName = StringTable.get(4310);
        CompiledVariable varValue = new CompiledVariable(varName);
        pairs[0] = TuplesKt.to(StringTable.get(4311), varValue);
        pairs[1] = TuplesKt.to(StringTable.get(4312), StringTable.get(4313));
        // mapOf keeps insertion order, so the variable entry comes before the fixed one in the
        // argument.
        Map argMap = MapsKt.mapOf(pairs);
        String argName = StringTable.get(4314);
        selections = app.graphql.selections.FieldWithArguments.withArguments(new CompiledArgument(argName, argMap, false), filterBuilder, objListFields);
    }
}
