/*
 * Completes a CompiledField.Builder with one argument and its sub-selections, builds it and
 * returns a one-element list. withArgument, build and buildList only delegate to withArguments, so
 * any of the four names gives the same field for the same inputs.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Finishes a field builder with one argument and its sub-selections and hands it back as a one-field
 * selection list.
 */
public final class FieldWithArguments {
    /**
     * Not instantiable, because every member is static.
     */
    private FieldWithArguments() {
    }

    public static List<CompiledSelection> withArguments(CompiledArgument argument, CompiledField.Builder builder, List<? extends CompiledSelection> selections) {
        // The lone argument is wrapped in its own list before it is set, then the selections are
        // set, then the field is built; for example, one argument and two sub-selections yield a
        // list holding one field with one argument and two children.
        return CollectionsKt.listOf(builder.arguments(CollectionsKt.listOf(argument)).selections(selections).build());
    }

    public static List<CompiledSelection> withArgument(CompiledArgument argument, CompiledField.Builder builder, List<? extends CompiledSelection> selections) {
        return withArguments(argument, builder, selections);
    }

    public static List<CompiledSelection> build(CompiledArgument argument, CompiledField.Builder builder, List<? extends CompiledSelection> selections) {
        return withArguments(argument, builder, selections);
    }

    public static List<CompiledSelection> buildList(CompiledArgument argument, CompiledField.Builder builder, List<? extends CompiledSelection> selections) {
        return withArguments(argument, builder, selections);
    }
}
