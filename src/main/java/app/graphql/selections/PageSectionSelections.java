/*
 * Builds the eleven-field selection list for one object once, at class initialization, and exposes
 * it as fields. Inner lists are assembled bottom-up: a url selection, an author selection, two
 * fragments for a union, the union wrapper, the content fragments and a detail pair. Each list is
 * handed to the parent field that uses it. Two sub-lists pass through FieldBuilders.buildList, and
 * one field takes an argument bound to a query variable.
 */
package app.graphql.selections;

import app.graphql.ArtworkType;
import app.graphql.AuthorType;
import app.graphql.BooleanScalarType;
import app.graphql.BooleanTypeHolder;
import app.graphql.ContentUnionType;
import app.graphql.DateScalar;
import app.graphql.DateScalarType;
import app.graphql.DetailsObjectType;
import app.graphql.FloatScalar;
import app.graphql.FloatScalarType;
import app.graphql.LinkObjectType2;
import app.graphql.StringScalar;
import app.graphql.StringScalarType;
import app.graphql.UnionTypeHolder;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class PageSectionSelections {
  public static final List fields;

  static {
    StringScalarType stringScalar = StringScalar.Companion;
    // This list is used only by the artwork field at index 7, which also adds a variable-bound
    // argument.
    List urlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", stringScalar.getType()).build());
    List authorSelections = CollectionsKt.listOf(new CompiledField.Builder(StringTable.get(159), stringScalar.getType()).build());
    ObjectType objectType = AuthorType.Companion.getType();
    String authorFieldName = StringTable.get(160);
    // The result becomes the selection set of the link-type field at index 8.
    List linkSelections = FieldBuilders.buildList(new CompiledField.Builder(authorFieldName, objectType), authorSelections);
    CompiledField[] firstFragmentFields = new CompiledField[4];
    FloatScalarType floatScalar = FloatScalar.Companion;
    String firstFloatFieldName = StringTable.get(164);
    firstFragmentFields[0] = new CompiledField.Builder(firstFloatFieldName, floatScalar.getType()).build();
    String secondFloatFieldName = StringTable.get(165);
    firstFragmentFields[1] = new CompiledField.Builder(secondFloatFieldName, floatScalar.getType()).build();
    String stringFieldName = StringTable.get(166);
    firstFragmentFields[2] = new CompiledField.Builder(stringFieldName, stringScalar.getType()).build();
    String booleanFieldName = StringTable.get(167);
    // Of the four fields in this fragment, only this boolean is non-null; the two floats and the
    // string may be null.
    firstFragmentFields[3] = new CompiledField.Builder(booleanFieldName, new CompiledNotNullType(BooleanTypeHolder.Companion.getType())).build();
    List firstFragmentSelections = CollectionsKt.listOf(firstFragmentFields);
    List secondFragmentSelections = CollectionsKt.listOf(new CompiledField.Builder(StringTable.get(168), stringScalar.getType()).build());
    CompiledSelection[] unionSelections = new CompiledSelection[3];
    // Each union and content level starts with the same non-null string field (table entry 3), so
    // that value is selected whether or not a fragment matches.
    unionSelections[0] = new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(stringScalar.getType())).build();
    String firstTypeCondition = StringTable.get(169);
    // Each fragment's possible-types list holds only its own type condition, so it applies to that
    // exact type alone, unlike the 16-type fragment in ActionListSelections.
    unionSelections[1] = new CompiledFragment.Builder(firstTypeCondition, CollectionsKt.listOf(firstTypeCondition)).selections(firstFragmentSelections).build();
    String secondTypeCondition = StringTable.get(170);
    unionSelections[2] = new CompiledFragment.Builder(secondTypeCondition, CollectionsKt.listOf(secondTypeCondition)).selections(secondFragmentSelections).build();
    List unionSelectionList = CollectionsKt.listOf(unionSelections);
    UnionType unionType = UnionTypeHolder.Companion.getType();
    String unionFieldName = StringTable.get(171);
    // The union field built here becomes the only selection of the third type-condition fragment
    // below, which nests the union's own fragments one level further down.
    List wrapperSelections = FieldBuilders.buildList(new CompiledField.Builder(unionFieldName, unionType), unionSelectionList);
    // This list selects the same single string field as secondFragmentSelections but is a separate
    // list instance, used for the fourth type condition.
    List fallbackSelections = CollectionsKt.listOf(new CompiledField.Builder(StringTable.get(168), stringScalar.getType()).build());
    CompiledSelection[] contentSelections = new CompiledSelection[3];
    contentSelections[0] = new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(stringScalar.getType())).build();
    String thirdTypeCondition = StringTable.get(172);
    contentSelections[1] = new CompiledFragment.Builder(thirdTypeCondition, CollectionsKt.listOf(thirdTypeCondition)).selections(wrapperSelections).build();
    String fourthTypeCondition = StringTable.get(173);
    contentSelections[2] = new CompiledFragment.Builder(fourthTypeCondition, CollectionsKt.listOf(fourthTypeCondition)).selections(fallbackSelections).build();
    List contentSelectionList = CollectionsKt.listOf(contentSelections);
    CompiledField[] detailFields = new CompiledField[2];
    detailFields[0] = new CompiledField.Builder(StringTable.get(174), new CompiledNotNullType(stringScalar.getType())).build();
    detailFields[1] = new CompiledField.Builder(StringTable.get(175), new CompiledNotNullType(stringScalar.getType())).build();
    List detailSelections = CollectionsKt.listOf(detailFields);
    // The array size must match the eleven assignments below, or the list would hold a null slot.
    CompiledField[] sectionFields = new CompiledField[11];
    DateScalarType dateScalar = DateScalar.Companion;
    sectionFields[0] = new CompiledField.Builder(StringTable.get(176), new CompiledNotNullType(dateScalar.getType())).build();
    sectionFields[1] = new CompiledField.Builder("userId", new CompiledNotNullType(dateScalar.getType())).build();
    sectionFields[2] = new CompiledField.Builder(StringTable.get(133), stringScalar.getType()).build();
    BooleanScalarType booleanScalar = BooleanTypeHolder.Companion;
    sectionFields[3] = new CompiledField.Builder(StringTable.get(177), booleanScalar.getType()).build();
    sectionFields[4] = new CompiledField.Builder(StringTable.get(178), booleanScalar.getType()).build();
    sectionFields[5] = new CompiledField.Builder(StringTable.get(179), booleanScalar.getType()).build();
    sectionFields[6] = new CompiledField.Builder(StringTable.get(180), stringScalar.getType()).build();
    // The argument value is a CompiledVariable, so the operation must declare that variable. The
    // field's own selection is the url list built at the top.
    sectionFields[7] = new CompiledField.Builder(StringTable.get(181), ArtworkType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument(StringTable.get(183), new CompiledVariable(StringTable.get(182)), false))).selections(urlSelections).build();
    sectionFields[8] = new CompiledField.Builder(StringTable.get(161), LinkObjectType2.Companion.getType()).selections(linkSelections).build();
    // Which nested shape applies is decided by the object's type name, through the two fragments
    // in contentSelectionList.
    sectionFields[9] = new CompiledField.Builder(StringTable.get(184), ContentUnionType.Companion.getType()).selections(contentSelectionList).build();
    sectionFields[10] = new CompiledField.Builder(StringTable.get(185), DetailsObjectType.Companion.getType()).selections(detailSelections).build();
    fields = CollectionsKt.listOf(sectionFields);
  }
}
