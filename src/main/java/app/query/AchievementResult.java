/*
 * Builds, once during class initialization, the compiled selection for a non-null root-query field
 * named by entry 4364, and stores the list that FieldBuilders.withSelections returns. The field
 * selects the non-null entry-3 string plus two inline fragments, each gated on one type name and
 * adding a single string field. Unlike the other holders here, this field takes no argument.
 */
package app.query;

import app.graphql.RootQueryType;
import app.graphql.StringScalarType;
import app.graphql.StringTypeHolder;
import app.graphql.selections.FieldBuilders;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class AchievementResult {
    public static final List selections;

    static {
        StringScalarType stringScalar = StringTypeHolder.Companion;
        CompiledNotNullType firstFieldType = new CompiledNotNullType(stringScalar.type());
        String firstFieldName = StringTable.get(4361);
        // The fragment child lists are built first because the fragments further down take these
        // finished lists as their selections.
        List firstFragmentSelections = CollectionsKt.listOf(new CompiledField.Builder(firstFieldName, firstFieldType).build());
        // This type is not wrapped in CompiledNotNullType, so the entry-2158 field may be null,
        // while the entry-4361 field above is non-null.
        CustomScalarType secondFieldType = stringScalar.type();
        String secondFieldName = StringTable.get(2158);
        List secondFragmentSelections = CollectionsKt.listOf(new CompiledField.Builder(secondFieldName, secondFieldType).build());
        CompiledSelection[] rootSelections = new CompiledSelection[3];
        CompiledNotNullType sharedFieldType = new CompiledNotNullType(stringScalar.type());
        String sharedFieldName = StringTable.get(3);
        rootSelections[0] = new CompiledField.Builder(sharedFieldName, sharedFieldType).build();
        String firstTypeCondition = StringTable.get(4362);
        List firstPossibleTypes = CollectionsKt.listOf(firstTypeCondition);
        // This fragment applies only when the result's type matches entry 4362. A result of type
        // 4363 gets the next fragment instead, and any other type gets only the entry-3 field.
        rootSelections[1] = new CompiledFragment.Builder(firstTypeCondition, firstPossibleTypes).selections(firstFragmentSelections).build();
        String secondTypeCondition = StringTable.get(4363);
        List secondPossibleTypes = CollectionsKt.listOf(secondTypeCondition);
        rootSelections[2] = new CompiledFragment.Builder(secondTypeCondition, secondPossibleTypes).selections(secondFragmentSelections).build();
        List rootSelectionList = CollectionsKt.listOf(rootSelections);
        CompiledNotNullType rootType = new CompiledNotNullType(RootQueryType.instance.type());
        String rootFieldName = StringTable.get(4364);
        selections = FieldBuilders.withSelections(new CompiledField.Builder(rootFieldName, rootType), rootSelectionList);
    }
}
