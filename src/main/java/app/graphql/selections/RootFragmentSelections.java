/*
 * Builds a five-entry selection list: a non-null string field named by typenameField, then four
 * fragments. Each fragment has a single possible type equal to its type condition. They take their
 * fields from TitledEntitySelections, VerticalEntitySelections, UnifiedEntityFragment and
 * DetailSelections. Initializing this class therefore initializes those four classes, in that
 * order, wherever they have not already run.
 */
package app.graphql.selections;

import app.graphql.StringScalar;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class RootFragmentSelections {
   public static final List selections;

   // Typename field followed by one fragment per concrete type.
   static {
      // Slot 0 holds the field and slots 1 to 4 hold the fragments; listOf keeps this order.
      CompiledSelection[] fragments = new CompiledSelection[5];
      CompiledNotNullType typenameType = new CompiledNotNullType(StringScalar.Companion.type());
      String typenameField = StringTable.get(3);
      fragments[0] = new CompiledField.Builder(typenameField, typenameType).build();
      String titledTypeCondition = StringTable.get(50);
      List titledPossibleTypes = CollectionsKt.listOf(titledTypeCondition);
      fragments[1] = new CompiledFragment.Builder(titledTypeCondition, titledPossibleTypes).selections(TitledEntitySelections.titledEntityFields).build();
      String verticalTypeCondition = StringTable.get(54);
      List verticalPossibleTypes = CollectionsKt.listOf(verticalTypeCondition);
      fragments[2] = new CompiledFragment.Builder(verticalTypeCondition, verticalPossibleTypes).selections(VerticalEntitySelections.verticalEntityFields).build();
      String unifiedTypeCondition = StringTable.get(81);
      List unifiedPossibleTypes = CollectionsKt.listOf(unifiedTypeCondition);
      // UnifiedEntityFragment itself reads EntityRootSelections, which reads
      // RootFragmentSelectionsAlt, so this one read can run a chain of static initializers.
      fragments[3] = new CompiledFragment.Builder(unifiedTypeCondition, unifiedPossibleTypes).selections(UnifiedEntityFragment.selections).build();
      String detailTypeCondition = StringTable.get(82);
      List detailPossibleTypes = CollectionsKt.listOf(detailTypeCondition);
      fragments[4] = new CompiledFragment.Builder(detailTypeCondition, detailPossibleTypes).selections(DetailSelections.selections).build();
      selections = CollectionsKt.listOf(fragments);
   }
}
