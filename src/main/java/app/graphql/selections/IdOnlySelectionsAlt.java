/*
 * Builds the same one-field list as IdOnlySelections: a non-null IdScalar field named from the
 * same StringTable entry.
 */
package app.graphql.selections;

import app.graphql.IdScalar;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class IdOnlySelectionsAlt {
   public static final List selections;

   // Compiled selection set holding a single non-null id field.
   static {
      CompiledNotNullType idType = new CompiledNotNullType(IdScalar.Companion.type());
      String idField = StringTable.get(7);
      // This listOf call creates its own list, separate from the one held by IdOnlySelections.
      selections = CollectionsKt.listOf(new CompiledField.Builder(idField, idType).build());
   }
}
