/*
 * Builds two top-level fields: unifiedEntity, of an interface type, and a content object field.
 * unifiedEntity selects a non-null typenameField plus a fragment over ten possible types whose
 * fields come from EntityRootSelections. content's selections come from
 * FieldWithArguments.withArgument. It receives an artwork builder aliased verticalArtwork, one
 * variable-bound argument, and the artwork sub-selections: typenameField plus a single-type
 * fragment using MediaFields. Each inner list is built before the builder that takes it.
 */
package app.graphql.selections;

import app.graphql.ArtworkType;
import app.graphql.ContentObjectType;
import app.graphql.StringScalar;
import app.graphql.StringScalarType;
import app.graphql.UnifiedEntityInterfaceType;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class UnifiedEntityFragment {
   public static final List selections;

   // Compiled selection set; field and type names are decoded from StringTable.
   static {
      // Selections for unifiedEntity: index 0 is typenameField and index 1 is the multi-type
      // fragment.
      CompiledSelection[] entitySelections = new CompiledSelection[2];
      StringScalarType stringScalar = StringScalar.Companion;
      CompiledNotNullType typenameType = new CompiledNotNullType(stringScalar.type());
      String typenameField = StringTable.get(3);
      entitySelections[0] = new CompiledField.Builder(typenameField, typenameType).build();
      // Ten possible types, in this order, become the fragment's possibleTypes list.
      List entityPossibleTypes = CollectionsKt.listOf(new String[]{StringTable.get(96), StringTable.get(85),
              StringTable.get(95), StringTable.get(97), StringTable.get(98),
              StringTable.get(83), StringTable.get(99), StringTable.get(91),
              StringTable.get(90), StringTable.get(84)});
      String entityTypeCondition = StringTable.get(100);
      entitySelections[1] = new CompiledFragment.Builder(entityTypeCondition, entityPossibleTypes).selections(EntityRootSelections.selections).build();
      List unifiedEntitySelections = CollectionsKt.listOf(entitySelections);
      CompiledSelection[] artworkSelections = new CompiledSelection[2];
      CompiledNotNullType artworkTypenameType = new CompiledNotNullType(stringScalar.type());
      // typenameField is reused here, so both nested lists ask for the same field name, each
      // through its own CompiledNotNullType instance.
      artworkSelections[0] = new CompiledField.Builder(typenameField, artworkTypenameType).build();
      String mediaTypeCondition = StringTable.get(101);
      List mediaPossibleTypes = CollectionsKt.listOf(mediaTypeCondition);
      artworkSelections[1] = new CompiledFragment.Builder(mediaTypeCondition, mediaPossibleTypes).selections(MediaFields.mediaFields).build();
      List artworkFieldSelections = CollectionsKt.listOf(artworkSelections);
      ObjectType artworkType = ArtworkType.Companion.type();
      String artworkField = StringTable.get(66);
      // The alias gives this field the response key verticalArtwork, while the schema field name
      // stays artworkField.
      CompiledField.Builder artworkBuilder = new CompiledField.Builder(artworkField, artworkType).alias("verticalArtwork");
      String variableName = StringTable.get(102);
      // Because the argument value is a CompiledVariable, the real value comes from the
      // operation's variables when it runs, not from this code.
      CompiledVariable variable = new CompiledVariable(variableName);
      String argumentName = StringTable.get(69);
      // The third CompiledArgument parameter, false, leaves this argument unmarked as a key
      // argument.
      List contentSelections = FieldWithArguments.withArgument(new CompiledArgument(argumentName, variable, false), artworkBuilder, artworkFieldSelections);
      CompiledField[] fields = new CompiledField[2];
      InterfaceType unifiedEntityType = UnifiedEntityInterfaceType.Companion.type();
      // unifiedEntity and content are the only top-level fields, and neither is wrapped in
      // CompiledNotNullType.
      fields[0] = new CompiledField.Builder("unifiedEntity", unifiedEntityType).selections(unifiedEntitySelections).build();
      ObjectType contentType = ContentObjectType.Companion.type();
      String contentField = StringTable.get(103);
      fields[1] = new CompiledField.Builder(contentField, contentType).selections(contentSelections).build();
      selections = CollectionsKt.listOf(fields);
   }
}
