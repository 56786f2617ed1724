/*
 * Describes, as an Apollo compiled-selection tree built once in the static initializer, a nullable
 * union-typed field and what is read beneath it. Construction runs from the leaves outward. First
 * come the CardSelections fragment, then an object field carrying it, then a fragment that groups
 * that field with a non-null scalar, and last the union field. Each level has to exist before the
 * next, because every builder takes a finished child list.
 */
package app.query;

import app.graphql.ActionUnionType;
import app.graphql.CustomScalarDefA;
import app.graphql.CustomScalarDefSOne;
import app.graphql.StringScalarType;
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

import unnamed.StringTable;

public abstract class FetchProfilesContinuation {
  public static final List selectionList;

  static {
    CompiledSelection[] compiledSelectionArr = new CompiledSelection[2];
    // One companion is kept and reused for both non-null scalar fields named by entry 3. Each of
    // those fields still gets its own CompiledNotNullType wrapper.
    StringScalarType scalarCompanion = CustomScalarDefSOne.Companion;
    CompiledNotNullType _notNull = new CompiledNotNullType(scalarCompanion.type());
    String str = StringTable.get(3);
    compiledSelectionArr[0] = new CompiledField.Builder(str, _notNull).build();
    String str2 = StringTable.get(4343);
    List listOf = CollectionsKt.listOf(str2);
    // The type condition and the only possible type are the same entry, so these CardSelections
    // fields apply to exactly that one type.
    compiledSelectionArr[1] = new CompiledFragment.Builder(str2, listOf).selections(CardSelections.selections).build();
    List listOf2 = CollectionsKt.listOf(compiledSelectionArr);
    CompiledField[] compiledFieldArr = new CompiledField[2];
    CompiledNotNullType _notNull2 = new CompiledNotNullType(CustomScalarDefA.Companion.type());
    String str3 = StringTable.get(133);
    compiledFieldArr[0] = new CompiledField.Builder(str3, _notNull2).build();
    ObjectType objectType = ObjectTypeRef.INSTANCE.type();
    String str4 = StringTable.get(4443);
    CompiledField.Builder builder = new CompiledField.Builder(str4, objectType);
    String str5 = StringTable.get(4391);
    CompiledVariable compiledVariable = new CompiledVariable(str5);
    String str6 = StringTable.get(43);
    // This nullable object field gets its argument through builder.arguments directly, not through
    // withArguments. Its argument reads a variable whose entry differs from the argument's name.
    compiledFieldArr[1] = builder.arguments(CollectionsKt.listOf(new CompiledArgument(str6, compiledVariable, false)))
        .selections(listOf2).build();
    List listOf3 = CollectionsKt.listOf(compiledFieldArr);
    CompiledSelection[] compiledSelectionArr2 = new CompiledSelection[2];
    CompiledNotNullType _notNull3 = new CompiledNotNullType(scalarCompanion.type());
    compiledSelectionArr2[0] = new CompiledField.Builder(str, _notNull3).build();
    String str7 = StringTable.get(4324);
    List listOf4 = CollectionsKt.listOf(str7);
    // The two fields built just before, including the object field that carries an argument,
    // become the body of a fragment limited to its own type condition.
    compiledSelectionArr2[1] = new CompiledFragment.Builder(str7, listOf4).selections(listOf3).build();
    List listOf5 = CollectionsKt.listOf(compiledSelectionArr2);
    UnionType type = ActionUnionType.INSTANCE.type();
    String str8 = StringTable.get(4325);
    CompiledField.Builder builder2 = new CompiledField.Builder(str8, type);
    String str9 = StringTable.get(4326);
    CompiledVariable compiledVariable2 = new CompiledVariable(str9);
    // The argument name and the variable name come from the same table entry, so the argument
    // takes the operation variable of that name. Passing false keeps it out of the cache key.
    String str10 = StringTable.get(4326);
    selectionList = FieldWithArguments.withArguments(new CompiledArgument(str10, compiledVariable2, false), builder2, listOf5);
  }
}
