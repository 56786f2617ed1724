/*
 * Builds an Apollo compiled-selection tree once, when the class loads, and publishes it in
 * selectionList. The tree is built from the inside out. Two child selections go into a list, that
 * list becomes the children of a list-typed field, and the field with its one variable-bound
 * argument is passed to FieldWithArguments.withArguments.
 */
package app.query;

import app.graphql.CustomScalarDefSOne;
import app.graphql.ListItemType;

import app.graphql.selections.FieldWithArguments;
import app.graphql.selections.StatFields;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class ConditionalFragmentAdapter {
  public static final List selectionList;

  static {
    CompiledSelection[] compiledSelectionArr = new CompiledSelection[2];
    CompiledNotNullType _notNull = new CompiledNotNullType(CustomScalarDefSOne.Companion.type());
    String str = StringTable.get(3);
    compiledSelectionArr[0] = new CompiledField.Builder(str, _notNull).build();
    String[] strArr = new String[3];
    String str2 = StringTable.get(17);
    String str3 = StringTable.get(18);
    // The fragment's three possible types are separate table entries, none of them the
    // type-condition entry, so its StatFields selections cover three concrete types.
    strArr[0] = StringTable.get(16);
    strArr[1] = str2;
    strArr[2] = str3;
    List listOf = CollectionsKt.listOf(strArr);
    String str4 = StringTable.get(4440);
    compiledSelectionArr[1] = new CompiledFragment.Builder(str4, listOf).selections(StatFields.statFields).build();
    List listOf2 = CollectionsKt.listOf(compiledSelectionArr);
    // The outer list and each element are both wrapped in CompiledNotNullType, so neither is
    // declared nullable.
    CompiledNotNullType _notNull2 = new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ListItemType.INSTANCE.type())));
    String str5 = StringTable.get(4441);
    CompiledField.Builder builder = new CompiledField.Builder(str5, _notNull2);
    String str6 = StringTable.get(4442);
    CompiledVariable compiledVariable = new CompiledVariable(str6);
    String str7 = StringTable.get(467);
    // The argument reads a variable named by a different table entry than its own name. Passing
    // false tells Apollo this argument is not part of the cache key.
    selectionList = FieldWithArguments.withArguments(new CompiledArgument(str7, compiledVariable, false), builder, listOf2);
  }
}
