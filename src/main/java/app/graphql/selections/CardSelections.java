/*
 * Builds a tree of Apollo compiled selections, once at class initialization, and stores it in
 * selections. The tree has two root fields: a non-null object typed by PageInfoType, and a
 * non-null list of non-null elements that each carry one nested item field. Construction runs
 * bottom-up. The innermost selection lists are finished first so they can be handed to their
 * parent field builders. Fragment contents come from PageInfoSelections and StatSelections, whose
 * static fields are read, and so initialized, along the way.
 */
package app.graphql.selections;

import app.graphql.StringScalarType;
import app.graphql.CustomScalarDefSOne;
import app.graphql.ListItemTypeHolder;
import app.graphql.ListItemTypeRegistry;
import app.graphql.PageInfoType;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class CardSelections {
   public static final List selections;

   static {
      // Each nested list pairs two entries: a non-null field named by table entry 3, then a
      // fragment that applies only when the runtime type equals its single type condition.
      CompiledSelection[] pageInfoSelections = new CompiledSelection[2];
      StringScalarType baseScalar = CustomScalarDefSOne.Companion;
      CompiledNotNullType pageInfoBaseType = new CompiledNotNullType(baseScalar.type());
      String baseFieldName = StringTable.lookup(3);
      pageInfoSelections[0] = new CompiledField.Builder(baseFieldName, pageInfoBaseType).build();
      String pageInfoTypeCondition = StringTable.lookup(135);
      List pageInfoPossibleTypes = CollectionsKt.listOf(pageInfoTypeCondition);
      pageInfoSelections[1] = new CompiledFragment.Builder(pageInfoTypeCondition, pageInfoPossibleTypes).selections(PageInfoSelections.__fields).build();
      List pageInfoFieldSelections = CollectionsKt.listOf(pageInfoSelections);
      CompiledSelection[] itemSelections = new CompiledSelection[2];
      // A fresh CompiledNotNullType wraps the same scalar here. Because baseFieldName is reused,
      // both nested lists select the same field name.
      CompiledNotNullType itemBaseType = new CompiledNotNullType(baseScalar.type());
      itemSelections[0] = new CompiledField.Builder(baseFieldName, itemBaseType).build();
      String statTypeCondition = StringTable.lookup(136);
      List statPossibleTypes = CollectionsKt.listOf(statTypeCondition);
      itemSelections[1] = new CompiledFragment.Builder(statTypeCondition, statPossibleTypes).selections(StatSelections.__fields).build();
      List itemFieldSelections = CollectionsKt.listOf(itemSelections);
      // The item wrapper field is the non-null form of ListItemTypeHolder's type, and its children
      // are the itemFieldSelections built just above.
      CompiledNotNullType itemType = new CompiledNotNullType(ListItemTypeHolder.Companion.type());
      String itemFieldName = StringTable.lookup(27);
      List itemWrapperSelections = FieldBuilders.withSelections(new CompiledField.Builder(itemFieldName, itemType), itemFieldSelections);
      CompiledField[] rootFields = new CompiledField[2];
      CompiledNotNullType pageInfoObjectType = new CompiledNotNullType(PageInfoType.Companion.type());
      String pageInfoFieldName = StringTable.lookup(33);
      rootFields[0] = new CompiledField.Builder(pageInfoFieldName, pageInfoObjectType).selections(pageInfoFieldSelections).build();
      // The wrappers nest outward into a non-null list of non-null elements, [T!]! in schema
      // notation, so neither the list nor any element may be null.
      CompiledNotNullType itemsType = new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ListItemTypeRegistry.Companion.type())));
      String itemsFieldName = StringTable.lookup(32);
      rootFields[1] = new CompiledField.Builder(itemsFieldName, itemsType).selections(itemWrapperSelections).build();
      // Array order fixes the root order: the PageInfoType field at index 0, then the items list.
      selections = CollectionsKt.listOf(rootFields);
   }
}
