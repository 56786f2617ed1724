/*
 * Builds, once when the class loads, the selection tree for a page-info object and keeps it in
 * __fields as a list of CompiledField: two non-null Booleans, then two nullable Strings.
 */
package app.graphql.selections;

import app.graphql.BooleanTypeHolder;
import app.graphql.StringScalarType;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class PageInfoSelections {
  public static final List __fields;

  static {
    CompiledField[] fields = new CompiledField[4];
    // StringTable indices 30, 31 and 29 are the same names that the page-info sub-selections in
    // PageQuerySelections and TreatmentSelections use, so renaming one means renaming all of them.
    fields[0] = new CompiledField.Builder(StringTable.getString(30), new CompiledNotNullType(BooleanTypeHolder.INSTANCE.type()))
        .build();
    fields[1] = new CompiledField.Builder(StringTable.getString(31), new CompiledNotNullType(BooleanTypeHolder.INSTANCE.type()))
        .build();
    fields[2] = new CompiledField.Builder("startCursor", StringScalarType.Companion.type())
        .build();
    fields[3] = new CompiledField.Builder(StringTable.getString(29), StringScalarType.Companion.type())
        .build();
    __fields = CollectionsKt.listOf(fields);
  }
}
