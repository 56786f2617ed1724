/*
 * Builds a three-field selection list: a non-null float id, a uiContextField object field and an
 * artwork field. The uiContextField field takes a constant map argument, and its selections come
 * from FieldBuilders.wrap around a video interface field with a non-null typenameField and a
 * non-null float videoId. The artwork field is aliased, takes one variable argument and selects
 * url and a second string. The video list is built before the wrapper call, and the artwork list
 * before the field that takes it. Compared with VideoDetailSelections, artwork is top-level here,
 * video has no runtime fragment and the object field has no alias.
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
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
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

public abstract class VideoSelections {
   public static final List selections;

   // Compiled selection set; field and type names are decoded from StringTable.
   static {
      // Video-level selections, built first because the wrap call below needs the finished list.
      CompiledField[] videoFields = new CompiledField[2];
      StringScalarType stringScalar = StringScalar.Companion;
      CompiledNotNullType typenameType = new CompiledNotNullType(stringScalar.type());
      String typenameField = StringTable.get(3);
      videoFields[0] = new CompiledField.Builder(typenameField, typenameType).build();
      // One FloatScalar companion gives both the videoId and the id types, each wrapped in
      // CompiledNotNullType.
      FloatScalarType floatScalar = FloatScalar.Companion;
      CompiledNotNullType videoIdType = new CompiledNotNullType(floatScalar.type());
      videoFields[1] = new CompiledField.Builder("videoId", videoIdType).build();
      List videoSelections = CollectionsKt.listOf(videoFields);
      InterfaceType videoType = ListElementType.Companion.type();
      List uiContextSelections = FieldBuilders.wrap(new CompiledField.Builder("video", videoType), videoSelections);
      // Artwork sub-fields, both nullable strings, in slot order url then the StringTable-named
      // field.
      CompiledField[] artworkFields = new CompiledField[2];
      CustomScalarType urlType = stringScalar.type();
      artworkFields[0] = new CompiledField.Builder("url", urlType).build();
      CustomScalarType artworkScalarType = stringScalar.type();
      String artworkScalarField = StringTable.get(45);
      artworkFields[1] = new CompiledField.Builder(artworkScalarField, artworkScalarType).build();
      List artworkSelections = CollectionsKt.listOf(artworkFields);
      // Top-level slots: 0 the id, 1 the argument-carrying object field, 2 the aliased artwork
      // field.
      CompiledField[] fields = new CompiledField[3];
      CompiledNotNullType idType = new CompiledNotNullType(floatScalar.type());
      String idField = StringTable.get(62);
      fields[0] = new CompiledField.Builder(idField, idType).build();
      ObjectType uiContextType = UiContextObjectType.Companion.type();
      String uiContextField = StringTable.get(63);
      CompiledField.Builder uiContextBuilder = new CompiledField.Builder(uiContextField, uiContextType);
      // A constant one-entry map keyed uiContext, fixed when the list is built; it differs from
      // VideoDetailSelections only in the StringTable entry used for the value.
      Map uiContextValue = MapsKt.mapOf(TuplesKt.to("uiContext", StringTable.get(64)));
      String uiContextArgumentName = StringTable.get(65);
      fields[1] = uiContextBuilder.arguments(CollectionsKt.listOf(new CompiledArgument(uiContextArgumentName, uiContextValue, false)))
              .selections(uiContextSelections).build();
      ObjectType artworkType = ArtworkType.Companion.type();
      String artworkField = StringTable.get(66);
      // Aliasing gives this field a response key distinct from its schema name artworkField.
      CompiledField.Builder artworkBuilder = new CompiledField.Builder(artworkField, artworkType).alias(StringTable.get(67));
      String variableName = StringTable.get(68);
      CompiledVariable variable = new CompiledVariable(variableName);
      String artworkArgumentName = StringTable.get(69);
      // The argument's value is resolved from the named variable at execution; false leaves it
      // unmarked as a key argument.
      fields[2] = artworkBuilder.arguments(CollectionsKt.listOf(new CompiledArgument(artworkArgumentName, variable, false)))
              .selections(artworkSelections).build();
      selections = CollectionsKt.listOf(fields);
   }
}
