/*
 * Builds an Apollo compiled-selection tree once, at class load, for a nullable union-typed field
 * with four children. These are a non-null scalar read on every member and three single-type
 * fragments that each read one scalar. The leaf lists are made first so the fragment builders can
 * take them. The union field and its variable-bound argument then go to
 * FieldWithArguments.withArguments, which produces selectionList.
 */
package app.query;

import app.graphql.CustomScalarDefSOne;
import app.graphql.StringScalarType;
import app.graphql.ShapeUnionType;

import app.graphql.selections.FieldWithArguments;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.UnionType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class MoreEntries {
  public static final List selectionList;

  static {
    StringScalarType scalarCompanion = CustomScalarDefSOne.Companion;
    CompiledNotNullType _notNull = new CompiledNotNullType(scalarCompanion.type());
    String str = StringTable.get(174);
    List listOf = CollectionsKt.listOf(new CompiledField.Builder(str, _notNull).build());
    CustomScalarType type1 = scalarCompanion.type();
    String str2 = StringTable.get(2158);
    // This nullable field and the one built next share a name and type but are separate objects,
    // one for each fragment. No CompiledField instance in the tree has two parents.
    List listOf2 = CollectionsKt.listOf(new CompiledField.Builder(str2, type1).build());
    CustomScalarType type2 = scalarCompanion.type();
    List listOf3 = CollectionsKt.listOf(new CompiledField.Builder(str2, type2).build());
    CompiledSelection[] compiledSelectionArr = new CompiledSelection[4];
    CompiledNotNullType _notNull2 = new CompiledNotNullType(scalarCompanion.type());
    String str3 = StringTable.get(3);
    compiledSelectionArr[0] = new CompiledField.Builder(str3, _notNull2).build();
    String str4 = StringTable.get(4444);
    List listOf4 = CollectionsKt.listOf(str4);
    // The first fragment reads a non-null field, while the next two read the same nullable field.
    compiledSelectionArr[1] = new CompiledFragment.Builder(str4, listOf4).selections(listOf).build();
    String str5 = StringTable.get(4445);
    List listOf5 = CollectionsKt.listOf(str5);
    compiledSelectionArr[2] = new CompiledFragment.Builder(str5, listOf5).selections(listOf2).build();
    String str6 = StringTable.get(4446);
    List listOf6 = CollectionsKt.listOf(str6);
    compiledSelectionArr[3] = new CompiledFragment.Builder(str6, listOf6).selections(listOf3).build();
    List listOf7 = CollectionsKt.listOf(compiledSelectionArr);
    UnionType type = ShapeUnionType.INSTANCE.type();
    String str7 = StringTable.get(4447);
    CompiledField.Builder builder = new CompiledField.Builder(str7, type);
    // The same table entry names both the argument and its variable. Passing false marks the
    // argument as outside the cache key.
    String str8 = StringTable.get(4448);
    CompiledVariable compiledVariable = new CompiledVariable(str8);
    String str9 = StringTable.get(4448);
    selectionList = FieldWithArguments.withArguments(new CompiledArgument(str9, compiledVariable, false), builder, listOf7);
  }
}
