/*
 * Defines a three-part polymorphic selection. A base field is selected for every value, followed
 * by two fragments on separate single type conditions. One fragment reads two fields of the
 * CustomScalarDefSZero type; the other reads a single non-null boolean field. The inner lists are
 * built first, and the root list is stored in selections at class initialization.
 */
package app.graphql.selections;

import app.graphql.CustomScalarDefSZeroCompanion;
import app.graphql.BooleanTypeHolder;
import app.graphql.CustomScalarDefSOne;
import app.graphql.CustomScalarDefSZero;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class UnlockedSectionSelections {
   public static final List selections;

   static {
      // unlockedAt is non-null, while the field named by entry 127 is nullable. Both take their
      // type from the same CustomScalarDefSZero companion.
      CompiledField[] unlockFields = new CompiledField[2];
      CustomScalarDefSZeroCompanion unlockScalar = CustomScalarDefSZero.Companion;
      CompiledNotNullType unlockedAtType = new CompiledNotNullType(unlockScalar.type());
      unlockFields[0] = new CompiledField.Builder("unlockedAt", unlockedAtType).build();
      CustomScalarType secondUnlockType = unlockScalar.type();
      String secondUnlockName = StringTable.lookup(127);
      unlockFields[1] = new CompiledField.Builder(secondUnlockName, secondUnlockType).build();
      List unlockSelections = CollectionsKt.listOf(unlockFields);
      // This boolean field is non-null, so any value matching the entry 130 condition must include
      // it.
      CompiledNotNullType flagType = new CompiledNotNullType(BooleanTypeHolder.Companion.type());
      String flagFieldName = StringTable.lookup(128);
      List flagSelections = CollectionsKt.listOf(new CompiledField.Builder(flagFieldName, flagType).build());
      // Index 0 applies to every value; indices 1 and 2 apply only when the runtime type matches
      // entry 129 or entry 130 respectively.
      CompiledSelection[] rootSelections = new CompiledSelection[3];
      CompiledNotNullType baseType = new CompiledNotNullType(CustomScalarDefSOne.Companion.type());
      String baseFieldName = StringTable.lookup(3);
      rootSelections[0] = new CompiledField.Builder(baseFieldName, baseType).build();
      String unlockTypeCondition = StringTable.lookup(129);
      List unlockPossibleTypes = CollectionsKt.listOf(unlockTypeCondition);
      rootSelections[1] = new CompiledFragment.Builder(unlockTypeCondition, unlockPossibleTypes).selections(unlockSelections).build();
      String flagTypeCondition = StringTable.lookup(130);
      List flagPossibleTypes = CollectionsKt.listOf(flagTypeCondition);
      rootSelections[2] = new CompiledFragment.Builder(flagTypeCondition, flagPossibleTypes).selections(flagSelections).build();
      selections = CollectionsKt.listOf(rootSelections);
   }
}
