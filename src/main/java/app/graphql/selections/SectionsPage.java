/*
 * Builds the compiled selection for a page that pages through its sections. The top list adds
 * tracking fields through a fragment that covers twelve page types, then a sections connection
 * whose three arguments come from operation variables. The connection selects a total count, a
 * list of items and page info. Each item reaches its data through TrackFields, which in turn uses
 * SectionFields, so initializing this class pulls in that chain.
 */
package app.graphql.selections;

import app.graphql.BooleanTypeHolder;
import app.graphql.IntScalarType;
import app.graphql.ItemType2;
import app.graphql.PageInfoType;
import app.graphql.SectionConnectionType;
import app.graphql.StringScalarType;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledVariable;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

/**
 * Compiled GraphQL selection set for a page with paged sections.
 */
public abstract class SectionsPage {
    /**
     * Per-item selection: the leading non-null string plus a fragment on type entry 28 that reuses
     * TrackFields.trackFields.
     */
    private static final List sectionsPage_1 = CollectionsKt.listOf(
        new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(StringScalarType.Companion.type())).build(),
        new CompiledFragment.Builder(StringTable.get(28), CollectionsKt.listOf(StringTable.get(28))).selections(TrackFields.trackFields).build()
    );

    /**
     * Page-info selection: a nullable startCursor, the nullable string at entry 29, and two
     * non-null Booleans at entries 30 and 31.
     */
    private static final List sectionsPage_2 = CollectionsKt.listOf(
        new CompiledField.Builder("startCursor", StringScalarType.Companion.type()).build(),
        new CompiledField.Builder(StringTable.get(29), StringScalarType.Companion.type()).build(),
        new CompiledField.Builder(StringTable.get(30), new CompiledNotNullType(BooleanTypeHolder.INSTANCE.type())).build(),
        new CompiledField.Builder(StringTable.get(31), new CompiledNotNullType(BooleanTypeHolder.INSTANCE.type())).build()
    );

    /**
     * Connection body: a non-null Int totalCount, a nullable list of non-null items selected by
     * sectionsPage_1, and non-null page info selected by sectionsPage_2. The list itself may be
     * absent, but any list present holds no null items.
     */
    private static final List sectionsPage_3 = CollectionsKt.listOf(
        new CompiledField.Builder("totalCount", new CompiledNotNullType(IntScalarType.Companion.type())).build(),
        new CompiledField.Builder(StringTable.get(32), new CompiledListType(new CompiledNotNullType(ItemType2.INSTANCE.type()))).selections(SectionsPage.sectionsPage_1).build(),
        new CompiledField.Builder(StringTable.get(33), new CompiledNotNullType(PageInfoType.INSTANCE.type())).selections(SectionsPage.sectionsPage_2).build()
    );

    /**
     * The tracking fragment has twelve possible types: seven from StringTable entries 34 to 40 and
     * five literals. TrackingFields therefore applies to any of those types under the single
     * condition at entry 41. The connection arguments read the variables rowCursor, rows and the
     * one named by entry 44, and false on each keeps it out of the cache key.
     */
    public static final List sectionsPage = CollectionsKt.listOf(
        new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(StringScalarType.Companion.type())).build(),
        new CompiledFragment.Builder(StringTable.get(41), CollectionsKt.listOf(StringTable.get(34), StringTable.get(35), StringTable.get(36), StringTable.get(37), StringTable.get(38), StringTable.get(39), StringTable.get(40), "PinotDefaultPostPlayPage", "PinotDefaultPrePlayPage", "PinotDefaultPreQuerySearchPage", "PinotDefaultQuerySearchPage", "PinotPausedPlaybackAdPage")).selections(TrackingFields.trackingFields).build(),
        new CompiledField.Builder("sections", SectionConnectionType.INSTANCE.type()).arguments(CollectionsKt.listOf(
            new CompiledArgument(StringTable.get(42), new CompiledVariable("rowCursor"), false),
            new CompiledArgument(StringTable.get(43), new CompiledVariable("rows"), false),
            new CompiledArgument(StringTable.get(44), new CompiledVariable(StringTable.get(44)), false)
        )).selections(SectionsPage.sectionsPage_3).build()
    );
}
