/*
 * Builds, once at class initialization, the selection for a ResultUnion field that takes one
 * argument read from an operation variable. The union selects its id and a single fragment that
 * covers three possible type names and reuses StatDefinitionSelections.selections for its fields.
 */
package app.query;

import app.graphql.selections.FieldWithArguments;
import app.graphql.ResultUnion;
import app.graphql.StringScalar;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.UnionType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class UnionFragmentSelections {
    public static final List<CompiledSelection> selections;

    static {
        CompiledSelection[] selectionArray = new CompiledSelection[2];
        CompiledNotNullType idType = new CompiledNotNullType(StringScalar.Companion.type());
        String idName = StringTable.get(3);
        selectionArray[0] = new CompiledField.Builder(idName, idType).build();
        // The possible-types list follows the array order 124, 17, 125, even though 17 and 125 are
        // looked up first.
        String[] names = new String[3];
        String name1 = StringTable.get(17);
        String name2 = StringTable.get(125);
        names[0] = StringTable.get(124);
        names[1] = name1;
        names[2] = name2;
        List nameList = CollectionsKt.listOf(names);
        String fragmentName = StringTable.get(4303);
        // The fragment's type condition (index 4303) is separate from its possible-types list, so
        // one condition lists three member types.
        selectionArray[1] = new CompiledFragment.Builder(fragmentName, nameList).selections(app.graphql.selections.StatDefinitionSelections.selections).build();
        List selectionList = CollectionsKt.listOf(selectionArray);
        UnionType unionType = ResultUnion.Companion.type();
        String unionName = StringTable.get(4304);
        CompiledField.Builder unionBuilder = new CompiledField.Builder(unionName, unionType);
        // Unlike the other union classes here, the variable (4305) and the argument (4306) come
        // from different table entries, so the argument name need not match the variable name.
        String varName = StringTable.get(4305);
        CompiledVariable varValue = new CompiledVariable(varName);
        String argName = StringTable.get(4306);
        selections = app.graphql.selections.FieldWithArguments.withArguments(new CompiledArgument(argName, varValue, false), unionBuilder, selectionList);
    }
}
