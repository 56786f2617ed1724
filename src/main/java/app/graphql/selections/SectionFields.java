/*
 * Describes the compiled selection for a section object: fixed scalar fields, two nested object
 * fields with their own sub-selections, and five inline fragments that hand each concrete section
 * type to a selection list held by another class. TrackFields applies this list under a fragment
 * whose possible types are exactly those five type names, so each branch here can match. Reading
 * another class's static list makes that class initialize first, so the referenced lists are built
 * before this one.
 */
package app.graphql.selections;

import app.graphql.IdScalarType;
import app.graphql.IntScalarType;
import app.graphql.ObjectTypeHolder;
import app.graphql.SectionTreatmentType;
import app.graphql.StringScalarType;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

/**
 * Compiled GraphQL selection set for a section.
 */
public abstract class SectionFields {
    /**
     * Sub-selection of the nullable object field at entry 8: a nullable Int trackId and the
     * nullable string at entry 2.
     */
    private static final List sectionFields_1 = CollectionsKt.listOf(
        new CompiledField.Builder("trackId", IntScalarType.Companion.type()).build(),
        new CompiledField.Builder(StringTable.get(2), StringScalarType.Companion.type()).build()
    );

    /**
     * Sub-selection of sectionTreatment: a leading non-null string, then one fragment per
     * treatment type at entries 4, 5 and 6, each borrowing a list from another class. Only the
     * fragment whose type name matches the returned object applies.
     */
    private static final List sectionFields_2 = CollectionsKt.listOf(
        new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(StringScalarType.Companion.type())).build(),
        new CompiledFragment.Builder(StringTable.get(4), CollectionsKt.listOf(StringTable.get(4))).selections(IdOnlySelections.selections).build(),
        new CompiledFragment.Builder(StringTable.get(5), CollectionsKt.listOf(StringTable.get(5))).selections(GradientSelections.fields).build(),
        new CompiledFragment.Builder(StringTable.get(6), CollectionsKt.listOf(StringTable.get(6))).selections(IdSelections.selections).build()
    );

    /**
     * sectionId and the field at entry 7 are marked non-null IDs, while version and the string at
     * entry 9 are nullable. The two private lists above must already be set when this initializer
     * runs, which their earlier position in the text ensures.
     */
    public static final List sectionFields = CollectionsKt.listOf(
        new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(StringScalarType.Companion.type())).build(),
        new CompiledField.Builder(StringTable.get(7), new CompiledNotNullType(IdScalarType.Companion.type())).build(),
        new CompiledField.Builder("sectionId", new CompiledNotNullType(IdScalarType.Companion.type())).build(),
        new CompiledField.Builder("version", StringScalarType.Companion.type()).build(),
        new CompiledField.Builder(StringTable.get(8), ObjectTypeHolder.INSTANCE.type()).selections(SectionFields.sectionFields_1).build(),
        new CompiledField.Builder(StringTable.get(9), StringScalarType.Companion.type()).build(),
        new CompiledField.Builder("sectionTreatment", SectionTreatmentType.INSTANCE.type()).selections(SectionFields.sectionFields_2).build(),
        new CompiledFragment.Builder(StringTable.get(10), CollectionsKt.listOf(StringTable.get(10))).selections(SectionBodySelections.selections).build(),
        new CompiledFragment.Builder(StringTable.get(11), CollectionsKt.listOf(StringTable.get(11))).selections(SectionContentSelections.selections).build(),
        new CompiledFragment.Builder(StringTable.get(12), CollectionsKt.listOf(StringTable.get(12))).selections(SectionDetailSelections.selections).build(),
        new CompiledFragment.Builder(StringTable.get(13), CollectionsKt.listOf(StringTable.get(13))).selections(SectionsFieldSelections.__fields).build(),
        new CompiledFragment.Builder(StringTable.get(14), CollectionsKt.listOf(StringTable.get(14))).selections(SectionQuerySelections.fields).build()
    );
}
