/*
 * Describes the compiled selection for an item that has a non-null ID, a non-null string at entry
 * 26, and a nullable field at entry 27 typed by an image interface, whose selection narrows to
 * section data. SectionsPage uses this list for each item in its sections connection.
 */
package app.graphql.selections;

import app.graphql.IdScalarType;
import app.graphql.ImageInterfaceType;
import app.graphql.StringScalarType;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

/**
 * Compiled GraphQL selection set wrapping a section union.
 */
public abstract class TrackFields {
    /**
     * The fragment at entry 25 lists possible types 12, 13, 14, 11 and 10, the same names
     * SectionFields uses as its own fragment conditions. Any of those five objects therefore
     * receives SectionFields.sectionFields and then its type-specific branch there.
     */
    private static final List trackFields_1 = CollectionsKt.listOf(
        new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(StringScalarType.Companion.type())).build(),
        new CompiledFragment.Builder(StringTable.get(25), CollectionsKt.listOf(StringTable.get(12), StringTable.get(13), StringTable.get(14), StringTable.get(11), StringTable.get(10))).selections(SectionFields.sectionFields).build()
    );

    public static final List trackFields = CollectionsKt.listOf(
        new CompiledField.Builder(StringTable.get(7), new CompiledNotNullType(IdScalarType.Companion.type())).build(),
        new CompiledField.Builder(StringTable.get(26), new CompiledNotNullType(StringScalarType.Companion.type())).build(),
        new CompiledField.Builder(StringTable.get(27), ImageInterfaceType.INSTANCE.type()).selections(TrackFields.trackFields_1).build()
    );
}
