/*
 * Builds a two-field selection list: a non-null float id and an aliased uiContextField object
 * field with a constant map argument. Under that object, FieldBuilders.wrap places a video field
 * of an interface type with four selections. These are a non-null typenameField, a non-null float
 * videoId, a fragment over three possible types selecting runtimeSec, and an artwork field with
 * one variable argument. That artwork field selects url and a second string. The block builds
 * leaves first (runtime, then artwork sub-lists), then the video list, the wrapper and the outer
 * fields. Compared with VideoSelections, artwork sits inside video, a runtime fragment is added
 * and the outer field is aliased.
 */
package app.graphql.selections;

import app.graphql.ArtworkType;
import app.graphql.FloatScalar;
import app.graphql.FloatScalarType;
import app.graphql.ListElementType;
import app.graphql.StringScalar;
import app.graphql.StringScalarType;
import app.graphql.UiContextObjectType;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import unnamed.StringTable;

public abstract class VideoDetailSelections {
   public static final List selections;

   // Compiled selection set; field and type names are decoded from StringTable.
   static {
      // FloatScalar supplies the nullable runtimeSec type and the non-null videoId and id types.
      FloatScalarType floatScalar = FloatScalar.Companion;
      CustomScalarType runtimeType = floatScalar.type();
      // runtimeSelections must exist before the fragment at slot 2 is built, since that fragment
      // takes this list.
      List runtimeSelections = CollectionsKt.listOf(new CompiledField.Builder("runtimeSec", runtimeType).build());
      CompiledField[] artworkFields = new CompiledField[2];
      StringScalarType stringScalar = StringScalar.Companion;
      CustomScalarType urlType = stringScalar.type();
      artworkFields[0] = new CompiledField.Builder("url", urlType).build();
      CustomScalarType artworkScalarType = stringScalar.type();
      String artworkScalarField = StringTable.get(45);
      artworkFields[1] = new CompiledField.Builder(artworkScalarField, artworkScalarType).build();
      List artworkSelections = CollectionsKt.listOf(artworkFields);
      // Video-level slots: 0 typenameField, 1 videoId, 2 the runtime fragment, 3 the artwork
      // field.
      CompiledSelection[] videoFields = new CompiledSelection[4];
      CompiledNotNullType typenameType = new CompiledNotNullType(stringScalar.type());
      String typenameField = StringTable.get(3);
      videoFields[0] = new CompiledField.Builder(typenameField, typenameType).build();
      CompiledNotNullType videoIdType = new CompiledNotNullType(floatScalar.type());
      videoFields[1] = new CompiledField.Builder("videoId", videoIdType).build();
      // Two entries are read into locals before slot 0 is filled, but listOf keeps the assigned
      // order 0, 1, 2.
      String[] possibleTypes = new String[3];
      String secondPossibleType = StringTable.get(83);
      String thirdPossibleType = StringTable.get(84);
      possibleTypes[0] = StringTable.get(85);
      possibleTypes[1] = secondPossibleType;
      possibleTypes[2] = thirdPossibleType;
      List possibleTypeList = CollectionsKt.listOf(possibleTypes);
      String runtimeTypeCondition = StringTable.get(86);
      videoFields[2] = new CompiledFragment.Builder(runtimeTypeCondition, possibleTypeList).selections(runtimeSelections).build();
      ObjectType artworkType = ArtworkType.Companion.type();
      String artworkField = StringTable.get(66);
      // Unlike the artwork field in VideoSelections, this builder has no alias, so its response
      // key is artworkField itself.
      CompiledField.Builder artworkBuilder = new CompiledField.Builder(artworkField, artworkType);
      String variableName = StringTable.get(87);
      CompiledVariable variable = new CompiledVariable(variableName);
      String artworkArgumentName = StringTable.get(69);
      // The variable-bound argument means the artwork selection depends on an operation variable
      // at execution; false leaves it unmarked as a key argument.
      videoFields[3] = artworkBuilder.arguments(CollectionsKt.listOf(new CompiledArgument(artworkArgumentName, variable, false)))
              .selections(artworkSelections).build();
      List videoSelections = CollectionsKt.listOf(videoFields);
      InterfaceType videoType = ListElementType.Companion.type();
      // The video field's list goes through FieldBuilders.wrap, and the result becomes the
      // selections of the outer object field below.
      List uiContextSelections = FieldBuilders.wrap(new CompiledField.Builder("video", videoType), videoSelections);
      CompiledField[] fields = new CompiledField[2];
      CompiledNotNullType idType = new CompiledNotNullType(floatScalar.type());
      String idField = StringTable.get(62);
      fields[0] = new CompiledField.Builder(idField, idType).build();
      ObjectType uiContextType = UiContextObjectType.Companion.type();
      String uiContextField = StringTable.get(63);
      // The alias changes this field's response key while keeping uiContextField as the schema
      // field name.
      CompiledField.Builder uiContextBuilder = new CompiledField.Builder(uiContextField, uiContextType).alias(StringTable.get(88));
      // A constant one-entry map keyed uiContext; unlike the artwork argument, its value is fixed
      // when the list is built rather than read from variables.
      Map uiContextValue = MapsKt.mapOf(TuplesKt.to("uiContext", StringTable.get(89)));
      String uiContextArgumentName = StringTable.get(65);
      fields[1] = uiContextBuilder.arguments(CollectionsKt.listOf(new CompiledArgument(uiContextArgumentName, uiContextValue, false)))
              .selections(uiContextSelections).build();
      // Final order: id first, then the aliased object field.
      selections = CollectionsKt.listOf(fields);
   }
}
