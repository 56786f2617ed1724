/*
 * Builds, once at class initialisation, a one-field selection: a non-null AccountFields field
 * whose single argument is bound to an operation variable of the same name. Its children are a
 * shared non-null string field plus three inline fragments, each limited to one concrete type. The
 * first fragment selects a string and a secondary-scalar field. The other two each select one
 * non-null string field under the same name. FieldWithArguments.withArgument combines the
 * argument, the builder and the child list into the published list.
 */
package app.query;

import app.graphql.AccountFields;
import app.graphql.SecondaryScalar;
import app.graphql.StringScalar;
import app.graphql.StringScalarType;
import app.graphql.selections.FieldWithArguments;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class NestedItem {
    // Compiled selection set of this query part.
    public static final List selections;

    static {
        // These are the children of the first fragment; both are wrapped as non-null.
        CompiledField[] firstFields = new CompiledField[2];
        StringScalarType stringScalar = StringScalar.Companion;
        CompiledNotNullType firstStringType = new CompiledNotNullType(stringScalar.getType());
        String firstStringName = StringTable.string(160);
        firstFields[0] = new CompiledField.Builder(firstStringName, firstStringType).build();
        CompiledNotNullType firstSecondaryType = new CompiledNotNullType(SecondaryScalar.Companion.getType());
        String firstSecondaryName = StringTable.string(4477);
        firstFields[1] = new CompiledField.Builder(firstSecondaryName, firstSecondaryType).build();
        List<CompiledField> firstFieldList = CollectionsKt.listOf(firstFields);
        // The second and third fragments select a field of identical name and type. Each still
        // gets its own list instance, so the two fragments never share a child list.
        CompiledNotNullType secondType = new CompiledNotNullType(stringScalar.getType());
        String singleFieldName = StringTable.string(150);
        List<CompiledField> secondFieldList = CollectionsKt.listOf(new CompiledField.Builder(singleFieldName, secondType).build());
        CompiledNotNullType thirdType = new CompiledNotNullType(stringScalar.getType());
        List<CompiledField> thirdFieldList = CollectionsKt.listOf(new CompiledField.Builder(singleFieldName, thirdType).build());
        // The shared field comes first, followed by the three fragments. This array order is the
        // order the selections appear in the compiled tree.
        CompiledSelection[] accountSelections = new CompiledSelection[4];
        CompiledNotNullType sharedType = new CompiledNotNullType(stringScalar.getType());
        String sharedFieldName = StringTable.string(3);
        accountSelections[0] = new CompiledField.Builder(sharedFieldName, sharedType).build();
        String firstTypeCondition = StringTable.string(4478);
        List<String> firstPossibleTypes = CollectionsKt.listOf(firstTypeCondition);
        accountSelections[1] = new CompiledFragment.Builder(firstTypeCondition, firstPossibleTypes).selections(firstFieldList).build();
        String secondTypeCondition = StringTable.string(4479);
        List<String> secondPossibleTypes = CollectionsKt.listOf(secondTypeCondition);
        accountSelections[2] = new CompiledFragment.Builder(secondTypeCondition, secondPossibleTypes).selections(secondFieldList).build();
        String thirdTypeCondition = StringTable.string(4480);
        List<String> thirdPossibleTypes = CollectionsKt.listOf(thirdTypeCondition);
        accountSelections[3] = new CompiledFragment.Builder(thirdTypeCondition, thirdPossibleTypes).selections(thirdFieldList).build();
        List<CompiledSelection> accountSelectionList = CollectionsKt.listOf(accountSelections);
        CompiledNotNullType accountType = new CompiledNotNullType(AccountFields.Companion.getType());
        String accountFieldName = StringTable.string(4481);
        CompiledField.Builder builder = new CompiledField.Builder(accountFieldName, accountType);
        // Variable and argument names are read from the same index, so the argument passes through
        // the operation variable of that name unchanged.
        String variableName = StringTable.string(4482);
        CompiledVariable variable = new CompiledVariable(variableName);
        String argumentName = StringTable.string(4482);
        // withArgument receives the argument, the still-unbuilt field builder and the child list.
        // The list it returns becomes selections.
        selections = FieldWithArguments.withArgument(new CompiledArgument(argumentName, variable, false), builder, accountSelectionList);
    }
}
