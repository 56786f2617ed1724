/*
 * Builds, when the class is initialized, a list of six compiled Apollo selections for an entity's
 * details. They are a non-null string field, a non-null float id, a non-null IdScalar
 * unifiedEntityId, a nullable title, a tags list and a fragment. Each tag selects one nullable
 * string field, and the fragment's fields come from SubGameSelections. The list is published
 * through the static selections field once the block finishes.
 */
package app.graphql.selections;

import app.graphql.FloatScalar;
import app.graphql.IdScalar;
import app.graphql.StringScalar;
import app.graphql.StringScalarType;
import app.graphql.TagType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class EntityDetailSelections {
   public static final List selections;

   // Compiled selection set; field and type names are decoded from StringTable.
   static {
      // One StringScalar companion supplies the type for the tag field, typenameField and title;
      // only typenameField is wrapped in CompiledNotNullType.
      StringScalarType stringScalar = StringScalar.Companion;
      CustomScalarType tagFieldType = stringScalar.type();
      String tagField = StringTable.get(94);
      List tagSelections = CollectionsKt.listOf(new CompiledField.Builder(tagField, tagFieldType).build());
      // Slots are filled 0 to 5, and listOf keeps that order in the final list; a slot left
      // unfilled would stay a null entry.
      CompiledSelection[] entitySelections = new CompiledSelection[6];
      CompiledNotNullType typenameType = new CompiledNotNullType(stringScalar.type());
      String typenameField = StringTable.get(3);
      entitySelections[0] = new CompiledField.Builder(typenameField, typenameType).build();
      CompiledNotNullType idType = new CompiledNotNullType(FloatScalar.Companion.type());
      String idField = StringTable.get(62);
      entitySelections[1] = new CompiledField.Builder(idField, idType).build();
      CompiledNotNullType unifiedEntityIdType = new CompiledNotNullType(IdScalar.Companion.type());
      entitySelections[2] = new CompiledField.Builder("unifiedEntityId", unifiedEntityIdType).build();
      CustomScalarType titleType = stringScalar.type();
      entitySelections[3] = new CompiledField.Builder("title", titleType).build();
      // CompiledListType wraps TagType with no CompiledNotNullType on either level, so both the
      // list and its elements are nullable.
      CompiledListType tagsType = new CompiledListType(TagType.Companion.type());
      entitySelections[4] = new CompiledField.Builder("tags", tagsType).selections(tagSelections).build();
      // The same string is both the fragment's type condition and its only possible type, so the
      // fragment matches exactly one concrete type.
      String subGameTypeCondition = StringTable.get(95);
      List subGamePossibleTypes = CollectionsKt.listOf(subGameTypeCondition);
      // Reading SubGameSelections.selections runs that class's static initializer first if it has
      // not yet run.
      entitySelections[5] = new CompiledFragment.Builder(subGameTypeCondition, subGamePossibleTypes).selections(SubGameSelections.selections).build();
      selections = CollectionsKt.listOf(entitySelections);
   }
}
