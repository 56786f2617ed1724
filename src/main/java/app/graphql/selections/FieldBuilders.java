/*
 * Completes a CompiledField.Builder with sub-selections, builds the field and returns it as a
 * one-element list. build, buildList and wrap only delegate to withSelections, so all four give
 * the same result for the same inputs.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Finishes a field builder with its sub-selections and hands it back as a one-field selection list.
 */
public final class FieldBuilders {
    /**
     * Private constructor, because only the static members are used.
     */
    private FieldBuilders() {
    }

    public static List<CompiledSelection> withSelections(CompiledField.Builder builder, List<? extends CompiledSelection> selections) {
        // Selections are set on the builder, then build() makes the field, and listOf wraps it in
        // a read-only single-element list; for example, three sub-selections give one field with
        // three children.
        return CollectionsKt.listOf(builder.selections(selections).build());
    }

    public static List<CompiledSelection> build(CompiledField.Builder builder, List<? extends CompiledSelection> selections) {
        return withSelections(builder, selections);
    }

    public static List<CompiledSelection> buildList(CompiledField.Builder builder, List<? extends CompiledSelection> selections) {
        return withSelections(builder, selections);
    }

    public static List<CompiledSelection> wrap(CompiledField.Builder builder, List<? extends CompiledSelection> selections) {
        return withSelections(builder, selections);
    }
}
