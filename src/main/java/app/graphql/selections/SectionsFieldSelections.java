/*
 * Declares one nullable field (StringTable index 138) of ArticleObjectType whose three arguments
 * are all bound to operation variables. Its sub-selection is a key String plus a fragment that
 * reuses TreatmentSelections.__fields. Reading that field runs the TreatmentSelections static
 * block first, so that tree is complete before this one is built.
 */
package app.graphql.selections;

import app.graphql.ArticleObjectType;
import app.graphql.StringScalarType;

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

public abstract class SectionsFieldSelections {
  public static final List __fields;

  static {
    CompiledSelection[] treatmentSelections = new CompiledSelection[2];
    String treatmentKeyName = StringTable.getString(3);
    treatmentSelections[0] = new CompiledField.Builder(treatmentKeyName, new CompiledNotNullType(StringScalarType.Companion.type()))
        .build();
    String treatmentFragmentName = StringTable.getString(137);
    treatmentSelections[1] = new CompiledFragment.Builder(treatmentFragmentName, CollectionsKt.listOf(treatmentFragmentName))
        .selections(TreatmentSelections.__fields)
        .build();
    final List treatmentItems = CollectionsKt.listOf(treatmentSelections);
    // Each CompiledVariable names the variable whose runtime value fills the argument, and
    // sectionVersion maps to a variable of the same name. The false flag marks none of the three
    // as a key argument.
    __fields = CollectionsKt.listOf(new CompiledField.Builder(StringTable.getString(138), ArticleObjectType.INSTANCE.type())
        .arguments(CollectionsKt.listOf(new CompiledArgument[] {new CompiledArgument(StringTable.getString(42), new CompiledVariable(StringTable.getString(139)), false), new CompiledArgument(StringTable.getString(43), new CompiledVariable(StringTable.getString(140)), false), new CompiledArgument("sectionVersion", new CompiledVariable("sectionVersion"), false)}))
        .selections(treatmentItems)
        .build());
  }
}
