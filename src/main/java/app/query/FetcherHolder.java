/*
 * Builds, once during class initialization, the compiled selection for a union-typed field named
 * by entry 4325. Its argument forwards the variable from the same entry, 4326. Union members
 * matching entry 4324 get a non-null leaderboard-typed field and a nested union item field, and
 * items matching entry 136 pull in StatSelections.__fields. The structure is built innermost
 * first, because each parent builder takes the finished child list. The list returned by
 * FieldWithArguments.withArguments is what selections holds.
 */
package app.query;

import app.graphql.ActionUnionType;
import app.graphql.ItemUnionType;
import app.graphql.OnNgpLeaderboard;
import app.graphql.StringScalarType;
import app.graphql.StringTypeHolder;
import app.graphql.selections.FieldWithArguments;
import app.graphql.selections.StatSelections;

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

public abstract class FetcherHolder {
    /**
     * Assigned once in the static block. The first read of this field runs that block and the
     * initialization of StatSelections.
     */
    public static final List selections;

    static {
        CompiledSelection[] itemSelections = new CompiledSelection[2];
        StringScalarType stringScalar = StringTypeHolder.Companion;
        CompiledNotNullType sharedFieldType = new CompiledNotNullType(stringScalar.type());
        String sharedFieldName = StringTable.get(3);
        itemSelections[0] = new CompiledField.Builder(sharedFieldName, sharedFieldType).build();
        String statTypeCondition = StringTable.get(136);
        List statPossibleTypes = CollectionsKt.listOf(statTypeCondition);
        // Items whose type is not entry 136 return only the entry-3 field.
        itemSelections[1] = new CompiledFragment.Builder(statTypeCondition, statPossibleTypes).selections(StatSelections.__fields).build();
        List itemSelectionList = CollectionsKt.listOf(itemSelections);
        CompiledField[] actionFields = new CompiledField[2];
        CompiledNotNullType leaderboardType = new CompiledNotNullType(OnNgpLeaderboard.Companion.type());
        String leaderboardFieldName = StringTable.get(133);
        actionFields[0] = new CompiledField.Builder(leaderboardFieldName, leaderboardType).build();
        UnionType itemType = ItemUnionType.instance.type();
        String itemFieldName = StringTable.get(4365);
        // The item field is a union, so its selections use a shared field plus a type-gated
        // fragment instead of direct member fields.
        actionFields[1] = new CompiledField.Builder(itemFieldName, itemType).selections(itemSelectionList).build();
        List actionFieldList = CollectionsKt.listOf(actionFields);
        CompiledSelection[] actionSelections = new CompiledSelection[2];
        CompiledNotNullType actionSharedFieldType = new CompiledNotNullType(stringScalar.type());
        actionSelections[0] = new CompiledField.Builder(sharedFieldName, actionSharedFieldType).build();
        String actionTypeCondition = StringTable.get(4324);
        List actionPossibleTypes = CollectionsKt.listOf(actionTypeCondition);
        // Only union members matching entry 4324 receive the leaderboard and item fields. Other
        // members get just the entry-3 field.
        actionSelections[1] = new CompiledFragment.Builder(actionTypeCondition, actionPossibleTypes).selections(actionFieldList).build();
        List actionSelectionList = CollectionsKt.listOf(actionSelections);
        UnionType actionType = ActionUnionType.instance.type();
        // Entry 4325 names the top-level field. LanguageEntry builds the same shape under entry
        // 4346.
        String actionFieldName = StringTable.get(4325);
        CompiledField.Builder builder = new CompiledField.Builder(actionFieldName, actionType);
        String variableName = StringTable.get(4326);
        CompiledVariable variable = new CompiledVariable(variableName);
        String argumentName = StringTable.get(4326);
        // The argument and the variable share entry 4326, so the caller's value is forwarded
        // unchanged. False is Apollo's isKey flag.
        selections = FieldWithArguments.withArguments(new CompiledArgument(argumentName, variable, false), builder, actionSelectionList);
    }
}
