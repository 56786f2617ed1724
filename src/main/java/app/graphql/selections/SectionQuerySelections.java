/*
 * Builds a one-field selection list at class initialization. The field is an article-type field
 * that takes three variable-bound arguments and selects a non-null string plus a fragment whose
 * selections are TreatmentSelections.__fields.
 */
package app.graphql.selections;

import app.graphql.ArticleObjectType;
import app.graphql.StringScalar;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class SectionQuerySelections {
  public static final List fields;

  static {
    CompiledSelection[] selections = new CompiledSelection[2];
    selections[0] = new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(StringScalar.Companion.getType())).build();
    String typeCondition = StringTable.get(137);
    // Reading TreatmentSelections.__fields initializes that class first. If its initializer read
    // this class back, it would see a null list here.
    selections[1] = new CompiledFragment.Builder(typeCondition, CollectionsKt.listOf(typeCondition)).selections(TreatmentSelections.__fields).build();
    List sectionSelections = CollectionsKt.listOf(selections);
    CompiledField.Builder builder = new CompiledField.Builder(StringTable.get(138), ArticleObjectType.Companion.getType());
    CompiledArgument[] arguments = new CompiledArgument[3];
    // All three arguments read operation variables. The last uses sectionVersion both as the
    // argument name and as the variable name, so renaming one does not rename the other.
    arguments[0] = new CompiledArgument(StringTable.get(42), new CompiledVariable(StringTable.get(139)), false);
    arguments[1] = new CompiledArgument(StringTable.get(43), new CompiledVariable(StringTable.get(140)), false);
    arguments[2] = new CompiledArgument("sectionVersion", new CompiledVariable("sectionVersion"), false);
    // fields holds exactly one entry, the article field built with its arguments and selections
    // attached.
    fields = CollectionsKt.listOf(builder.arguments(CollectionsKt.listOf(arguments)).selections(sectionSelections).build());
  }
}
