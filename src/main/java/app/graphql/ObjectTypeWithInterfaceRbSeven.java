/*
 * Builds one Apollo ObjectType that implements only the Rb interface, created once when the class
 * initializes.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeWithInterfaceRbSeven {

	public static final ObjectTypeWithInterfaceRbSevenCompanion Companion = new ObjectTypeWithInterfaceRbSevenCompanion(null);
	public static final ObjectType objectType;

	static {
		// Touching InterfaceTypeDefRb.Companion triggers that class's initialization, so the
		// single-element interface list holds a built interface.
		List listOf = CollectionsKt.listOf(InterfaceTypeDefRb.Companion.get());
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
	}
}
