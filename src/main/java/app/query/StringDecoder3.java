/*
 * Builds, once at class initialisation, a selection on a field of the ResultUnion2 union type,
 * with one argument bound to an operation variable of the same name. A shared non-null string
 * field is always selected beneath it, plus four inline fragments, each limited to one concrete
 * type. One fragment selects a nullable user object. The other three select a nullable author
 * object through identical nested selections that end in a TitleSelections fragment. Each author
 * fragment builds its own copy of these nested lists, while the TitleSelections list is read once
 * and shared by all three.
 */
package app.query;

import app.graphql.AuthorObject;
import app.graphql.AuthorObjectCompanion;
import app.graphql.ResultUnion2;
import app.graphql.StringScalar;
import app.graphql.StringScalarType;
import app.graphql.UserObject;
import app.graphql.selections.FieldBuilders;
import app.graphql.selections.TitleSelections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class StringDecoder3 {
    // Compiled selection set of this query part.
    public static final List selections;

    static {
        // The user object's children are the non-null shared field and a nullable string field.
        CompiledField[] userFields = new CompiledField[2];
        StringScalarType stringScalar = StringScalar.Companion;
        CompiledNotNullType sharedType = new CompiledNotNullType(stringScalar.getType());
        String sharedFieldName = StringTable.string(3);
        userFields[0] = new CompiledField.Builder(sharedFieldName, sharedType).build();
        CustomScalarType optionalType = stringScalar.getType();
        String optionalFieldName = StringTable.string(159);
        userFields[1] = new CompiledField.Builder(optionalFieldName, optionalType).build();
        List<CompiledField> userFieldList = CollectionsKt.listOf(userFields);
        ObjectType userType = UserObject.Companion.getType();
        String userFieldName = StringTable.string(160);
        // The user field uses the bare object type, so it may be null. The list returned here
        // becomes the user fragment's selections below.
        List userField = FieldBuilders.withSelections(new CompiledField.Builder(userFieldName, userType), userFieldList);
        // This is the first of three equal two-entry title lists: the shared field, then a
        // fragment whose only possible type is the title condition.
        CompiledSelection[] firstTitleSelections = new CompiledSelection[2];
        CompiledNotNullType firstTitleSharedType = new CompiledNotNullType(stringScalar.getType());
        firstTitleSelections[0] = new CompiledField.Builder(sharedFieldName, firstTitleSharedType).build();
        String titleTypeCondition = StringTable.string(4404);
        List<String> firstTitlePossibleTypes = CollectionsKt.listOf(titleTypeCondition);
        CompiledFragment.Builder titleBuilder = new CompiledFragment.Builder(titleTypeCondition, firstTitlePossibleTypes);
        // TitleSelections.selections is read once into a local and handed to all three title
        // fragments. All three therefore hold the same list object, and any change to
        // TitleSelections reaches every one.
        List titleSelections = TitleSelections.selections;
        firstTitleSelections[1] = titleBuilder.selections(titleSelections).build();
        List<CompiledSelection> firstTitleSelectionList = CollectionsKt.listOf(firstTitleSelections);
        // Author-level children are the shared field, then a nullable author field carrying the
        // first title list. The second and third author blocks below repeat this exactly, with
        // their own lists.
        CompiledField[] firstAuthorFields = new CompiledField[2];
        CompiledNotNullType firstAuthorSharedType = new CompiledNotNullType(stringScalar.getType());
        firstAuthorFields[0] = new CompiledField.Builder(sharedFieldName, firstAuthorSharedType).build();
        AuthorObjectCompanion authorObject = AuthorObject.Companion;
        ObjectType firstAuthorType = authorObject.getType();
        String authorFieldName = StringTable.string(4405);
        firstAuthorFields[1] = new CompiledField.Builder(authorFieldName, firstAuthorType).selections(firstTitleSelectionList).build();
        List<CompiledField> firstAuthorFieldList = CollectionsKt.listOf(firstAuthorFields);
        // This list is rebuilt rather than reused, so each author field owns a distinct title list
        // with the same content as the first.
        CompiledSelection[] secondTitleSelections = new CompiledSelection[2];
        CompiledNotNullType secondTitleSharedType = new CompiledNotNullType(stringScalar.getType());
        secondTitleSelections[0] = new CompiledField.Builder(sharedFieldName, secondTitleSharedType).build();
        List<String> secondTitlePossibleTypes = CollectionsKt.listOf(titleTypeCondition);
        secondTitleSelections[1] = new CompiledFragment.Builder(titleTypeCondition, secondTitlePossibleTypes).selections(titleSelections).build();
        List<CompiledSelection> secondTitleSelectionList = CollectionsKt.listOf(secondTitleSelections);
        CompiledField[] secondAuthorFields = new CompiledField[2];
        CompiledNotNullType secondAuthorSharedType = new CompiledNotNullType(stringScalar.getType());
        secondAuthorFields[0] = new CompiledField.Builder(sharedFieldName, secondAuthorSharedType).build();
        ObjectType secondAuthorType = authorObject.getType();
        secondAuthorFields[1] = new CompiledField.Builder(authorFieldName, secondAuthorType).selections(secondTitleSelectionList).build();
        List<CompiledField> secondAuthorFieldList = CollectionsKt.listOf(secondAuthorFields);
        CompiledSelection[] thirdTitleSelections = new CompiledSelection[2];
        CompiledNotNullType thirdTitleSharedType = new CompiledNotNullType(stringScalar.getType());
        thirdTitleSelections[0] = new CompiledField.Builder(sharedFieldName, thirdTitleSharedType).build();
        List<String> thirdTitlePossibleTypes = CollectionsKt.listOf(titleTypeCondition);
        thirdTitleSelections[1] = new CompiledFragment.Builder(titleTypeCondition, thirdTitlePossibleTypes).selections(titleSelections).build();
        List<CompiledSelection> thirdTitleSelectionList = CollectionsKt.listOf(thirdTitleSelections);
        CompiledField[] thirdAuthorFields = new CompiledField[2];
        CompiledNotNullType thirdAuthorSharedType = new CompiledNotNullType(stringScalar.getType());
        thirdAuthorFields[0] = new CompiledField.Builder(sharedFieldName, thirdAuthorSharedType).build();
        ObjectType thirdAuthorType = authorObject.getType();
        thirdAuthorFields[1] = new CompiledField.Builder(authorFieldName, thirdAuthorType).selections(thirdTitleSelectionList).build();
        List<CompiledField> thirdAuthorFieldList = CollectionsKt.listOf(thirdAuthorFields);
        // There are five union-level selections: the shared field, the user fragment, then three
        // author fragments. The author fragments carry the same shape under three different type
        // conditions.
        CompiledSelection[] resultSelections = new CompiledSelection[5];
        CompiledNotNullType resultSharedType = new CompiledNotNullType(stringScalar.getType());
        resultSelections[0] = new CompiledField.Builder(sharedFieldName, resultSharedType).build();
        String userTypeCondition = StringTable.string(4411);
        List<String> userPossibleTypes = CollectionsKt.listOf(userTypeCondition);
        resultSelections[1] = new CompiledFragment.Builder(userTypeCondition, userPossibleTypes).selections(userField).build();
        String firstTypeCondition = StringTable.string(4412);
        List<String> firstPossibleTypes = CollectionsKt.listOf(firstTypeCondition);
        resultSelections[2] = new CompiledFragment.Builder(firstTypeCondition, firstPossibleTypes).selections(firstAuthorFieldList).build();
        String secondTypeCondition = StringTable.string(4413);
        List<String> secondPossibleTypes = CollectionsKt.listOf(secondTypeCondition);
        resultSelections[3] = new CompiledFragment.Builder(secondTypeCondition, secondPossibleTypes).selections(secondAuthorFieldList).build();
        // Index 4407 also serves as the author type condition in PairData.
        String thirdTypeCondition = StringTable.string(4407);
        List<String> thirdPossibleTypes = CollectionsKt.listOf(thirdTypeCondition);
        resultSelections[4] = new CompiledFragment.Builder(thirdTypeCondition, thirdPossibleTypes).selections(thirdAuthorFieldList).build();
        List<CompiledSelection> resultSelectionList = CollectionsKt.listOf(resultSelections);
        UnionType resultType = ResultUnion2.Companion.getType();
        String resultFieldName = StringTable.string(4414);
        CompiledField.Builder builder = new CompiledField.Builder(resultFieldName, resultType);
        // The variable reuses userFieldName, read from index 160, and the argument name is read
        // from index 160 again. The user field, the variable and the argument therefore all share
        // one name.
        CompiledVariable variable = new CompiledVariable(userFieldName);
        String argumentName = StringTable.string(160);
        // The union field, with its one argument and five selections, is published as a
        // one-element list.
        selections = CollectionsKt.listOf(builder.arguments(CollectionsKt.listOf(new CompiledArgument(argumentName, variable, false))).selections(resultSelectionList).build());
    }
}
