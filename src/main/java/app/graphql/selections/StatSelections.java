/*
 * Builds the selection tree for a statistic: two non-null Int counts, a non-null statValue and a
 * non-null entity object. The entity's nested list is built first and handed to its parent field.
 * Its fragment borrows NestedItemSelections.fields rather than listing fields itself.
 */
package app.graphql.selections;

import app.graphql.IntScalarType;
import app.graphql.StatEntityType;
import app.graphql.StatValueType;
import app.graphql.StringScalarType;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class StatSelections {
  public static final List __fields;

  static {
    // Like every nested object in these selection classes, the entity first selects a non-null
    // String at StringTable index 3. The fragment's type condition and single possible type are
    // both index 154.
    CompiledSelection[] entitySelections = new CompiledSelection[2];
    String entityKeyName = StringTable.getString(3);
    entitySelections[0] = new CompiledField.Builder(entityKeyName, new CompiledNotNullType(StringScalarType.Companion.type()))
        .build();
    String entityFragmentName = StringTable.getString(154);
    // The entity fragment reuses NestedItemSelections.fields. Reading that field runs that
    // class's static block first.
    entitySelections[1] = new CompiledFragment.Builder(entityFragmentName, CollectionsKt.listOf(entityFragmentName))
        .selections(NestedItemSelections.fields)
        .build();
    final List entityItems = CollectionsKt.listOf(entitySelections);
    CompiledField[] fields = new CompiledField[4];
    String firstCountName = StringTable.getString(155);
    fields[0] = new CompiledField.Builder(firstCountName, new CompiledNotNullType(IntScalarType.Companion.type()))
        .build();
    String secondCountName = StringTable.getString(156);
    fields[1] = new CompiledField.Builder(secondCountName, new CompiledNotNullType(IntScalarType.Companion.type()))
        .build();
    // statValue is non-null and is built with no sub-selections, unlike the entity field below it.
    fields[2] = new CompiledField.Builder("statValue", new CompiledNotNullType(StatValueType.INSTANCE.type()))
        .build();
    String entityFieldName = StringTable.getString(157);
    fields[3] = new CompiledField.Builder(entityFieldName, new CompiledNotNullType(StatEntityType.Companion.type()))
        .selections(entityItems)
        .build();
    __fields = CollectionsKt.listOf(fields);
  }
}
