/*
 * Builds a two-level selection list once, at class initialization. It holds a non-null date field
 * and an object field whose selection is a non-null string plus an author-type object, which in
 * turn selects one string.
 */
package app.graphql.selections;

import app.graphql.AuthorType;
import app.graphql.DateScalar;
import app.graphql.LinkObjectType2;
import app.graphql.StringScalar;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class NestedItemSelections {
  public static final List fields;

  static {
    List authorSelections = CollectionsKt.listOf(new CompiledField.Builder(StringTable.get(159), StringScalar.Companion.getType()).build());
    CompiledField[] itemFields = new CompiledField[2];
    itemFields[0] = new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(StringScalar.Companion.getType())).build();
    // Lists are built innermost first, since each parent builder takes its children's finished
    // list through selections().
    itemFields[1] = new CompiledField.Builder(StringTable.get(160), AuthorType.Companion.getType()).selections(authorSelections).build();
    List itemSelections = CollectionsKt.listOf(itemFields);
    CompiledField[] nestedFields = new CompiledField[2];
    nestedFields[0] = new CompiledField.Builder(StringTable.get(7), new CompiledNotNullType(DateScalar.Companion.getType())).build();
    // This field is nullable, unlike the date field before it.
    nestedFields[1] = new CompiledField.Builder(StringTable.get(161), LinkObjectType2.Companion.getType()).selections(itemSelections).build();
    fields = CollectionsKt.listOf(nestedFields);
  }
}
