package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Compiled fields of a fragment. Their names are hidden strings not known here, so the list is empty;
 * it is read only by a normalized cache, which this client does not use.
 */
public abstract class TitledEntitySelections {
    public static final List<CompiledSelection> titledEntityFields = CollectionsKt.emptyList();
}
