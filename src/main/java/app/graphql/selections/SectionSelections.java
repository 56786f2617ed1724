/*
 * Declares the selection set for one field typed by ArticleObjectType. That field takes three
 * variable-bound arguments and selects a base field plus one type-conditioned fragment. Static
 * initialization builds the inner selection list first, then the argument array, and combines both
 * on a single CompiledField. That field is the only element of selections.
 */
package app.graphql.selections;

import app.graphql.ArticleObjectType;
import app.graphql.CustomScalarDefSOne;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class SectionSelections {
   public static final List selections;

   static {
      // The article value's children are a non-null field named by table entry 3, then a fragment
      // restricted to the one type condition from entry 137.
      CompiledSelection[] sectionSelections = new CompiledSelection[2];
      CompiledNotNullType baseType = new CompiledNotNullType(CustomScalarDefSOne.Companion.type());
      String baseFieldName = StringTable.lookup(3);
      sectionSelections[0] = new CompiledField.Builder(baseFieldName, baseType).build();
      String treatmentTypeCondition = StringTable.lookup(137);
      List treatmentPossibleTypes = CollectionsKt.listOf(treatmentTypeCondition);
      // Reading TreatmentSelections.__fields initializes that class first; a cycle back to this
      // class would see selections still null.
      sectionSelections[1] = new CompiledFragment.Builder(treatmentTypeCondition, treatmentPossibleTypes).selections(TreatmentSelections.__fields).build();
      List sectionFieldSelections = CollectionsKt.listOf(sectionSelections);
      ObjectType articleType = ArticleObjectType.Companion.type();
      String articleFieldName = StringTable.lookup(138);
      CompiledField.Builder articleBuilder = new CompiledField.Builder(articleFieldName, articleType);
      // Each argument's value is a CompiledVariable, so the concrete value comes from the
      // operation's variables when the selection is used, not from this class. Each passes false
      // for the isKey flag.
      CompiledArgument[] articleArguments = new CompiledArgument[3];
      String firstVariableName = StringTable.lookup(139);
      CompiledVariable firstVariable = new CompiledVariable(firstVariableName);
      String firstArgumentName = StringTable.lookup(42);
      articleArguments[0] = new CompiledArgument(firstArgumentName, firstVariable, false);
      String secondVariableName = StringTable.lookup(140);
      CompiledVariable secondVariable = new CompiledVariable(secondVariableName);
      String secondArgumentName = StringTable.lookup(43);
      articleArguments[1] = new CompiledArgument(secondArgumentName, secondVariable, false);
      // Unlike the first two, this argument and its variable both use the same literal name, so
      // the argument reads the operation variable of exactly that name.
      CompiledVariable versionVariable = new CompiledVariable("sectionVersion");
      articleArguments[2] = new CompiledArgument("sectionVersion", versionVariable, false);
      // The builder takes the arguments and then the selections before build(), and the single
      // built field is wrapped in a one-element list.
      selections = CollectionsKt.listOf(articleBuilder.arguments(CollectionsKt.listOf(articleArguments)).selections(sectionFieldSelections).build());
   }
}
