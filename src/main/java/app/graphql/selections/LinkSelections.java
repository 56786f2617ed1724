/*
 * Builds a five-field selection list once at class initialization and exposes it as fields. The
 * third field's nested selections come from FieldWithArguments.buildList. It is given an image
 * field builder, an argument bound to a query variable and two string selections, so the
 * argument's value comes from the operation's variables rather than being fixed here.
 */
package app.graphql.selections;

import app.graphql.ArtworkType;
import app.graphql.ContentObjectType;
import app.graphql.DateScalar;
import app.graphql.StringScalar;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledVariable;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class LinkSelections {
  public static final List fields;

  static {
    CompiledField[] imageFields = new CompiledField[2];
    imageFields[0] = new CompiledField.Builder(StringTable.get(45), StringScalar.Companion.getType()).build();
    imageFields[1] = new CompiledField.Builder("url", StringScalar.Companion.getType()).build();
    List imageSelections = CollectionsKt.listOf(imageFields);
    CompiledField.Builder builder = new CompiledField.Builder(StringTable.get(66), ArtworkType.Companion.getType());
    // The variable name comes from the string table, and the operation must declare a variable of
    // that name for the argument to resolve.
    CompiledVariable variable = new CompiledVariable(StringTable.get(209));
    List contentSelections = FieldWithArguments.buildList(new CompiledArgument(StringTable.get(69), variable, false), builder, imageSelections);
    CompiledField[] linkFields = new CompiledField[5];
    // Only the first two fields are non-null; the remaining three may be null.
    linkFields[0] = new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(StringScalar.Companion.getType())).build();
    linkFields[1] = new CompiledField.Builder(StringTable.get(7), new CompiledNotNullType(DateScalar.Companion.getType())).build();
    linkFields[2] = new CompiledField.Builder(StringTable.get(208), ContentObjectType.Companion.getType()).selections(contentSelections).build();
    linkFields[3] = new CompiledField.Builder(StringTable.get(206), StringScalar.Companion.getType()).build();
    linkFields[4] = new CompiledField.Builder("subHeadline", StringScalar.Companion.getType()).build();
    fields = CollectionsKt.listOf(linkFields);
  }
}
