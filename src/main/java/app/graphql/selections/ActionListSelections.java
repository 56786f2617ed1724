/*
 * Builds a fixed GraphQL selection tree in Apollo's compiled form once, when the class
 * initializes, and publishes it as the static fields list. Three top-level fields are declared.
 * The third field nests two selections, one of which is a fragment that takes its selections from
 * ContentFields.contentFields, so loading this class initializes ContentFields first.
 */
package app.graphql.selections;

import app.graphql.NotNullTypeHolder;
import app.graphql.StringScalar;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class ActionListSelections {
  /**
   * Holds three CompiledField entries in array order and is assigned exactly once, in the static
   * block below.
   */
  public static final List fields;

  static {
    CompiledSelection[] selections = new CompiledSelection[2];
    selections[0] = new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(StringScalar.Companion.getType())).build();
    String typeCondition = StringTable.get(116);
    // The fragment applies when the object's type name is any of the 16 possible types listed: ten
    // come from the string table and six are literals. A new concrete type needs its own entry in
    // this list before the fragment applies to it.
    selections[1] = new CompiledFragment.Builder(typeCondition, CollectionsKt.listOf(new String[]{StringTable.get(110), StringTable.get(111), StringTable.get(112), StringTable.get(113), StringTable.get(114), StringTable.get(115), StringTable.get(23), StringTable.get(24), StringTable.get(162), StringTable.get(163), "PinotNavigateToDeepLinkInsideAppAction", "PinotStartGameAction", "PinotResumeGameAction", "PinotNavigateToAchievementsAction", "PinotEntityAddToRemindersAction", "PinotScrollToSectionAction"})).selections(ContentFields.contentFields).build();
    List actionSelections = CollectionsKt.listOf(selections);
    CompiledField[] actionFields = new CompiledField[3];
    actionFields[0] = new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(StringScalar.Companion.getType())).build();
    actionFields[1] = new CompiledField.Builder(StringTable.get(9), StringScalar.Companion.getType()).build();
    // The nested list built above is attached only here. Like the first field, this one is wrapped
    // in CompiledNotNullType, while the middle field may be null.
    actionFields[2] = new CompiledField.Builder(StringTable.get(119), new CompiledNotNullType(NotNullTypeHolder.Companion.getType())).selections(actionSelections).build();
    fields = CollectionsKt.listOf(actionFields);
  }
}
