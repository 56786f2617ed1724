/*
 * Builds, once during class initialization, the compiled selection for a non-null object field
 * named by entry 4384. That field takes an argument bound to the variable of the same entry, 69.
 * Its eight children are assembled bottom-up: a nested object of three booleans and a string list,
 * an object of six non-null floats, two enum fields and four booleans. Each nested list must exist
 * before its parent field is built, which fixes the order of the block. The list returned by
 * FieldWithArguments.withArguments is what selections holds.
 */
package app.query;

import app.graphql.BooleanScalarType;
import app.graphql.BooleanTypeHolder;
import app.graphql.CommentObjectType;
import app.graphql.DiscoveryPlayMode;
import app.graphql.FloatScalarType;
import app.graphql.FloatTypeHolder;
import app.graphql.NestedObjectType;
import app.graphql.NgpPlayerResetPreferredLanguage;
import app.graphql.StringTypeHolder;
import app.graphql.TopLevelObjectType;
import app.graphql.selections.FieldWithArguments;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.EnumType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class AppContextHolder {
    /**
     * Assigned once in the static block. The first read of this field runs that block, which
     * consults StringTable and the scalar, enum and object type holders.
     */
    public static final List selections;

    static {
        CompiledField[] nestedFields = new CompiledField[4];
        BooleanScalarType booleanScalar = BooleanTypeHolder.instance;
        // The three boolean fields in the nested group share one scalar instance, and none of them
        // is wrapped in CompiledNotNullType, so each may be null.
        CustomScalarType nestedFirstType = booleanScalar.type();
        String nestedFirstName = StringTable.get(4366);
        nestedFields[0] = new CompiledField.Builder(nestedFirstName, nestedFirstType).build();
        CustomScalarType nestedSecondType = booleanScalar.type();
        String nestedSecondName = StringTable.get(4367);
        nestedFields[1] = new CompiledField.Builder(nestedSecondName, nestedSecondType).build();
        CustomScalarType nestedThirdType = booleanScalar.type();
        String nestedThirdName = StringTable.get(4368);
        nestedFields[2] = new CompiledField.Builder(nestedThirdName, nestedThirdType).build();
        // Neither the string element type nor the list is wrapped in CompiledNotNullType, so both
        // the list and its elements may be null.
        CompiledListType nestedListType = new CompiledListType(StringTypeHolder.Companion.type());
        String nestedListName = StringTable.get(4369);
        nestedFields[3] = new CompiledField.Builder(nestedListName, nestedListType).build();
        List nestedFieldList = CollectionsKt.listOf(nestedFields);
        CompiledField[] commentFields = new CompiledField[6];
        FloatScalarType floatScalar = FloatTypeHolder.Companion;
        // Every one of the six float fields in this group is wrapped in CompiledNotNullType,
        // unlike the booleans in the nested group.
        CompiledNotNullType commentFirstType = new CompiledNotNullType(floatScalar.type());
        String commentFirstName = StringTable.get(4370);
        commentFields[0] = new CompiledField.Builder(commentFirstName, commentFirstType).build();
        CompiledNotNullType commentSecondType = new CompiledNotNullType(floatScalar.type());
        String commentSecondName = StringTable.get(4371);
        commentFields[1] = new CompiledField.Builder(commentSecondName, commentSecondType).build();
        CompiledNotNullType commentThirdType = new CompiledNotNullType(floatScalar.type());
        String commentThirdName = StringTable.get(4372);
        commentFields[2] = new CompiledField.Builder(commentThirdName, commentThirdType).build();
        CompiledNotNullType commentFourthType = new CompiledNotNullType(floatScalar.type());
        String commentFourthName = StringTable.get(4373);
        commentFields[3] = new CompiledField.Builder(commentFourthName, commentFourthType).build();
        CompiledNotNullType commentFifthType = new CompiledNotNullType(floatScalar.type());
        String commentFifthName = StringTable.get(4374);
        commentFields[4] = new CompiledField.Builder(commentFifthName, commentFifthType).build();
        CompiledNotNullType commentSixthType = new CompiledNotNullType(floatScalar.type());
        String commentSixthName = StringTable.get(4375);
        commentFields[5] = new CompiledField.Builder(commentSixthName, commentSixthType).build();
        List commentFieldList = CollectionsKt.listOf(commentFields);
        // The array has eight slots: two object fields with sub-selections, two enums and four
        // booleans. The assignments below must fill every slot, or listOf would receive a null
        // element.
        CompiledField[] topLevelFields = new CompiledField[8];
        ObjectType nestedType = NestedObjectType.Companion.type();
        String nestedFieldName = StringTable.get(4376);
        // An object-typed field carries its own selection list. The nested group is attached here
        // and the float group on the next field.
        topLevelFields[0] = new CompiledField.Builder(nestedFieldName, nestedType).selections(nestedFieldList).build();
        ObjectType commentType = CommentObjectType.instance.type();
        String commentFieldName = StringTable.get(4377);
        topLevelFields[1] = new CompiledField.Builder(commentFieldName, commentType).selections(commentFieldList).build();
        EnumType playModeType = DiscoveryPlayMode.Companion.type();
        String playModeName = StringTable.get(4378);
        // Enum fields are leaves, so they are built without sub-selections.
        topLevelFields[2] = new CompiledField.Builder(playModeName, playModeType).build();
        EnumType languageType = NgpPlayerResetPreferredLanguage.Companion.type();
        String languageName = StringTable.get(4379);
        topLevelFields[3] = new CompiledField.Builder(languageName, languageType).build();
        CustomScalarType fifthType = booleanScalar.type();
        String fifthName = StringTable.get(4380);
        topLevelFields[4] = new CompiledField.Builder(fifthName, fifthType).build();
        CustomScalarType sixthType = booleanScalar.type();
        String sixthName = StringTable.get(4381);
        topLevelFields[5] = new CompiledField.Builder(sixthName, sixthType).build();
        CustomScalarType seventhType = booleanScalar.type();
        String seventhName = StringTable.get(4382);
        topLevelFields[6] = new CompiledField.Builder(seventhName, seventhType).build();
        CustomScalarType eighthType = booleanScalar.type();
        String eighthName = StringTable.get(4383);
        topLevelFields[7] = new CompiledField.Builder(eighthName, eighthType).build();
        List topLevelFieldList = CollectionsKt.listOf(topLevelFields);
        // The top-level field is non-null, while its two object children in slots 0 and 1 are
        // nullable.
        CompiledNotNullType topLevelType = new CompiledNotNullType(TopLevelObjectType.Companion.type());
        String topLevelFieldName = StringTable.get(4384);
        CompiledField.Builder builder = new CompiledField.Builder(topLevelFieldName, topLevelType);
        String variableName = StringTable.get(69);
        CompiledVariable variable = new CompiledVariable(variableName);
        String argumentName = StringTable.get(69);
        // Argument name and variable name are both entry 69, so the operation's variable of that
        // name is passed straight through. False is Apollo's isKey flag.
        selections = FieldWithArguments.withArguments(new CompiledArgument(argumentName, variable, false), builder, topLevelFieldList);
    }
}
