/*
 * Builds, once during class initialization, a fixed selection tree for a search union field that
 * takes three variable arguments. Leaf lists come first: one-field lists for three object fields,
 * and a detail list for an interface field. These feed two fragments. One is on a record type with
 * the three object fields; the other is on a type with an enum field and the interface field. Both
 * sit beside a base field under the union field, and the finished field is wrapped directly in a
 * list instead of going through a helper.
 */
package app.query;

import static unnamed.StringTable.string;

import app.graphql.CustomScalarDefA;
import app.graphql.CustomScalarDefACompanion;
import app.graphql.CustomScalarDefCommon;
import app.graphql.CustomScalarDefCommonCompanion;
import app.graphql.EnumValue;
import app.graphql.InterfaceTypeRef;
import app.graphql.ObjectTypeDefKeyed;
import app.graphql.ObjectTypeDefNamed;
import app.graphql.ObjectTypeRef2;
import app.graphql.SearchUnionTypeRef;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Compiled selection set of a union field with two type-conditioned fragments.
 */
public abstract class NestedRecord {
  /**
   * Always a one-element list that holds the built search field.
   */
  public static final List selections;

  static {
    // commonScalar and keyScalar are shared across levels. Each non-null use gets its own
    // CompiledNotNullType wrapper.
    CustomScalarDefCommonCompanion commonScalar = CustomScalarDefCommon.Companion;
    CompiledNotNullType nameType = new CompiledNotNullType(commonScalar.type());
    String nameFieldName = string(4311);
    List namedFields = CollectionsKt.listOf(new CompiledField.Builder(nameFieldName, nameType).build());
    CustomScalarDefACompanion keyScalar = CustomScalarDefA.Companion;
    CompiledNotNullType keyType = new CompiledNotNullType(keyScalar.type());
    String keyFieldName = string(7);
    List keyedFields = CollectionsKt.listOf(new CompiledField.Builder(keyFieldName, keyType).build());
    // Despite its name, this wrapper is non-null as well. optionalFields is therefore built just
    // like keyedFields, from the same entry-7 field name, and differs only in the object field it
    // hangs under.
    CompiledNotNullType optionalKeyType = new CompiledNotNullType(keyScalar.type());
    List optionalFields = CollectionsKt.listOf(new CompiledField.Builder(keyFieldName, optionalKeyType).build());
    // Record fields, in order: two non-null object fields, then one nullable object field. Each
    // has its own one-field subselection.
    CompiledField[] recordFields = new CompiledField[3];
    CompiledNotNullType namedObjectType = new CompiledNotNullType(ObjectTypeDefNamed.Companion.type());
    String namedObjectFieldName = string(4392);
    recordFields[0] = new CompiledField.Builder(namedObjectFieldName, namedObjectType).selections(namedFields).build();
    CompiledNotNullType keyedObjectType = new CompiledNotNullType(ObjectTypeDefKeyed.Companion.type());
    String keyedObjectFieldName = string(4393);
    recordFields[1] = new CompiledField.Builder(keyedObjectFieldName, keyedObjectType).selections(keyedFields).build();
    ObjectType optionalObjectType = ObjectTypeRef2.Companion.type();
    String optionalObjectFieldName = string(4394);
    recordFields[2] = new CompiledField.Builder(optionalObjectFieldName, optionalObjectType).selections(optionalFields).build();
    List recordFieldList = CollectionsKt.listOf(recordFields);
    // This type is not wrapped, so the detail field under the interface is nullable.
    CustomScalarType detailType = commonScalar.type();
    String detailFieldName = string(3177);
    List detailFields = CollectionsKt.listOf(new CompiledField.Builder(detailFieldName, detailType).build());
    // Fields of the enum fragment: index 0 is a non-null enum field, and index 1 is a nullable
    // interface field with the detail subselection.
    CompiledField[] enumFields = new CompiledField[2];
    CompiledNotNullType enumType = new CompiledNotNullType(EnumValue.EnumValueFactory.type());
    String enumFieldName = string(168);
    enumFields[0] = new CompiledField.Builder(enumFieldName, enumType).build();
    InterfaceType interfaceType = InterfaceTypeRef.Companion.type();
    String interfaceFieldName = string(4386);
    enumFields[1] = new CompiledField.Builder(interfaceFieldName, interfaceType).selections(detailFields).build();
    List enumFieldList = CollectionsKt.listOf(enumFields);
    // Three selections under the union: the base field, the record fragment and the enum fragment.
    // Each fragment's possible-types list holds only its own type name, so it matches that type
    // alone.
    CompiledSelection[] searchSelections = new CompiledSelection[3];
    CompiledNotNullType baseType = new CompiledNotNullType(commonScalar.type());
    String baseFieldName = string(3);
    searchSelections[0] = new CompiledField.Builder(baseFieldName, baseType).build();
    String recordTypeName = string(4395);
    List recordTypeConditions = CollectionsKt.listOf(recordTypeName);
    searchSelections[1] = new CompiledFragment.Builder(recordTypeName, recordTypeConditions).selections(recordFieldList).build();
    String enumTypeName = string(4396);
    List enumTypeConditions = CollectionsKt.listOf(enumTypeName);
    searchSelections[2] = new CompiledFragment.Builder(enumTypeName, enumTypeConditions).selections(enumFieldList).build();
    List searchSelectionList = CollectionsKt.listOf(searchSelections);
    UnionType searchType = SearchUnionTypeRef.Companion.type();
    String searchFieldName = string(4397);
    CompiledField.Builder searchBuilder = new CompiledField.Builder(searchFieldName, searchType);
    // Arguments are applied in array order. The first two take their variable and argument names
    // from the same entry, 4398 and 4399. The third takes its variable from entry 4400 and its
    // name from entry 4401, so it is bound to a variable whose name differs from the argument's.
    CompiledArgument[] arguments = new CompiledArgument[3];
    String firstVariableName = string(4398);
    CompiledVariable firstVariable = new CompiledVariable(firstVariableName);
    String firstArgumentName = string(4398);
    arguments[0] = new CompiledArgument(firstArgumentName, firstVariable, false);
    String secondVariableName = string(4399);
    CompiledVariable secondVariable = new CompiledVariable(secondVariableName);
    String secondArgumentName = string(4399);
    arguments[1] = new CompiledArgument(secondArgumentName, secondVariable, false);
    String thirdVariableName = string(4400);
    CompiledVariable thirdVariable = new CompiledVariable(thirdVariableName);
    String thirdArgumentName = string(4401);
    arguments[2] = new CompiledArgument(thirdArgumentName, thirdVariable, false);
    // Arguments and selections are set on the builder before build(). The built field is then
    // wrapped directly in a one-element list.
    selections = CollectionsKt.listOf(searchBuilder.arguments(CollectionsKt.listOf(arguments)).selections(searchSelectionList).build());
  }
}
