/*
 * Builds one Apollo ObjectType implementing three interfaces, Entry, Three and Rb, created once at
 * class load.
 */
package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeWithInterfacesThree {

	public static final ObjectTypeWithInterfacesThreeCompanion Companion = new ObjectTypeWithInterfacesThreeCompanion(null);
	public static final ObjectType objectType;

	static {
		// Companions are read left to right, initializing Entry, InterfaceTypeDefThree and
		// InterfaceTypeDefRb; the list keeps that order.
		List<InterfaceType> listOf = CollectionsKt.listOf(new InterfaceType[]{Entry.Companion.get(), InterfaceTypeDefThree.Companion.get(), InterfaceTypeDefRb.Companion.get()});
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
	}
}
