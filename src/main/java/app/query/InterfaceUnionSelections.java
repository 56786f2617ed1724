/*
 * Builds, once at class initialization, the compiled selection tree for a MediaUnion2 union field
 * with one argument read from an operation variable. The union selects an id and two fragments.
 * The first selects a non-null CommentObject field whose children add a further fragment reusing
 * ItemListSelections.itemFields. The second selects a non-null CommentType field and an interface
 * field that takes its own variable argument. Lists are built from the deepest level up, and the
 * finished tree goes into the static selections list.
 */
package app.query;

import app.graphql.selections.FieldBuilders;
import app.graphql.selections.FieldWithArguments;
import app.graphql.CommentObject;
import app.graphql.CommentType;
import app.graphql.StringScalar;
import app.graphql.InterfaceTypeRef;
import app.graphql.MediaUnion2;
import app.graphql.StringScalarType;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.UnionType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class InterfaceUnionSelections {
    public static final List<CompiledSelection> selections;

    static {
        // Innermost level: the children of the comment object field, which are an id plus a
        // fragment whose fields come from the shared ItemListSelections.itemFields list.
        CompiledSelection[] selectionArray = new CompiledSelection[2];
        StringScalarType stringScalar = StringScalar.Companion;
        CompiledNotNullType idType = new CompiledNotNullType(stringScalar.type());
        String idName = StringTable.get(3);
        selectionArray[0] = new CompiledField.Builder(idName, idType).build();
        String fragmentName = StringTable.get(4385);
        List fragmentTypes = CollectionsKt.listOf(fragmentName);
        // Reading itemFields here triggers ItemListSelections initialization if it has not already
        // run. Any change to that list also changes this tree.
        selectionArray[1] = new CompiledFragment.Builder(fragmentName, fragmentTypes).selections(app.graphql.selections.ItemListSelections.itemFields).build();
        List selectionList = CollectionsKt.listOf(selectionArray);
        CompiledNotNullType commentListType = new CompiledNotNullType(CommentObject.Companion.type());
        String commentListName = StringTable.get(2992);
        // FieldBuilders.withSelections takes the comment field builder and its two children; the
        // list it returns becomes the child list of the first union fragment.
        List commentFields = app.graphql.selections.FieldBuilders.withSelections(new CompiledField.Builder(commentListName, commentListType), selectionList);
        CustomScalarType stringType = stringScalar.type();
        String stringName = StringTable.get(3177);
        CompiledField.Builder stringBuilder = new CompiledField.Builder(stringName, stringType);
        // The string field's argument name and its variable share index 315, so the argument
        // carries the caller's value for that variable.
        String varName = StringTable.get(315);
        CompiledVariable varValue = new CompiledVariable(varName);
        String argName = StringTable.get(315);
        List stringFields = CollectionsKt.listOf(stringBuilder.arguments(CollectionsKt.listOf(new CompiledArgument(argName, varValue,
                false))).build());
        // The second fragment's fields are a non-null CommentType field, then the interface field
        // that nests the argument-bearing string field.
        CompiledField[] fieldArray = new CompiledField[2];
        CompiledNotNullType commentTypeType = new CompiledNotNullType(CommentType.Companion.type());
        String commentTypeName = StringTable.get(1550);
        fieldArray[0] = new CompiledField.Builder(commentTypeName, commentTypeType).build();
        InterfaceType interfaceType = InterfaceTypeRef.Companion.type();
        String interfaceName = StringTable.get(4386);
        fieldArray[1] = new CompiledField.Builder(interfaceName, interfaceType).selections(stringFields).build();
        List fieldList = CollectionsKt.listOf(fieldArray);
        // The union gets three selections: the id, the fragment over commentFields, and the
        // fragment over fieldList. The id reuses idName from the innermost level.
        CompiledSelection[] selectionArray2 = new CompiledSelection[3];
        CompiledNotNullType idType2 = new CompiledNotNullType(stringScalar.type());
        selectionArray2[0] = new CompiledField.Builder(idName, idType2).build();
        String fragmentName2 = StringTable.get(4387);
        List fragmentTypes2 = CollectionsKt.listOf(fragmentName2);
        selectionArray2[1] = new CompiledFragment.Builder(fragmentName2, fragmentTypes2).selections(commentFields).build();
        String fragmentName3 = StringTable.get(4388);
        List fragmentTypes3 = CollectionsKt.listOf(fragmentName3);
        selectionArray2[2] = new CompiledFragment.Builder(fragmentName3, fragmentTypes3).selections(fieldList).build();
        List selectionList2 = CollectionsKt.listOf(selectionArray2);
        UnionType unionType = MediaUnion2.Companion.type();
        String unionName = StringTable.get(4389);
        CompiledField.Builder unionBuilder = new CompiledField.Builder(unionName, unionType);
        // Index 4317 names both the union argument and its variable, the same pairing
        // UnionSearchSelections uses for its own union argument.
        String varName2 = StringTable.get(4317);
        CompiledVariable varValue2 = new CompiledVariable(varName2);
        String argName2 = StringTable.get(4317);
        // The argument, the union builder and the three union selections go to
        // FieldWithArguments.withArguments, whose result is the published list.
        selections = app.graphql.selections.FieldWithArguments.withArguments(new CompiledArgument(argName2, varValue2, false), unionBuilder, selectionList2);
    }
}
