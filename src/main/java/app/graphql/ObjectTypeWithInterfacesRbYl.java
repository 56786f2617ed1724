/*
 * Builds one Apollo ObjectType implementing the Rb and Yl interfaces, created once during class
 * initialization.
 */
package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeWithInterfacesRbYl {

	public static final ObjectTypeWithInterfacesRbYlCompanion Companion = new ObjectTypeWithInterfacesRbYlCompanion(null);
	public static final ObjectType objectType;

	static {
		// Two interfaces in order, Rb then Yl; each Companion read initializes its class before
		// this list is built.
		List<InterfaceType> listOf = CollectionsKt.listOf(new InterfaceType[]{InterfaceTypeDefRb.Companion.get(), InterfaceTypeDefYl.Companion.get()});
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
	}
}
