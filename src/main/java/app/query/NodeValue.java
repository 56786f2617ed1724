/*
 * Builds, once during class initialization, the selection tree for a nullable result union field
 * with two branches. Each branch is a type-conditioned fragment that selects a single scalar
 * field. The fragments sit beside a non-null base field, and FieldBuilders.withSelections turns
 * the field builder and that list into the public list.
 */
package app.query;

import static unnamed.StringTable.string;

import app.graphql.CustomScalarDefCommon;
import app.graphql.CustomScalarDefCommonCompanion;
import app.graphql.ResultUnionTypeRef;

import app.graphql.selections.FieldBuilders;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.UnionType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Compiled selection set of a union field with two type-conditioned fragments.
 */
public abstract class NodeValue {
  /**
   * Set once, in the static block, to the result of FieldBuilders.withSelections.
   */
  public static final List selections;

  static {
    CustomScalarDefCommonCompanion commonScalar = CustomScalarDefCommon.Companion;
    // The first branch's field is wrapped as non-null. The second branch's field is left
    // unwrapped, so it is nullable.
    CompiledNotNullType requiredType = new CompiledNotNullType(commonScalar.type());
    String requiredFieldName = string(174);
    List firstFields = CollectionsKt.listOf(new CompiledField.Builder(requiredFieldName, requiredType).build());
    CustomScalarType optionalType = commonScalar.type();
    String optionalFieldName = string(2158);
    List secondFields = CollectionsKt.listOf(new CompiledField.Builder(optionalFieldName, optionalType).build());
    // The base field comes first, then one fragment per branch. Each fragment's possible-types
    // list holds only its own type name.
    CompiledSelection[] resultSelections = new CompiledSelection[3];
    CompiledNotNullType baseType = new CompiledNotNullType(commonScalar.type());
    String baseFieldName = string(3);
    resultSelections[0] = new CompiledField.Builder(baseFieldName, baseType).build();
    String firstTypeName = string(4449);
    List firstTypeConditions = CollectionsKt.listOf(firstTypeName);
    resultSelections[1] = new CompiledFragment.Builder(firstTypeName, firstTypeConditions).selections(firstFields).build();
    String secondTypeName = string(4450);
    List secondTypeConditions = CollectionsKt.listOf(secondTypeName);
    resultSelections[2] = new CompiledFragment.Builder(secondTypeName, secondTypeConditions).selections(secondFields).build();
    List resultSelectionList = CollectionsKt.listOf(resultSelections);
    UnionType resultType = ResultUnionTypeRef.Companion.type();
    String resultFieldName = string(4451);
    // The builder is passed unbuilt, together with the subselection list, and the helper's return
    // value becomes the public list.
    selections = FieldBuilders.withSelections(new CompiledField.Builder(resultFieldName, resultType), resultSelectionList);
  }
}
