/*
 * Builds, once at class initialisation, a selection on a field of the SearchResultUnion2 union
 * type, with one argument taken from an operation variable of the same name. A shared non-null
 * string field is always selected under it, and two inline fragments add type-specific parts. One
 * selects a nullable interface field whose children include a fragment applying to any of seven
 * listed types. The other selects a nullable author object whose children include a fragment built
 * from TitleSelections. Child lists are built before the builders that need them.
 */
package app.query;

import app.graphql.AuthorObject;
import app.graphql.AuthorObjectCompanion;
import app.graphql.InterfaceTypeRef;
import app.graphql.SearchResultUnion2;
import app.graphql.StringScalar;
import app.graphql.StringScalarType;
import app.graphql.selections.FieldBuilders;
import app.graphql.selections.FieldWithArguments;
import app.graphql.selections.ItemFragmentSelections;
import app.graphql.selections.TitleSelections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class PairData {
    // Compiled selection set of this query part.
    public static final List selections;

    static {
        CompiledSelection[] itemSelections = new CompiledSelection[2];
        StringScalarType stringScalar = StringScalar.Companion;
        CompiledNotNullType sharedType = new CompiledNotNullType(stringScalar.getType());
        String sharedFieldName = StringTable.string(3);
        itemSelections[0] = new CompiledField.Builder(sharedFieldName, sharedType).build();
        // This possible-types list has seven entries and differs from the type condition. The
        // fragment's children therefore apply whenever the runtime type matches any one of those
        // seven, not only a type equal to the condition name.
        List<String> itemPossibleTypes = CollectionsKt.listOf(new String[]{StringTable.string(141), StringTable.string(142),
                StringTable.string(143), StringTable.string(144), StringTable.string(145),
                StringTable.string(146), StringTable.string(147)});
        String itemTypeCondition = StringTable.string(148);
        // The children come from ItemFragmentSelections.selections, so changes there flow into
        // this query part.
        itemSelections[1] = new CompiledFragment.Builder(itemTypeCondition, itemPossibleTypes).selections(ItemFragmentSelections.selections).build();
        List<CompiledSelection> itemSelectionList = CollectionsKt.listOf(itemSelections);
        // The interface field uses the bare interface type, so it may be null in the response.
        InterfaceType interfaceType = InterfaceTypeRef.Companion.getType();
        String interfaceFieldName = StringTable.string(4297);
        List interfaceField = FieldBuilders.withSelections(new CompiledField.Builder(interfaceFieldName, interfaceType), itemSelectionList);
        // Author selections mirror the item ones: the shared field, then one fragment whose only
        // possible type is its own condition, with children drawn from TitleSelections.
        CompiledSelection[] authorSelections = new CompiledSelection[2];
        CompiledNotNullType authorSharedType = new CompiledNotNullType(stringScalar.getType());
        authorSelections[0] = new CompiledField.Builder(sharedFieldName, authorSharedType).build();
        String titleTypeCondition = StringTable.string(4404);
        List<String> titlePossibleTypes = CollectionsKt.listOf(titleTypeCondition);
        authorSelections[1] = new CompiledFragment.Builder(titleTypeCondition, titlePossibleTypes).selections(TitleSelections.selections).build();
        List<CompiledSelection> authorSelectionList = CollectionsKt.listOf(authorSelections);
        AuthorObjectCompanion authorObject = AuthorObject.Companion;
        ObjectType authorType = authorObject.getType();
        String authorFieldName = StringTable.string(4405);
        List authorField = FieldBuilders.withSelections(new CompiledField.Builder(authorFieldName, authorType), authorSelectionList);
        // Union-level selections are the shared field, then fragments carrying the interface field
        // and the author field, each limited to one possible type.
        CompiledSelection[] resultSelections = new CompiledSelection[3];
        CompiledNotNullType resultSharedType = new CompiledNotNullType(stringScalar.getType());
        resultSelections[0] = new CompiledField.Builder(sharedFieldName, resultSharedType).build();
        String interfaceTypeCondition = StringTable.string(4406);
        List<String> interfacePossibleTypes = CollectionsKt.listOf(interfaceTypeCondition);
        resultSelections[1] = new CompiledFragment.Builder(interfaceTypeCondition, interfacePossibleTypes).selections(interfaceField).build();
        String authorTypeCondition = StringTable.string(4407);
        List<String> authorPossibleTypes = CollectionsKt.listOf(authorTypeCondition);
        resultSelections[2] = new CompiledFragment.Builder(authorTypeCondition, authorPossibleTypes).selections(authorField).build();
        List<CompiledSelection> resultSelectionList = CollectionsKt.listOf(resultSelections);
        UnionType resultType = SearchResultUnion2.Companion.getType();
        String resultFieldName = StringTable.string(4408);
        CompiledField.Builder builder = new CompiledField.Builder(resultFieldName, resultType);
        // One index supplies both the variable and the argument name, so the argument simply
        // forwards that operation variable.
        String variableName = StringTable.string(160);
        CompiledVariable variable = new CompiledVariable(variableName);
        String argumentName = StringTable.string(160);
        selections = FieldWithArguments.withArgument(new CompiledArgument(argumentName, variable, false), builder, resultSelectionList);
    }
}
