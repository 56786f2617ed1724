/*
 * Builds the selection set for five root fields: two interface-typed text fields, one nullable
 * scalar, and two interface-typed action fields. Each action field's only child is an
 * interface-typed label. All four text values share one pattern: a non-null field named by table
 * entry 3, then a fragment on the entry 148 condition whose fields come from
 * ItemFragmentSelections. Only the list of possible types differs between those four uses. Inner
 * lists are built first and passed to parent builders, and the five-field root list is stored in
 * selections during static initialization.
 */
package app.graphql.selections;

import app.graphql.InterfaceTypeHolder;
import app.graphql.StringScalarType;
import app.graphql.InterfaceTypeDefZeroCompanion;
import app.graphql.CustomScalarDefSOne;
import app.graphql.InterfaceTypeDefZero;
import app.graphql.InterfaceTypeRef;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.InterfaceType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class TitleSelections {
   public static final List selections;

   static {
      CompiledSelection[] titleSelections = new CompiledSelection[2];
      StringScalarType baseScalar = CustomScalarDefSOne.Companion;
      CompiledNotNullType titleBaseType = new CompiledNotNullType(baseScalar.type());
      String baseFieldName = StringTable.lookup(3);
      titleSelections[0] = new CompiledField.Builder(baseFieldName, titleBaseType).build();
      // The title fragment lists seven possible types, all taken from table entries 141 to 147.
      List titlePossibleTypes = CollectionsKt.listOf(new String[]{StringTable.lookup(141), StringTable.lookup(142),
              StringTable.lookup(143), StringTable.lookup(144), StringTable.lookup(145),
              StringTable.lookup(146), StringTable.lookup(147)});
      String stringTypeCondition = StringTable.lookup(148);
      CompiledFragment.Builder titleFragmentBuilder = new CompiledFragment.Builder(stringTypeCondition, titlePossibleTypes);
      // All four fragments below share this one list object from ItemFragmentSelections. Reading
      // it here initializes that class if it has not been already.
      List itemSelections = ItemFragmentSelections.selections;
      titleSelections[1] = titleFragmentBuilder.selections(itemSelections).build();
      List titleFieldSelections = CollectionsKt.listOf(titleSelections);
      CompiledSelection[] subtitleSelections = new CompiledSelection[2];
      CompiledNotNullType subtitleBaseType = new CompiledNotNullType(baseScalar.type());
      subtitleSelections[0] = new CompiledField.Builder(baseFieldName, subtitleBaseType).build();
      // The subtitle keeps the title's first six possible types but replaces the seventh with a
      // literal type name.
      List subtitlePossibleTypes = CollectionsKt.listOf(new String[]{StringTable.lookup(141), StringTable.lookup(142),
              StringTable.lookup(143), StringTable.lookup(144), StringTable.lookup(145),
              StringTable.lookup(146), "PulseLocalString"});
      subtitleSelections[1] = new CompiledFragment.Builder(stringTypeCondition, subtitlePossibleTypes).selections(itemSelections).build();
      List subtitleFieldSelections = CollectionsKt.listOf(subtitleSelections);
      CompiledSelection[] primaryLabelSelections = new CompiledSelection[2];
      CompiledNotNullType primaryLabelBaseType = new CompiledNotNullType(baseScalar.type());
      primaryLabelSelections[0] = new CompiledField.Builder(baseFieldName, primaryLabelBaseType).build();
      // The primary label keeps entries 141 to 145 and ends with two literal names, so it differs
      // from the subtitle list at its sixth element.
      List primaryLabelPossibleTypes = CollectionsKt.listOf(new String[]{StringTable.lookup(141), StringTable.lookup(142),
              StringTable.lookup(143), StringTable.lookup(144), StringTable.lookup(145),
              "OctoberSkyCountryName", "PulseLocalString"});
      primaryLabelSelections[1] = new CompiledFragment.Builder(stringTypeCondition, primaryLabelPossibleTypes).selections(itemSelections).build();
      List primaryLabelFieldSelections = CollectionsKt.listOf(primaryLabelSelections);
      // One InterfaceTypeRef companion supplies the type for the title, the subtitle and both
      // labels. type() is called separately where each field is built.
      InterfaceTypeHolder localizedType = InterfaceTypeRef.Companion;
      InterfaceType primaryLabelType = localizedType.type();
      String labelFieldName = StringTable.lookup(149);
      // The primary action's only child is a label field carrying the primary label selections.
      // The secondary action builds the same shape through FieldBuilders.withSelections.
      List primaryActionSelections = CollectionsKt.listOf(new CompiledField.Builder(labelFieldName, primaryLabelType).selections(primaryLabelFieldSelections).build());
      CompiledSelection[] secondaryLabelSelections = new CompiledSelection[2];
      CompiledNotNullType secondaryLabelBaseType = new CompiledNotNullType(baseScalar.type());
      secondaryLabelSelections[0] = new CompiledField.Builder(baseFieldName, secondaryLabelBaseType).build();
      // The secondary label keeps only entries 141 and 142 and adds five literal type names.
      List secondaryLabelPossibleTypes = CollectionsKt.listOf(new String[]{StringTable.lookup(141), StringTable.lookup(142),
              "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName",
              "PulseLocalString"});
      secondaryLabelSelections[1] = new CompiledFragment.Builder(stringTypeCondition, secondaryLabelPossibleTypes).selections(itemSelections).build();
      List secondaryLabelFieldSelections = CollectionsKt.listOf(secondaryLabelSelections);
      InterfaceType secondaryLabelType = localizedType.type();
      List secondaryActionSelections = FieldBuilders.withSelections(new CompiledField.Builder(labelFieldName, secondaryLabelType), secondaryLabelFieldSelections);
      CompiledField[] rootFields = new CompiledField[5];
      InterfaceType titleType = localizedType.type();
      rootFields[0] = new CompiledField.Builder("title", titleType).selections(titleFieldSelections).build();
      InterfaceType subtitleType = localizedType.type();
      String subtitleFieldName = StringTable.lookup(150);
      rootFields[1] = new CompiledField.Builder(subtitleFieldName, subtitleType).selections(subtitleFieldSelections).build();
      // This root scalar has no CompiledNotNullType wrapper, so it is nullable, unlike the base
      // fields inside the fragments.
      CustomScalarType optionalType = baseScalar.type();
      String optionalName = StringTable.lookup(151);
      rootFields[2] = new CompiledField.Builder(optionalName, optionalType).build();
      // Both action fields share the InterfaceTypeDefZero companion and differ only in their name
      // and in which label selection they carry.
      InterfaceTypeDefZeroCompanion actionType = InterfaceTypeDefZero.Companion;
      InterfaceType primaryActionType = actionType.type();
      String primaryActionName = StringTable.lookup(152);
      rootFields[3] = new CompiledField.Builder(primaryActionName, primaryActionType).selections(primaryActionSelections).build();
      InterfaceType secondaryActionType = actionType.type();
      rootFields[4] = new CompiledField.Builder("secondaryAction", secondaryActionType).selections(secondaryActionSelections).build();
      // Array order fixes the order of the five root fields in selections: title, subtitle, the
      // nullable scalar, then the two actions.
      selections = CollectionsKt.listOf(rootFields);
   }
}
