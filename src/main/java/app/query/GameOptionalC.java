/*
 * Builds, once at class initialisation, the selection for one field of the NullableDataValue union
 * type, which takes two arguments bound to operation variables. A shared non-null string field is
 * always selected under it. Two inline fragments add type-specific fields. One wraps a non-null
 * comment object whose own selections reuse ItemListSelections. The other selects an enum field
 * with a constant argument, a nullable interface field and the shared field again. Child lists are
 * built before the builders that consume them, so statement order must keep that dependency.
 */
package app.query;

import app.graphql.AlphaEnumValue;
import app.graphql.CommentObject;
import app.graphql.InterfaceTypeRef;
import app.graphql.NullableDataValue;
import app.graphql.StringScalar;
import app.graphql.StringScalarType;
import app.graphql.selections.FieldBuilders;
import app.graphql.selections.ItemListSelections;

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

public abstract class GameOptionalC {
    // Compiled selection set of this query part.
    public static final List selections;

    static {
        // Selections on the comment object are the shared non-null string field, then an inline
        // fragment. That fragment's possible-types list holds only its own type condition, so it
        // applies to that one concrete type.
        CompiledSelection[] commentSelections = new CompiledSelection[2];
        StringScalarType stringScalar = StringScalar.Companion;
        CompiledNotNullType sharedType = new CompiledNotNullType(stringScalar.getType());
        String sharedFieldName = StringTable.string(3);
        commentSelections[0] = new CompiledField.Builder(sharedFieldName, sharedType).build();
        String itemTypeCondition = StringTable.string(4385);
        List<String> itemPossibleTypes = CollectionsKt.listOf(itemTypeCondition);
        // The fragment takes its children from ItemListSelections.selections instead of building
        // them here, so edits there change this query part too.
        commentSelections[1] = new CompiledFragment.Builder(itemTypeCondition, itemPossibleTypes).selections(ItemListSelections.selections).build();
        List<CompiledSelection> commentSelectionList = CollectionsKt.listOf(commentSelections);
        CompiledNotNullType commentType = new CompiledNotNullType(CommentObject.Companion.getType());
        String commentFieldName = StringTable.string(2992);
        // FieldBuilders.withSelections receives the unbuilt comment builder and its child list.
        // The list it returns is used below as the comment fragment's selections.
        List commentField = FieldBuilders.withSelections(new CompiledField.Builder(commentFieldName, commentType), commentSelectionList);
        CustomScalarType interfaceValueType = stringScalar.getType();
        String interfaceValueName = StringTable.string(3177);
        List<CompiledField> interfaceFieldList = CollectionsKt.listOf(new CompiledField.Builder(interfaceValueName, interfaceValueType).build());
        CompiledField[] detailFields = new CompiledField[3];
        CompiledNotNullType enumType = new CompiledNotNullType(AlphaEnumValue.Companion.getType());
        String enumFieldName = StringTable.string(1550);
        CompiledField.Builder enumBuilder = new CompiledField.Builder(enumFieldName, enumType);
        // The enum field gets the literal TRUE as its argument rather than a variable. Its value
        // is therefore fixed in the compiled selection and not supplied when the query runs.
        Boolean flag = Boolean.TRUE;
        String flagArgumentName = StringTable.string(4471);
        detailFields[0] = enumBuilder.arguments(CollectionsKt.listOf(new CompiledArgument(flagArgumentName, flag, false))).build();
        InterfaceType interfaceType = InterfaceTypeRef.Companion.getType();
        String interfaceFieldName = StringTable.string(150);
        detailFields[1] = new CompiledField.Builder(interfaceFieldName, interfaceType).selections(interfaceFieldList).build();
        // The shared field is repeated inside the detail fragment with the same name and non-null
        // string type as at the union level, using a fresh type wrapper.
        CompiledNotNullType detailSharedType = new CompiledNotNullType(stringScalar.getType());
        detailFields[2] = new CompiledField.Builder(sharedFieldName, detailSharedType).build();
        List<CompiledField> detailFieldList = CollectionsKt.listOf(detailFields);
        // Union-level selections are the shared field first, then the comment fragment and the
        // detail fragment, each limited to a single possible type.
        CompiledSelection[] resultSelections = new CompiledSelection[3];
        CompiledNotNullType resultSharedType = new CompiledNotNullType(stringScalar.getType());
        resultSelections[0] = new CompiledField.Builder(sharedFieldName, resultSharedType).build();
        String commentTypeCondition = StringTable.string(4472);
        List<String> commentPossibleTypes = CollectionsKt.listOf(commentTypeCondition);
        resultSelections[1] = new CompiledFragment.Builder(commentTypeCondition, commentPossibleTypes).selections(commentField).build();
        String detailTypeCondition = StringTable.string(4473);
        List<String> detailPossibleTypes = CollectionsKt.listOf(detailTypeCondition);
        resultSelections[2] = new CompiledFragment.Builder(detailTypeCondition, detailPossibleTypes).selections(detailFieldList).build();
        List<CompiledSelection> resultSelectionList = CollectionsKt.listOf(resultSelections);
        UnionType resultType = NullableDataValue.Companion.getType();
        String resultFieldName = StringTable.string(4474);
        CompiledField.Builder builder = new CompiledField.Builder(resultFieldName, resultType);
        CompiledArgument[] arguments = new CompiledArgument[2];
        // Each argument name is read from the same StringTable index as its variable, so an
        // argument and its variable carry one name. Apollo resolves the value from the operation's
        // variables at execution.
        String firstVariableName = StringTable.string(4475);
        CompiledVariable firstVariable = new CompiledVariable(firstVariableName);
        String firstArgumentName = StringTable.string(4475);
        arguments[0] = new CompiledArgument(firstArgumentName, firstVariable, false);
        String secondVariableName = StringTable.string(4476);
        CompiledVariable secondVariable = new CompiledVariable(secondVariableName);
        String secondArgumentName = StringTable.string(4476);
        arguments[1] = new CompiledArgument(secondArgumentName, secondVariable, false);
        // The union field is built with both arguments and the three union-level selections, then
        // published as a one-element list.
        selections = CollectionsKt.listOf(builder.arguments(CollectionsKt.listOf(arguments)).selections(resultSelectionList).build());
    }
}
