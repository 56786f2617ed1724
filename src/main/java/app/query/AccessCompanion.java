/*
 * Builds, once during class initialization, the Apollo compiled selection tree for a union-typed
 * field named by string-table entry 4325, and stores it in selections. Construction runs from the
 * inside out. The image selections are built first and nested in the image field. That field joins
 * the action fields, those go into an inline fragment on entry 4324, and that list becomes the
 * children of the top-level field. The last step passes the argument, builder and list to
 * FieldWithArguments.withArguments, whose returned list is the stored value.
 */
package app.query;

import app.graphql.ActionUnionType;
import app.graphql.FloatTypeHolder;
import app.graphql.ImageObjectType;
import app.graphql.OnNgpLeaderboard;
import app.graphql.StringScalarType;
import app.graphql.StringTypeHolder;
import app.graphql.selections.DateRangeSelections;
import app.graphql.selections.FieldWithArguments;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class AccessCompanion {
    /**
     * Assigned once in the static block below. The first read of this field runs that block, so
     * StringTable and every type holder it touches must already be usable at that point.
     */
    public static final List selections;

    static {
        CompiledSelection[] imageSelections = new CompiledSelection[2];
        StringScalarType stringScalar = StringTypeHolder.Companion;
        // Wrapping the type in CompiledNotNullType marks the entry-3 field as non-null. The same
        // field name also heads the action selection set further down.
        CompiledNotNullType sharedFieldType = new CompiledNotNullType(stringScalar.type());
        String sharedFieldName = StringTable.get(3);
        imageSelections[0] = new CompiledField.Builder(sharedFieldName, sharedFieldType).build();
        String dateRangeTypeCondition = StringTable.get(4321);
        List dateRangePossibleTypes = CollectionsKt.listOf(dateRangeTypeCondition);
        // This inline fragment applies only when the runtime type matches entry 4321, and then
        // adds DateRangeSelections.fields beside the entry-3 field.
        imageSelections[1] = new CompiledFragment.Builder(dateRangeTypeCondition, dateRangePossibleTypes).selections(DateRangeSelections.fields).build();
        List imageSelectionList = CollectionsKt.listOf(imageSelections);
        CompiledField[] actionFields = new CompiledField[3];
        CompiledNotNullType leaderboardType = new CompiledNotNullType(OnNgpLeaderboard.Companion.type());
        String leaderboardFieldName = StringTable.get(133);
        actionFields[0] = new CompiledField.Builder(leaderboardFieldName, leaderboardType).build();
        CustomScalarType floatType = FloatTypeHolder.Companion.type();
        String floatFieldName = StringTable.get(4322);
        actionFields[1] = new CompiledField.Builder(floatFieldName, floatType).build();
        ObjectType imageType = ImageObjectType.instance.type();
        String imageFieldName = StringTable.get(4323);
        // The image field has an object type, so it needs the sub-selection list built above. That
        // dependency is why the image selections are assembled before anything else.
        actionFields[2] = new CompiledField.Builder(imageFieldName, imageType).selections(imageSelectionList).build();
        List actionFieldList = CollectionsKt.listOf(actionFields);
        CompiledSelection[] actionSelections = new CompiledSelection[2];
        CompiledNotNullType actionSharedFieldType = new CompiledNotNullType(stringScalar.type());
        actionSelections[0] = new CompiledField.Builder(sharedFieldName, actionSharedFieldType).build();
        String actionTypeCondition = StringTable.get(4324);
        List actionPossibleTypes = CollectionsKt.listOf(actionTypeCondition);
        // The three action fields are requested only when the union member matches entry 4324. Any
        // other member yields just the entry-3 field.
        actionSelections[1] = new CompiledFragment.Builder(actionTypeCondition, actionPossibleTypes).selections(actionFieldList).build();
        List actionSelectionList = CollectionsKt.listOf(actionSelections);
        UnionType actionType = ActionUnionType.instance.type();
        String actionFieldName = StringTable.get(4325);
        CompiledField.Builder builder = new CompiledField.Builder(actionFieldName, actionType);
        String variableName = StringTable.get(4326);
        CompiledVariable variable = new CompiledVariable(variableName);
        String argumentName = StringTable.get(4326);
        // Argument and variable both come from entry 4326, so the operation variable of that name
        // is forwarded as is. The false flag is Apollo's isKey setting, so this argument is not
        // part of the cache key.
        selections = FieldWithArguments.withArguments(new CompiledArgument(argumentName, variable, false), builder, actionSelectionList);
    }
}
