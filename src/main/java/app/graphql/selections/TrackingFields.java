/*
 * Builds the compiled selection that SectionsPage applies to its twelve page types. It covers
 * identity and version fields, a session ID, and a trackingInfo object whose selection names a
 * request ID and, for one type only, two more IDs. The private lists come first so that the public
 * list can reference them during static initialization.
 */
package app.graphql.selections;

import app.graphql.IdScalarType;
import app.graphql.PageScalarType;
import app.graphql.StringScalarType;
import app.graphql.TrackingInfoType;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

/**
 * Compiled GraphQL selection set for a page with its tracking info.
 */
public abstract class TrackingFields {
    /**
     * Two nullable IDs, at entries 62 and 77, which are selected only when trackingInfo is of the
     * type at entry 78.
     */
    private static final List trackingFields_1 = CollectionsKt.listOf(
        new CompiledField.Builder(StringTable.get(62), IdScalarType.Companion.type()).build(),
        new CompiledField.Builder(StringTable.get(77), IdScalarType.Companion.type()).build()
    );

    /**
     * trackingInfo's selection: the leading non-null string, a non-null requestId, and the
     * entry-78 fragment. Objects of any other type get just the first two fields.
     */
    private static final List trackingFields_2 = CollectionsKt.listOf(
        new CompiledField.Builder(StringTable.get(3), new CompiledNotNullType(StringScalarType.Companion.type())).build(),
        new CompiledField.Builder("requestId", new CompiledNotNullType(IdScalarType.Companion.type())).build(),
        new CompiledFragment.Builder(StringTable.get(78), CollectionsKt.listOf(StringTable.get(78))).selections(TrackingFields.trackingFields_1).build()
    );

    /**
     * The first field is requested under entry 79 but aliased to entry 80, so response data
     * carries it under the alias name rather than the field name.
     */
    public static final List trackingFields = CollectionsKt.listOf(
        new CompiledField.Builder(StringTable.get(79), PageScalarType.Companion.type()).alias(StringTable.get(80)).build(),
        new CompiledField.Builder(StringTable.get(7), new CompiledNotNullType(IdScalarType.Companion.type())).build(),
        new CompiledField.Builder("version", StringScalarType.Companion.type()).build(),
        new CompiledField.Builder("sessionId", IdScalarType.Companion.type()).build(),
        new CompiledField.Builder(StringTable.get(9), StringScalarType.Companion.type()).build(),
        new CompiledField.Builder("trackingInfo", TrackingInfoType.INSTANCE.type()).selections(TrackingFields.trackingFields_2).build()
    );
}
