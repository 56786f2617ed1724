/*
 * Holds, in selectionList, an Apollo compiled-selection tree for one nullable union-typed field
 * that takes three variable-bound arguments. Two single-type fragments branch beneath it. One
 * reaches an optional object and a non-null price-typed object, and that price object splits again
 * into two fragments. The other reads a non-null category object and a link object. Everything is
 * built bottom-up in the static initializer, leaf lists first, because each builder needs its
 * finished child list. The root field is built directly and wrapped in a one-element list.
 */
package app.query;

import app.graphql.ActionType;
import app.graphql.CategoryObjectType;
import app.graphql.CustomScalarDefSOne;
import app.graphql.StringScalarType;
import app.graphql.LinkObjectType;
import app.graphql.LinkObjectTypeCompanion;
import app.graphql.ObjectTypeDefFourTwo;
import app.graphql.PriceObjectType;
import app.graphql.SearchUnionType;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.EnumType;
import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class ObserverRegistration {
  public static final List selectionList;

  static {
    // One scalar companion feeds every string-scalar field in the tree. Each use calls type()
    // again, and each non-null use gets its own wrapper.
    StringScalarType scalarCompanion = CustomScalarDefSOne.Companion;
    CompiledNotNullType _notNull = new CompiledNotNullType(scalarCompanion.type());
    String str = StringTable.get(4311);
    List listOf = CollectionsKt.listOf(new CompiledField.Builder(str, _notNull).build());
    CompiledNotNullType _notNull2 = new CompiledNotNullType(scalarCompanion.type());
    // This table entry names a non-null leaf field here and, later, the variable of the third
    // argument.
    String str2 = StringTable.get(4416);
    List listOf2 = CollectionsKt.listOf(new CompiledField.Builder(str2, _notNull2).build());
    // This is the nullable leaf read under the first link field. An identical but separate list is
    // built again for the second link field.
    CustomScalarType type1 = scalarCompanion.type();
    String str3 = StringTable.get(3177);
    List listOf3 = CollectionsKt.listOf(new CompiledField.Builder(str3, type1).build());
    // The enum field and the link field together form one fragment body. The link field's name
    // entry is reused later with a new child list.
    CompiledField[] compiledFieldArr = new CompiledField[2];
    EnumType enumType = ActionType.Companion.type();
    String str4 = StringTable.get(168);
    compiledFieldArr[0] = new CompiledField.Builder(str4, enumType).build();
    LinkObjectTypeCompanion linkCompanion = LinkObjectType.Companion;
    ObjectType objectType = linkCompanion.type();
    String str5 = StringTable.get(4386);
    compiledFieldArr[1] = new CompiledField.Builder(str5, objectType).selections(listOf3).build();
    List listOf4 = CollectionsKt.listOf(compiledFieldArr);
    // These are the selections of the price-typed object: the non-null scalar of entry 3 first,
    // then two single-type fragments.
    CompiledSelection[] compiledSelectionArr = new CompiledSelection[3];
    CompiledNotNullType _notNull3 = new CompiledNotNullType(scalarCompanion.type());
    String str6 = StringTable.get(3);
    compiledSelectionArr[0] = new CompiledField.Builder(str6, _notNull3).build();
    String str7 = StringTable.get(4417);
    List listOf5 = CollectionsKt.listOf(str7);
    compiledSelectionArr[1] = new CompiledFragment.Builder(str7, listOf5).selections(listOf2).build();
    String str8 = StringTable.get(4418);
    List listOf6 = CollectionsKt.listOf(str8);
    compiledSelectionArr[2] = new CompiledFragment.Builder(str8, listOf6).selections(listOf4).build();
    List listOf7 = CollectionsKt.listOf(compiledSelectionArr);
    CompiledField[] compiledFieldArr2 = new CompiledField[2];
    ObjectType objectType2 = ObjectTypeDefFourTwo.Companion.type();
    String str9 = StringTable.get(4419);
    compiledFieldArr2[0] = new CompiledField.Builder(str9, objectType2).selections(listOf).build();
    CompiledNotNullType _notNull4 = new CompiledNotNullType(PriceObjectType.INSTANCE.type());
    String str10 = StringTable.get(4420);
    // This non-null object field carries the fragment list built above, so those fragments are
    // resolved one level below the union's own fragments.
    compiledFieldArr2[1] = new CompiledField.Builder(str10, _notNull4).selections(listOf7).build();
    List listOf8 = CollectionsKt.listOf(compiledFieldArr2);
    CustomScalarType type2 = scalarCompanion.type();
    List listOf9 = CollectionsKt.listOf(new CompiledField.Builder(str3, type2).build());
    CompiledField[] compiledFieldArr3 = new CompiledField[2];
    CompiledNotNullType _notNull5 = new CompiledNotNullType(CategoryObjectType.INSTANCE.type());
    String str11 = StringTable.get(1041);
    // This non-null category field is built with no child selections.
    compiledFieldArr3[0] = new CompiledField.Builder(str11, _notNull5).build();
    ObjectType objectType3 = linkCompanion.type();
    compiledFieldArr3[1] = new CompiledField.Builder(str5, objectType3).selections(listOf9).build();
    List listOf10 = CollectionsKt.listOf(compiledFieldArr3);
    // Top-level branching under the union: the shared scalar first, then two fragments whose
    // possible types are only their own conditions.
    CompiledSelection[] compiledSelectionArr2 = new CompiledSelection[3];
    CompiledNotNullType _notNull6 = new CompiledNotNullType(scalarCompanion.type());
    compiledSelectionArr2[0] = new CompiledField.Builder(str6, _notNull6).build();
    String str12 = StringTable.get(4421);
    List listOf11 = CollectionsKt.listOf(str12);
    compiledSelectionArr2[1] = new CompiledFragment.Builder(str12, listOf11).selections(listOf8).build();
    String str13 = StringTable.get(4422);
    List listOf12 = CollectionsKt.listOf(str13);
    compiledSelectionArr2[2] = new CompiledFragment.Builder(str13, listOf12).selections(listOf10).build();
    List listOf13 = CollectionsKt.listOf(compiledSelectionArr2);
    UnionType type = SearchUnionType.INSTANCE.type();
    String str14 = StringTable.get(4423);
    CompiledField.Builder builder = new CompiledField.Builder(str14, type);
    // There are three arguments, and all of them are bound to operation variables.
    CompiledArgument[] compiledArgumentArr = new CompiledArgument[3];
    String str15 = StringTable.get(4398);
    CompiledVariable compiledVariable = new CompiledVariable(str15);
    String str16 = StringTable.get(4398);
    compiledArgumentArr[0] = new CompiledArgument(str16, compiledVariable, false);
    String str17 = StringTable.get(4424);
    CompiledVariable compiledVariable2 = new CompiledVariable(str17);
    // This is the only argument name written as a literal rather than read from the table. Its
    // value comes from the variable named by the entry read just before.
    compiledArgumentArr[1] = new CompiledArgument("gamerAccessToken", compiledVariable2, false);
    CompiledVariable compiledVariable3 = new CompiledVariable(str2);
    String str18 = StringTable.get(4425);
    // The third argument uses the entry that named the non-null leaf field as its variable name.
    // All three arguments pass false, so none is a cache-key argument.
    compiledArgumentArr[2] = new CompiledArgument(str18, compiledVariable3, false);
    // The arguments are attached in array order, then the selections, and the one built field
    // becomes the whole of selectionList.
    selectionList = CollectionsKt.listOf(builder.arguments(CollectionsKt.listOf(compiledArgumentArr)).selections(listOf13).build());
  }
}
