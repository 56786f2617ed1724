/*
 * Builds, once at class initialization, the selection set for one field typed by UnionTypeHolder2.
 * That set holds a required entry-3 scalar and two fragments, on 4433 and 4434. Each fragment
 * selects that same scalar plus one more required scalar, entry 150 or entry 168.
 */
package app.query;

import app.graphql.CommonScalarType;
import app.graphql.UnionTypeHolder2;

import app.graphql.selections.FieldBuilders;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class UserSelections2 {
    /**
     * This is assigned only in the static block, and readers share the one list.
     */
    public static final List<CompiledSelection> list;

    static {
        // Both fragment bodies start with the entry-3 scalar, so it is selected at the outer level
        // and again inside whichever fragment applies.
        List<CompiledSelection> listOf = CollectionsKt.listOf(new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(CommonScalarType.INSTANCE.type())).build(), new CompiledField.Builder(StringTable.get(150), new CompiledNotNullType(CommonScalarType.INSTANCE.type())).build());
        List<CompiledSelection> listOf2 = CollectionsKt.listOf(new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(CommonScalarType.INSTANCE.type())).build(), new CompiledField.Builder(StringTable.get(168), new CompiledNotNullType(CommonScalarType.INSTANCE.type())).build());
        list = FieldBuilders.build(new CompiledField.Builder(StringTable.get(4435), UnionTypeHolder2.INSTANCE.type()), CollectionsKt.listOf(new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(CommonScalarType.INSTANCE.type())).build(), new CompiledFragment.Builder(StringTable.get(4433), CollectionsKt.listOf(StringTable.get(4433))).selections(listOf).build(), new CompiledFragment.Builder(StringTable.get(4434), CollectionsKt.listOf(StringTable.get(4434))).selections(listOf2).build()));
    }
}
