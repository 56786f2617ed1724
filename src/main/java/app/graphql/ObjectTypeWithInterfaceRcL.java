/*
 * Builds one Apollo ObjectType implementing the Rc interface, set once in the static initializer
 * under a decoded name.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeWithInterfaceRcL {

	public static final ObjectTypeWithInterfaceRcLCompanion Companion = new ObjectTypeWithInterfaceRcLCompanion(null);
	public static final ObjectType objectType;

	static {
		// One-element interface list; accessing InterfaceTypeDefRc.Companion ensures that class
		// has initialized before the type is built here.
		List listOf = CollectionsKt.listOf(InterfaceTypeDefRc.Companion.get());
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
	}
}
