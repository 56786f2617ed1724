/*
 * Builds, once at class initialization, the selection for a SearchUnion field with one argument
 * fed by an operation variable. The union selects its id and two fragments: one selects a non-null
 * string field, and the other a nullable ChildEntity enum field. The fragment field lists are
 * built first so the union selections can reference them.
 */
package app.query;

import app.graphql.selections.FieldWithArguments;
import app.graphql.ChildEntity;
import app.graphql.SearchUnion;
import app.graphql.StringScalarType;
import app.graphql.StringScalar;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.EnumType;
import com.apollographql.apollo3.api.UnionType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class UnionSearchSelections {
    public static final List<CompiledSelection> selections;

    static {
        StringScalarType stringScalar = StringScalar.Companion;
        CompiledNotNullType idType = new CompiledNotNullType(stringScalar.type());
        // Index 4317 serves three roles: the name of the first fragment's string field, the
        // variable name and the argument name.
        String idName = StringTable.get(4317);
        List idFields = CollectionsKt.listOf(new CompiledField.Builder(idName, idType).build());
        EnumType enumType = ChildEntity.Companion.type();
        String enumName = StringTable.get(168);
        // The enum field is nullable, unlike the string field in the other fragment.
        List enumFields = CollectionsKt.listOf(new CompiledField.Builder(enumName, enumType).build());
        CompiledSelection[] selectionArray = new CompiledSelection[3];
        CompiledNotNullType idType2 = new CompiledNotNullType(stringScalar.type());
        // The union's own id uses index 3, a different name from the fragment's 4317 field.
        String idName2 = StringTable.get(3);
        selectionArray[0] = new CompiledField.Builder(idName2, idType2).build();
        String idFragmentName = StringTable.get(4318);
        List idFragmentTypes = CollectionsKt.listOf(idFragmentName);
        selectionArray[1] = new CompiledFragment.Builder(idFragmentName, idFragmentTypes).selections(idFields).build();
        String enumFragmentName = StringTable.get(4319);
        List enumFragmentTypes = CollectionsKt.listOf(enumFragmentName);
        selectionArray[2] = new CompiledFragment.Builder(enumFragmentName, enumFragmentTypes).selections(enumFields).build();
        List selectionList = CollectionsKt.listOf(selectionArray);
        UnionType unionType = SearchUnion.Companion.type();
        String unionName = StringTable.get(4320);
        CompiledField.Builder unionBuilder = new CompiledField.Builder(unionName, unionType);
        // The variable reuses idName rather than a new lookup, so renaming the fragment field
        // would also rename the variable the argument reads.
        CompiledVariable idVariable = new CompiledVariable(idName);
        String argName = StringTable.get(4317);
        selections = app.graphql.selections.FieldWithArguments.withArguments(new CompiledArgument(argName, idVariable, false), unionBuilder, selectionList);
    }
}
