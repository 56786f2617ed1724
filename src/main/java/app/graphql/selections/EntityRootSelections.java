/*
 * Builds a two-entry selection list: a non-null string field named by typenameField, then one
 * fragment. That fragment has five possible types, and its fields come from
 * RootFragmentSelectionsAlt. UnifiedEntityFragment reads this list as the selections of its own
 * multi-type fragment.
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

public abstract class EntityRootSelections {
   public static final List selections;

   // Typename field followed by a fragment shared by several types.
   static {
      CompiledSelection[] rootSelections = new CompiledSelection[2];
      CompiledNotNullType typenameType = new CompiledNotNullType(StringScalar.Companion.type());
      String typenameField = StringTable.get(3);
      rootSelections[0] = new CompiledField.Builder(typenameField, typenameType).build();
      // Two entries are read into locals first, but the final order is slots 0 to 4 as assigned
      // below, and listOf keeps it.
      String[] possibleTypes = new String[5];
      String fourthPossibleType = StringTable.get(90);
      String fifthPossibleType = StringTable.get(84);
      possibleTypes[0] = StringTable.get(85);
      possibleTypes[1] = StringTable.get(83);
      possibleTypes[2] = StringTable.get(91);
      possibleTypes[3] = fourthPossibleType;
      possibleTypes[4] = fifthPossibleType;
      List possibleTypeList = CollectionsKt.listOf(possibleTypes);
      String typeCondition = StringTable.get(92);
      // Reading RootFragmentSelectionsAlt.selections here runs that class's static initializer
      // first if it has not yet run.
      rootSelections[1] = new CompiledFragment.Builder(typeCondition, possibleTypeList).selections(RootFragmentSelectionsAlt.selections).build();
      selections = CollectionsKt.listOf(rootSelections);
   }
}
