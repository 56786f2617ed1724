/*
 * Builds, once during class initialization, the compiled selection for a union-typed field named
 * by entry 4346. That is the same name ActionImageSelections uses, and the field takes an argument
 * bound to the variable of entry 4326. The tree is assembled innermost first: stat-gated item
 * selections, then the item and leaderboard fields, then an inline fragment on entry 4324. The
 * resulting list becomes the children handed to FieldWithArguments.withArguments, and its returned
 * list is stored in selections. The shape equals FetcherHolder's except for the top-level field
 * name.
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

public abstract class LanguageEntry {
    /**
     * Set once by the static block. Its first read runs that block, which reads StringTable and
     * initializes StatSelections.
     */
    public static final List selections;

    static {
        // The two slots hold the non-null entry-3 string and the stat fragment.
        CompiledSelection[] itemSelections = new CompiledSelection[2];
        StringScalarType stringScalar = StringTypeHolder.Companion;
        CompiledNotNullType sharedFieldType = new CompiledNotNullType(stringScalar.type());
        String sharedFieldName = StringTable.get(3);
        itemSelections[0] = new CompiledField.Builder(sharedFieldName, sharedFieldType).build();
        String statTypeCondition = StringTable.get(136);
        List statPossibleTypes = CollectionsKt.listOf(statTypeCondition);
        // The fragment applies only when the item's type matches entry 136. It then pulls in the
        // shared StatSelections.__fields.
        itemSelections[1] = new CompiledFragment.Builder(statTypeCondition, statPossibleTypes).selections(StatSelections.__fields).build();
        List itemSelectionList = CollectionsKt.listOf(itemSelections);
        CompiledField[] actionFields = new CompiledField[2];
        // Wrapping the type in CompiledNotNullType makes the entry-133 leaderboard field non-null.
        CompiledNotNullType leaderboardType = new CompiledNotNullType(OnNgpLeaderboard.Companion.type());
        String leaderboardFieldName = StringTable.get(133);
        actionFields[0] = new CompiledField.Builder(leaderboardFieldName, leaderboardType).build();
        UnionType itemType = ItemUnionType.instance.type();
        String itemFieldName = StringTable.get(4365);
        // The item union field needs the two-slot list built above, which is why that list is
        // assembled first.
        actionFields[1] = new CompiledField.Builder(itemFieldName, itemType).selections(itemSelectionList).build();
        List actionFieldList = CollectionsKt.listOf(actionFields);
        CompiledSelection[] actionSelections = new CompiledSelection[2];
        CompiledNotNullType actionSharedFieldType = new CompiledNotNullType(stringScalar.type());
        actionSelections[0] = new CompiledField.Builder(sharedFieldName, actionSharedFieldType).build();
        String actionTypeCondition = StringTable.get(4324);
        List actionPossibleTypes = CollectionsKt.listOf(actionTypeCondition);
        // Action fields are added only for union members whose type matches entry 4324. Other
        // members return just the entry-3 field.
        actionSelections[1] = new CompiledFragment.Builder(actionTypeCondition, actionPossibleTypes).selections(actionFieldList).build();
        List actionSelectionList = CollectionsKt.listOf(actionSelections);
        UnionType actionType = ActionUnionType.instance.type();
        String actionFieldName = StringTable.get(4346);
        CompiledField.Builder builder = new CompiledField.Builder(actionFieldName, actionType);
        String variableName = StringTable.get(4326);
        CompiledVariable variable = new CompiledVariable(variableName);
        String argumentName = StringTable.get(4326);
        // Argument and variable both come from entry 4326, so the operation variable is passed
        // through unchanged. False is Apollo's isKey flag, which keeps the argument out of the
        // cache key.
        selections = FieldWithArguments.withArguments(new CompiledArgument(argumentName, variable, false), builder, actionSelectionList);
    }
}
