/*
 * Builds one Apollo ObjectType implementing three interfaces, Rb, Hd and Yl, created once during
 * class initialization.
 */
package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeWithInterfacesRbHdYl {

	public static final ObjectTypeWithInterfacesRbHdYlCompanion Companion = new ObjectTypeWithInterfacesRbHdYlCompanion(null);
	public static final ObjectType objectType;

	static {
		// Interface classes initialize in array order as their Companions are read, and the list
		// keeps that order: Rb, Hd, Yl.
		List<InterfaceType> listOf = CollectionsKt.listOf(new InterfaceType[]{InterfaceTypeDefRb.Companion.get(), InterfaceTypeDefHd.Companion.get(), InterfaceTypeDefYl.Companion.get()});
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
	}
}
