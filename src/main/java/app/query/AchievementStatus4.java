/*
 * Builds, once during class initialization, a fixed GraphQL selection tree under an action union
 * field. The tree is assembled from the inside out. A card-level list is nested under an object
 * field with one variable argument, that field sits in a record fragment beside a key field, and
 * the record fragment joins a base field in the outer selections. FieldWithArguments.withArgument
 * combines the outer selections with the action argument to produce the public list.
 */
package app.query;

import static unnamed.StringTable.string;

import app.graphql.ActionUnionType;
import app.graphql.CustomScalarDefA;
import app.graphql.CustomScalarDefCommon;
import app.graphql.CustomScalarDefCommonCompanion;
import app.graphql.ObjectTypeRef;
import app.graphql.selections.CardSelections;
import app.graphql.selections.FieldWithArguments;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Compiled selection set, built from the innermost selections outward.
 */
public abstract class AchievementStatus4 {
  /**
   * Assigned once, at the end of the static block, to whatever FieldWithArguments.withArgument
   * returns.
   */
  public static final List selections;

  static {
    // Card-level selections: a non-null base field and a fragment reusing
    // CardSelections.selections. Reading that field initializes CardSelections first.
    CompiledSelection[] cardSelections = new CompiledSelection[2];
    CustomScalarDefCommonCompanion commonScalar = CustomScalarDefCommon.Companion;
    CompiledNotNullType baseType = new CompiledNotNullType(commonScalar.type());
    String baseFieldName = string(3);
    cardSelections[0] = new CompiledField.Builder(baseFieldName, baseType).build();
    String cardTypeName = string(4343);
    List cardTypeConditions = CollectionsKt.listOf(cardTypeName);
    cardSelections[1] = new CompiledFragment.Builder(cardTypeName, cardTypeConditions).selections(CardSelections.selections).build();
    List cardSelectionList = CollectionsKt.listOf(cardSelections);
    CompiledField[] recordFields = new CompiledField[2];
    CompiledNotNullType keyType = new CompiledNotNullType(CustomScalarDefA.Companion.type());
    String keyFieldName = string(133);
    recordFields[0] = new CompiledField.Builder(keyFieldName, keyType).build();
    // The object field named by entry 4443 is nullable, takes a single argument and nests the
    // card-level list.
    ObjectType objectType = ObjectTypeRef.Companion.type();
    String objectFieldName = string(4443);
    CompiledField.Builder objectBuilder = new CompiledField.Builder(objectFieldName, objectType);
    // The variable comes from entry 4391 but the argument name comes from entry 43, so the
    // argument is bound to a differently named variable. Changing either entry changes only its
    // own side.
    String variableName = string(4391);
    CompiledVariable variable = new CompiledVariable(variableName);
    String argumentName = string(43);
    recordFields[1] = objectBuilder.arguments(CollectionsKt.listOf(new CompiledArgument(argumentName, variable, false)))
        .selections(cardSelectionList).build();
    List recordFieldList = CollectionsKt.listOf(recordFields);
    // The outer level pairs the base field, under a new non-null wrapper, with the entry-4324
    // fragment that holds the record fields.
    CompiledSelection[] actionSelections = new CompiledSelection[2];
    CompiledNotNullType actionBaseType = new CompiledNotNullType(commonScalar.type());
    actionSelections[0] = new CompiledField.Builder(baseFieldName, actionBaseType).build();
    String recordTypeName = string(4324);
    List recordTypeConditions = CollectionsKt.listOf(recordTypeName);
    actionSelections[1] = new CompiledFragment.Builder(recordTypeName, recordTypeConditions).selections(recordFieldList).build();
    List actionSelectionList = CollectionsKt.listOf(actionSelections);
    UnionType actionType = ActionUnionType.Companion.type();
    // Entry 4346 matches the outer field in AccessStatusContinuation. AchievementStatus3 builds
    // the same outer layers around entry 4325 instead.
    String actionFieldName = string(4346);
    CompiledField.Builder actionBuilder = new CompiledField.Builder(actionFieldName, actionType);
    String actionVariableName = string(4326);
    CompiledVariable actionVariable = new CompiledVariable(actionVariableName);
    String actionArgumentName = string(4326);
    selections = FieldWithArguments.withArgument(new CompiledArgument(actionArgumentName, actionVariable, false), actionBuilder, actionSelectionList);
  }
}
