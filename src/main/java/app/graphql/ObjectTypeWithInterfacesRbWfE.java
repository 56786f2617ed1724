/*
 * Builds one Apollo ObjectType implementing the Rb and Wf interfaces under a decoded name at class
 * load.
 */
package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeWithInterfacesRbWfE {

	public static final ObjectTypeWithInterfacesRbWfECompanion Companion = new ObjectTypeWithInterfacesRbWfECompanion(null);
	public static final ObjectType objectType;

	static {
		// The list holds Rb then Wf, and both interface classes are initialized by these Companion
		// reads beforehand.
		List<InterfaceType> listOf = CollectionsKt.listOf(new InterfaceType[]{InterfaceTypeDefRb.Companion.get(), InterfaceTypeDefWf.Companion.get()});
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
	}
}
