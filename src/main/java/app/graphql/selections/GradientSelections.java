/*
 * Builds a five-field selection list once, at class initialization, and exposes it as fields. Two
 * fields carry nested selections. One is a list field whose items select two non-null values. The
 * other is an object field whose selections come from FieldWithArguments.buildList, which is given
 * an image field builder, a constant argument object and a single url selection. Every argument
 * value is fixed here rather than read from operation variables.
 */
package app.graphql.selections;

import app.graphql.ArtworkType;
import app.graphql.BetaEnumValue;
import app.graphql.BooleanTypeHolder;
import app.graphql.ContentObjectType;
import app.graphql.DateScalar;
import app.graphql.ItemObjectType;
import app.graphql.StringScalar;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import unnamed.StringTable;

public abstract class GradientSelections {
  public static final List fields;

  static {
    CompiledField[] itemFields = new CompiledField[2];
    itemFields[0] = new CompiledField.Builder(StringTable.get(198), new CompiledNotNullType(BetaEnumValue.Companion.getType())).build();
    itemFields[1] = new CompiledField.Builder("showGradient", new CompiledNotNullType(BooleanTypeHolder.Companion.getType())).build();
    List itemSelections = CollectionsKt.listOf(itemFields);
    List urlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringScalar.Companion.getType()).build());
    CompiledField.Builder builder = new CompiledField.Builder(StringTable.get(66), ArtworkType.Companion.getType());
    // Literal object passed as the image field's argument
    Pair[] pairs = new Pair[3];
    // The argument object has three keys. The first maps to a plain string, the second to a nested
    // map with two string entries (one of them tone), and the third to a nested map holding the
    // number 96.
    pairs[0] = TuplesKt.to(StringTable.get(199), StringTable.get(200));
    Map toneOptions = MapsKt.mapOf(TuplesKt.to(StringTable.get(201), StringTable.get(202)), TuplesKt.to("tone", StringTable.get(203)));
    pairs[1] = TuplesKt.to(StringTable.get(204), toneOptions);
    Map numberOptions = MapsKt.mapOf(TuplesKt.to(StringTable.get(205), 96));
    pairs[2] = TuplesKt.to(StringTable.get(183), numberOptions);
    Map argumentValue = MapsKt.mapOf(pairs);
    // The argument value is the literal map rather than a CompiledVariable, so it is the same for
    // every use of this selection. LinkSelections, by contrast, binds the same argument name to a
    // variable.
    List contentSelections = FieldWithArguments.buildList(new CompiledArgument(StringTable.get(69), argumentValue, false), builder, urlSelections);
    CompiledField[] gradientFields = new CompiledField[5];
    gradientFields[0] = new CompiledField.Builder(StringTable.get(7), new CompiledNotNullType(DateScalar.Companion.getType())).build();
    gradientFields[1] = new CompiledField.Builder(StringTable.get(206), StringScalar.Companion.getType()).build();
    gradientFields[2] = new CompiledField.Builder("subHeadline", StringScalar.Companion.getType()).build();
    // The element type is not wrapped in CompiledNotNullType, so both the list and its items may
    // be null, while each item's two fields are non-null.
    gradientFields[3] = new CompiledField.Builder(StringTable.get(207), new CompiledListType(ItemObjectType.Companion.getType())).selections(itemSelections).build();
    gradientFields[4] = new CompiledField.Builder(StringTable.get(208), ContentObjectType.Companion.getType()).selections(contentSelections).build();
    fields = CollectionsKt.listOf(gradientFields);
  }
}
