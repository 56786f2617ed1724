/*
 * Builds, once at class initialization, the selection for a non-null list of non-null NodeType
 * objects, with no arguments. Each element selects its id and one fragment whose fields are the
 * shared EntityStatusSelections.statusFields list. Reading that list triggers
 * EntityStatusSelections initialization if it has not yet run.
 */
package app.query;

import app.graphql.selections.FieldBuilders;
import app.graphql.StringScalar;
import app.graphql.NodeType;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class NodeSelections {
    public static final List<CompiledSelection> selections;

    static {
        CompiledSelection[] selectionArray = new CompiledSelection[2];
        CompiledNotNullType idType = new CompiledNotNullType(StringScalar.Companion.type());
        String idName = StringTable.get(3);
        selectionArray[0] = new CompiledField.Builder(idName, idType).build();
        String fragmentName = StringTable.get(4332);
        List fragmentTypes = CollectionsKt.listOf(fragmentName);
        selectionArray[1] = new CompiledFragment.Builder(fragmentName, fragmentTypes).selections(app.graphql.selections.EntityStatusSelections.statusFields).build();
        List selectionList = CollectionsKt.listOf(selectionArray);
        // Non-null at both levels: neither the list nor any NodeType element in it may be null.
        CompiledNotNullType listType = new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(NodeType.Companion.type())));
        String listName = StringTable.get(4333);
        // The field takes no argument, so FieldBuilders.withSelections is used here rather than
        // FieldWithArguments.
        selections = app.graphql.selections.FieldBuilders.withSelections(new CompiledField.Builder(listName, listType), selectionList);
    }
}
