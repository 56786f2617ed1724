/*
 * Assembles an Apollo compiled-selection tree at class load for a non-null list of non-null
 * product objects, fetched through one variable-bound argument, and publishes it as selectionList.
 * Each list element carries a non-null scalar plus three fragments, and each fragment is limited
 * to the one type it names. The three fragment bodies are built first as field lists, and each
 * begins with the same non-null CustomScalarDefA field. The first body adds two more non-null
 * scalars, and the other two add one nullable scalar each.
 */
package app.query;

import app.graphql.CustomScalarDefA;
import app.graphql.CustomScalarDefACompanion;
import app.graphql.CustomScalarDefSOne;
import app.graphql.StringScalarType;
import app.graphql.CustomScalarDefSZero;
import app.graphql.ProductObjectType;

import app.graphql.selections.FieldWithArguments;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class ObjectAdapterQ {
  public static final List selectionList;

  static {
    CompiledField[] compiledFieldArr = new CompiledField[3];
    // The companions are kept in locals so that every field of the same scalar calls type() on one
    // object. Each non-null field still gets a fresh CompiledNotNullType wrapper.
    CustomScalarDefACompanion idCompanion = CustomScalarDefA.Companion;
    CompiledNotNullType _notNull = new CompiledNotNullType(idCompanion.type());
    String str = StringTable.get(4426);
    compiledFieldArr[0] = new CompiledField.Builder(str, _notNull).build();
    StringScalarType scalarCompanion = CustomScalarDefSOne.Companion;
    CompiledNotNullType _notNull2 = new CompiledNotNullType(scalarCompanion.type());
    String str2 = StringTable.get(4427);
    compiledFieldArr[1] = new CompiledField.Builder(str2, _notNull2).build();
    CompiledNotNullType _notNull3 = new CompiledNotNullType(CustomScalarDefSZero.Companion.type());
    String str3 = StringTable.get(4436);
    // A third non-null field, of a different scalar type, is present only in the first fragment
    // body.
    compiledFieldArr[2] = new CompiledField.Builder(str3, _notNull3).build();
    List listOf = CollectionsKt.listOf(compiledFieldArr);
    // This list and the next are built the same way, each with the same non-null field and the
    // same nullable field. They are distinct instances, so each fragment owns its own children.
    CompiledField[] compiledFieldArr2 = new CompiledField[2];
    CompiledNotNullType _notNull4 = new CompiledNotNullType(idCompanion.type());
    compiledFieldArr2[0] = new CompiledField.Builder(str, _notNull4).build();
    CustomScalarType type1 = scalarCompanion.type();
    String str4 = StringTable.get(150);
    compiledFieldArr2[1] = new CompiledField.Builder(str4, type1).build();
    List listOf2 = CollectionsKt.listOf(compiledFieldArr2);
    CompiledField[] compiledFieldArr3 = new CompiledField[2];
    CompiledNotNullType _notNull5 = new CompiledNotNullType(idCompanion.type());
    compiledFieldArr3[0] = new CompiledField.Builder(str, _notNull5).build();
    CustomScalarType type2 = scalarCompanion.type();
    compiledFieldArr3[1] = new CompiledField.Builder(str4, type2).build();
    List listOf3 = CollectionsKt.listOf(compiledFieldArr3);
    // Four slots in this order: the leading non-null scalar, then one fragment for each field list
    // built above.
    CompiledSelection[] compiledSelectionArr = new CompiledSelection[4];
    CompiledNotNullType _notNull6 = new CompiledNotNullType(scalarCompanion.type());
    String str5 = StringTable.get(3);
    compiledSelectionArr[0] = new CompiledField.Builder(str5, _notNull6).build();
    String str6 = StringTable.get(4437);
    List listOf4 = CollectionsKt.listOf(str6);
    compiledSelectionArr[1] = new CompiledFragment.Builder(str6, listOf4).selections(listOf).build();
    String str7 = StringTable.get(4430);
    List listOf5 = CollectionsKt.listOf(str7);
    // This fragment's possible types hold only its own condition entry, so the nullable-field body
    // applies to that single type.
    compiledSelectionArr[2] = new CompiledFragment.Builder(str7, listOf5).selections(listOf2).build();
    String str8 = StringTable.get(4438);
    List listOf6 = CollectionsKt.listOf(str8);
    compiledSelectionArr[3] = new CompiledFragment.Builder(str8, listOf6).selections(listOf3).build();
    List listOf7 = CollectionsKt.listOf(compiledSelectionArr);
    // Both the list and its items are wrapped in CompiledNotNullType, so the field declares no
    // null at either level.
    CompiledNotNullType _notNull7 = new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ProductObjectType.INSTANCE.type())));
    String str9 = StringTable.get(4439);
    CompiledField.Builder builder = new CompiledField.Builder(str9, _notNull7);
    String str10 = StringTable.get(255);
    // The variable and the argument share one table entry, so the argument takes the operation
    // variable of the same name. Passing false keeps it out of the cache key.
    CompiledVariable compiledVariable = new CompiledVariable(str10);
    String str11 = StringTable.get(255);
    selectionList = FieldWithArguments.withArguments(new CompiledArgument(str11, compiledVariable, false), builder, listOf7);
  }
}
