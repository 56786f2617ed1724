/*
 * Builds, once at class initialization, the selection for a non-null NestedFilterType field. Its
 * single argument is a nested map literal that mixes fixed strings and operation variables. Its
 * only child is a list of ListEntryType objects that each select one Boolean-typed field, the same
 * child shape MapArgumentSelections uses.
 */
package app.query;

import app.graphql.selections.FieldBuilders;
import app.graphql.selections.FieldWithArguments;
import app.graphql.BooleanTypeHolder;
import app.graphql.ListEntryType;
import app.graphql.NestedFilterType;

import com.apollographql.apollo3.api.CompiledSelection;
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

public abstract class ListArgumentSelections {
    public static final List<CompiledSelection> selections;

    static {
        CustomScalarType boolType = BooleanTypeHolder.Companion.type();
        String boolName = StringTable.get(4307);
        // Leaf level: the nullable Boolean field that each list entry returns.
        List boolFields = CollectionsKt.listOf(new CompiledField.Builder(boolName, boolType).build());
        CompiledListType objListType = new CompiledListType(ListEntryType.Companion.type());
        String objListName = StringTable.get(4308);
        List objListFields = app.graphql.selections.FieldBuilders.withSelections(new CompiledField.Builder(objListName, objListType), boolFields);
        CompiledNotNullType objType = new CompiledNotNullType(NestedFilterType.Companion.type());
        String objName = StringTable.get(4334);
        CompiledField.Builder objBuilder = new CompiledField.Builder(objName, objType);
        // The inner argument object has four entries: three read operation variables, and one is a
        // fixed string.
        Pair[] pairs = new Pair[4];
        String varName = StringTable.get(4310);
        CompiledVariable varValue = new CompiledVariable(varName);
        pairs[0] = TuplesKt.to(StringTable.get(4335), varValue);
        // This is the only literal entry: both key and value are fixed table strings, so this part
        // of the argument is the same on every request.
        pairs[1] = TuplesKt.to(StringTable.get(4312), StringTable.get(4313));
        // The variable named by index 4336 feeds two keys, its own name and index 4337, so both
        // inner entries carry the same caller-supplied value.
        String varName2 = StringTable.get(4336);
        pairs[2] = TuplesKt.to(varName2, new CompiledVariable(varName2));
        CompiledVariable varValue2 = new CompiledVariable(varName2);
        pairs[3] = TuplesKt.to(StringTable.get(4337), varValue2);
        // MapsKt.mapOf keeps the pairs in insertion order, and a repeated key would keep only its
        // last value.
        Map innerMap = MapsKt.mapOf(pairs);
        // The inner object is wrapped one level deeper under a single key, so the argument value
        // is a one-entry map whose value is the four-entry map.
        Map outerMap = MapsKt.mapOf(TuplesKt.to(StringTable.get(4338), innerMap));
        String argName = StringTable.get(4339);
        // The argument, the filter field builder and the list-field selections go to
        // FieldWithArguments.withArguments, whose result is the published list.
        selections = app.graphql.selections.FieldWithArguments.withArguments(new CompiledArgument(argName, outerMap, false), objBuilder, objListFields);
    }
}
