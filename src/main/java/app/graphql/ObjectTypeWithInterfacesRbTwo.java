/*
 * Builds one Apollo ObjectType implementing two interfaces, Entry and Rb, with a decoded name, at
 * class load.
 */
package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeWithInterfacesRbTwo {

	public static final ObjectTypeWithInterfacesRbTwoCompanion Companion = new ObjectTypeWithInterfacesRbTwoCompanion(null);
	public static final ObjectType objectType;

	static {
		// Entry comes first, then Rb; reading each Companion initializes its class, and the list
		// preserves this order.
		List<InterfaceType> listOf = CollectionsKt.listOf(new InterfaceType[]{Entry.Companion.get(), InterfaceTypeDefRb.Companion.get()});
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
	}
}
