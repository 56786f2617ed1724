package app.query;

import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Compiled selection set of an operation's root field. Its field names are hidden strings not known
 * here, so the set is empty; it is read only by a normalized cache, which this client does not use.
 */
public abstract class MergedSelections {
    public static final List<CompiledSelection> selections = CollectionsKt.emptyList();
}
