/*
 * Builds one Apollo ObjectType implementing the Rb interface, with its name taken from a
 * StringTable entry and then decoded.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class ObjectTypeWithInterfaceRbQ {

	public static final ObjectTypeWithInterfaceRbQCompanion Companion = new ObjectTypeWithInterfaceRbQCompanion(null);
	public static final ObjectType objectType;

	static {
		// Reading InterfaceTypeDefRb's static Companion forces that class to initialize first, so
		// the interface exists before this type is built.
		List listOf = CollectionsKt.listOf(InterfaceTypeDefRb.Companion.get());
		String decode = StringDecoder.decode(StringTable.getString(4739));
		objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
	}
}
