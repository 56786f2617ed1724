/*
 * Builds, once at class initialization, the selection for a nullable list of non-null TagType
 * objects that takes one argument fed from an operation variable. Each element selects two
 * non-null Float fields.
 */
package app.query;

import app.graphql.selections.FieldWithArguments;
import app.graphql.FloatScalarType;
import app.graphql.FloatScalar;
import app.graphql.TagType;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledVariable;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class VariableListSelections {
    public static final List<CompiledSelection> selections;

    static {
        CompiledField[] fieldArray = new CompiledField[2];
        // Both children share the FloatScalar companion, but each gets its own CompiledNotNullType
        // wrapper.
        FloatScalarType floatScalar = FloatScalar.Companion;
        CompiledNotNullType firstType = new CompiledNotNullType(floatScalar.type());
        String firstName = StringTable.get(4327);
        fieldArray[0] = new CompiledField.Builder(firstName, firstType).build();
        CompiledNotNullType secondType = new CompiledNotNullType(floatScalar.type());
        String secondName = StringTable.get(4328);
        fieldArray[1] = new CompiledField.Builder(secondName, secondType).build();
        List fieldList = CollectionsKt.listOf(fieldArray);
        // Only the elements are non-null; the list field itself can come back null.
        CompiledListType listType = new CompiledListType(new CompiledNotNullType(TagType.Companion.type()));
        String listName = StringTable.get(4329);
        CompiledField.Builder listBuilder = new CompiledField.Builder(listName, listType);
        String varName = StringTable.get(4330);
        CompiledVariable varValue = new CompiledVariable(varName);
        // The argument name (4331) and the variable name (4330) are distinct entries, so the field
        // argument reads a differently named variable.
        String argName = StringTable.get(4331);
        selections = app.graphql.selections.FieldWithArguments.withArguments(new CompiledArgument(argName, varValue, false), listBuilder, fieldList);
    }
}
