/*
 * Declares a two-field selection list, built at class initialization and exposed as fields: a
 * non-null date-scalar field followed by a non-null date-time field.
 */
package app.graphql.selections;

import app.graphql.DateScalar;
import app.graphql.DateTimeScalar;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class IdAndDateSelections {
  public static final List fields;

  static {
    CompiledField[] idFields = new CompiledField[2];
    idFields[0] = new CompiledField.Builder(StringTable.get(7), new CompiledNotNullType(DateScalar.Companion.getType())).build();
    // Both entries are non-null, unlike DateRangeSelections, whose first date-time field is
    // nullable.
    idFields[1] = new CompiledField.Builder(StringTable.get(187), new CompiledNotNullType(DateTimeScalar.Companion.getType())).build();
    fields = CollectionsKt.listOf(idFields);
  }
}
