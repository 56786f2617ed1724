/*
 * Builds, once during class initialization, the compiled selection for a list field named by entry
 * 4359 and aliased to that same name. Its argument, entry 4360, receives a list holding the
 * variable from entry 62. Each list item selects the entry-3 string, a non-null leaderboard-typed
 * field from entry 4352, and an inline fragment that itself nests five fragments. All six
 * fragments share the type condition from entry 95. A matching item therefore merges in all five
 * shared selection lists, while any other item keeps only the two plain fields.
 */
package app.query;

import app.graphql.GenericListType;
import app.graphql.OnNgpLeaderboard;
import app.graphql.StringScalarType;
import app.graphql.StringTypeHolder;
import app.graphql.selections.EntityDetailSelections;
import app.graphql.selections.EntityFieldSelections;
import app.graphql.selections.FieldWithArguments;
import app.graphql.selections.LinkFields;
import app.graphql.selections.VideoDetailSelections;
import app.graphql.selections.VideoSelections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class CommentFragment {
    /**
     * Set once by the static block. It is first read only after the five shared selection classes
     * it references have initialized.
     */
    public static final List selections;

    static {
        // Six slots hold the entry-3 field followed by five fragments.
        CompiledSelection[] detailSelections = new CompiledSelection[6];
        StringScalarType stringScalar = StringTypeHolder.Companion;
        CompiledNotNullType sharedFieldType = new CompiledNotNullType(stringScalar.type());
        String sharedFieldName = StringTable.get(3);
        detailSelections[0] = new CompiledField.Builder(sharedFieldName, sharedFieldType).build();
        String typeCondition = StringTable.get(95);
        List entityDetailPossibleTypes = CollectionsKt.listOf(typeCondition);
        // Every fragment below reuses typeCondition and gets its own possible-types list. Only the
        // shared selection list attached to each one differs.
        detailSelections[1] = new CompiledFragment.Builder(typeCondition, entityDetailPossibleTypes).selections(EntityDetailSelections.selections).build();
        List videoPossibleTypes = CollectionsKt.listOf(typeCondition);
        detailSelections[2] = new CompiledFragment.Builder(typeCondition, videoPossibleTypes).selections(VideoSelections.selections).build();
        List videoDetailPossibleTypes = CollectionsKt.listOf(typeCondition);
        detailSelections[3] = new CompiledFragment.Builder(typeCondition, videoDetailPossibleTypes).selections(VideoDetailSelections.selections).build();
        List entityFieldPossibleTypes = CollectionsKt.listOf(typeCondition);
        detailSelections[4] = new CompiledFragment.Builder(typeCondition, entityFieldPossibleTypes).selections(EntityFieldSelections.selections).build();
        List linkPossibleTypes = CollectionsKt.listOf(typeCondition);
        detailSelections[5] = new CompiledFragment.Builder(typeCondition, linkPossibleTypes).selections(LinkFields.linkFields).build();
        List detailSelectionList = CollectionsKt.listOf(detailSelections);
        CompiledSelection[] itemSelections = new CompiledSelection[3];
        CompiledNotNullType itemSharedFieldType = new CompiledNotNullType(stringScalar.type());
        itemSelections[0] = new CompiledField.Builder(sharedFieldName, itemSharedFieldType).build();
        CompiledNotNullType leaderboardType = new CompiledNotNullType(OnNgpLeaderboard.Companion.type());
        String leaderboardFieldName = StringTable.get(4352);
        itemSelections[1] = new CompiledField.Builder(leaderboardFieldName, leaderboardType).build();
        List itemPossibleTypes = CollectionsKt.listOf(typeCondition);
        // The detail list is wrapped in a further fragment on the same type condition, so it
        // applies under exactly the same match as the fragments inside it.
        itemSelections[2] = new CompiledFragment.Builder(typeCondition, itemPossibleTypes).selections(detailSelectionList).build();
        List itemSelectionList = CollectionsKt.listOf(itemSelections);
        // Neither the element type nor the list is wrapped in CompiledNotNullType, so both the
        // list and its items may be null.
        CompiledListType listType = new CompiledListType(GenericListType.instance.type());
        String listFieldName = StringTable.get(4359);
        // The alias equals the field name, so the response key matches the field name.
        CompiledField.Builder builder = new CompiledField.Builder(listFieldName, listType).alias(listFieldName);
        String variableName = StringTable.get(62);
        // The argument value is a one-element list holding the variable, not the bare variable
        // used by the other holders. The variable name (entry 62) and the argument name (entry
        // 4360) also differ.
        List variables = CollectionsKt.listOf(new CompiledVariable(variableName));
        String argumentName = StringTable.get(4360);
        // False is Apollo's isKey flag, so this argument does not form part of the cache key.
        selections = FieldWithArguments.withArguments(new CompiledArgument(argumentName, variables, false), builder, itemSelectionList);
    }
}
