/*
 * Builds the selection list for a subGame object field with two nullable string sub-fields:
 * universalLinkUri and one named from StringTable. The outer list comes from FieldBuilders.wrap,
 * given the subGame builder and the sub-field list. EntityDetailSelections reads it as its
 * fragment's selections.
 */
package app.graphql.selections;

import app.graphql.StringScalar;
import app.graphql.StringScalarType;
import app.graphql.SubGameObjectType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class SubGameSelections {
   public static final List selections;

   // Compiled selection set wrapping the subGame field.
   static {
      // Sub-fields in slot order; neither is wrapped in CompiledNotNullType.
      CompiledField[] fields = new CompiledField[2];
      StringScalarType stringScalar = StringScalar.Companion;
      CustomScalarType linkType = stringScalar.type();
      fields[0] = new CompiledField.Builder("universalLinkUri", linkType).build();
      CustomScalarType secondType = stringScalar.type();
      String secondField = StringTable.get(93);
      fields[1] = new CompiledField.Builder(secondField, secondType).build();
      List subGameFields = CollectionsKt.listOf(fields);
      ObjectType subGameType = SubGameObjectType.Companion.type();
      // SubGameObjectType is passed without CompiledNotNullType, so the subGame field itself is
      // nullable.
      selections = FieldBuilders.wrap(new CompiledField.Builder("subGame", subGameType), subGameFields);
   }
}
