/*
 * Describes a polymorphic selection with four parts. A base field is selected for every value,
 * followed by three fragments that each apply to a different single type condition. The first
 * fragment selects two non-null scalar fields, while the other two only repeat the base field.
 * Static initialization builds the inner lists first, and the four-element root list is stored in
 * selections.
 */
package app.graphql.selections;

import app.graphql.StringScalarType;
import app.graphql.CustomScalarDefA;
import app.graphql.CustomScalarDefQOne;
import app.graphql.CustomScalarDefSOne;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class StatDefinitionSelections {
   public static final List selections;

   static {
      // These are the fields for the fragment on the entry 124 condition: a non-null
      // CustomScalarDefA field with a literal name, and a non-null CustomScalarDefQOne field.
      CompiledField[] statFields = new CompiledField[2];
      CompiledNotNullType statNameType = new CompiledNotNullType(CustomScalarDefA.Companion.type());
      statFields[0] = new CompiledField.Builder("statDefinitionName", statNameType).build();
      CompiledNotNullType statValueType = new CompiledNotNullType(CustomScalarDefQOne.Companion.type());
      String statValueName = StringTable.lookup(123);
      statFields[1] = new CompiledField.Builder(statValueName, statValueType).build();
      List statSelections = CollectionsKt.listOf(statFields);
      StringScalarType baseScalar = CustomScalarDefSOne.Companion;
      CompiledNotNullType firstBaseType = new CompiledNotNullType(baseScalar.type());
      String baseFieldName = StringTable.lookup(3);
      List firstBaseSelections = CollectionsKt.listOf(new CompiledField.Builder(baseFieldName, firstBaseType).build());
      // A separate but identical list is built for the third fragment, with its own
      // CompiledNotNullType instance, instead of reusing firstBaseSelections.
      CompiledNotNullType secondBaseType = new CompiledNotNullType(baseScalar.type());
      List secondBaseSelections = CollectionsKt.listOf(new CompiledField.Builder(baseFieldName, secondBaseType).build());
      // Array order is the exposed order: index 0 is the unconditional field, and indices 1 to 3
      // are the fragments for entries 124, 17 and 125.
      CompiledSelection[] rootSelections = new CompiledSelection[4];
      CompiledNotNullType rootBaseType = new CompiledNotNullType(baseScalar.type());
      rootSelections[0] = new CompiledField.Builder(baseFieldName, rootBaseType).build();
      String statTypeCondition = StringTable.lookup(124);
      List statPossibleTypes = CollectionsKt.listOf(statTypeCondition);
      rootSelections[1] = new CompiledFragment.Builder(statTypeCondition, statPossibleTypes).selections(statSelections).build();
      String secondTypeCondition = StringTable.lookup(17);
      List secondPossibleTypes = CollectionsKt.listOf(secondTypeCondition);
      rootSelections[2] = new CompiledFragment.Builder(secondTypeCondition, secondPossibleTypes).selections(firstBaseSelections).build();
      String thirdTypeCondition = StringTable.lookup(125);
      List thirdPossibleTypes = CollectionsKt.listOf(thirdTypeCondition);
      rootSelections[3] = new CompiledFragment.Builder(thirdTypeCondition, thirdPossibleTypes).selections(secondBaseSelections).build();
      selections = CollectionsKt.listOf(rootSelections);
   }
}
