/*
 * Declares a two-field selection list of date-time values, built once at class initialization and
 * read through the static fields list.
 */
package app.graphql.selections;

import app.graphql.DateTimeScalar;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class DateRangeSelections {
  public static final List fields;

  static {
    CompiledField[] dateFields = new CompiledField[2];
    dateFields[0] = new CompiledField.Builder(StringTable.get(158), DateTimeScalar.Companion.getType()).build();
    // Only startDate is wrapped in CompiledNotNullType, so the first field may be null and this
    // one may not.
    dateFields[1] = new CompiledField.Builder("startDate", new CompiledNotNullType(DateTimeScalar.Companion.getType())).build();
    fields = CollectionsKt.listOf(dateFields);
  }
}
