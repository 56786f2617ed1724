/*
 * Builds, once during class initialization, the selection tree for a nullable comment object
 * field. Its subselection is a non-null base field plus a fragment that reuses
 * ItemListSelections.itemFields. FieldBuilders.withSelections takes the unbuilt field builder and
 * that list and returns the public list.
 */
package app.query;

import static unnamed.StringTable.string;

import app.graphql.CommentObject;
import app.graphql.CustomScalarDefCommon;

import app.graphql.selections.FieldBuilders;
import app.graphql.selections.ItemListSelections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Compiled selection set of an object field with one type-conditioned fragment.
 */
public abstract class NestedRecordAdapter {
  /**
   * Set once, in the static block, to the result of FieldBuilders.withSelections.
   */
  public static final List selections;

  static {
    CompiledSelection[] listSelections = new CompiledSelection[2];
    CompiledNotNullType baseType = new CompiledNotNullType(CustomScalarDefCommon.Companion.type());
    String baseFieldName = string(3);
    listSelections[0] = new CompiledField.Builder(baseFieldName, baseType).build();
    // The type condition and the possible-types list share one name, so the fragment applies to
    // that type only. Reading itemFields initializes ItemListSelections first.
    String listTypeName = string(4385);
    List listTypeConditions = CollectionsKt.listOf(listTypeName);
    listSelections[1] = new CompiledFragment.Builder(listTypeName, listTypeConditions).selections(ItemListSelections.itemFields).build();
    List listSelectionList = CollectionsKt.listOf(listSelections);
    // The object type is left unwrapped, so the comment field itself is nullable.
    ObjectType commentType = CommentObject.Companion.type();
    String commentFieldName = string(2992);
    selections = FieldBuilders.withSelections(new CompiledField.Builder(commentFieldName, commentType), listSelectionList);
  }
}
