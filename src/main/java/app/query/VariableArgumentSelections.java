/*
 * Builds, once at class initialization, a one-element list holding a non-null string field that
 * takes one argument read from an operation variable and has no child selections.
 */
package app.query;

import app.graphql.StringScalar;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledVariable;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class VariableArgumentSelections {
    public static final List<CompiledSelection> selections;

    static {
        CompiledNotNullType type = new CompiledNotNullType(StringScalar.Companion.type());
        String fieldName = StringTable.get(4315);
        CompiledField.Builder builder = new CompiledField.Builder(fieldName, type);
        String varName = StringTable.get(4316);
        CompiledVariable variable = new CompiledVariable(varName);
        String argName = StringTable.get(3762);
        // The field is built directly with builder.arguments rather than through
        // FieldWithArguments. The argument name (3762) and the variable name (4316) come from
        // different entries.
        selections = CollectionsKt.listOf(builder.arguments(CollectionsKt.listOf(new CompiledArgument(argName, variable, false))).build());
    }
}
