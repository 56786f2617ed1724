/*
 * Defines one Apollo InterfaceType, built once at class initialization from a decoded name;
 * ObjectTypeWithInterfacesRbPcWf lists it through InterfaceTypeDefPc.Companion.get().
 */
package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceTypeDefPc {

	public static final InterfaceTypeDefPcCompanion Companion = new InterfaceTypeDefPcCompanion(null);
	public static final InterfaceType interfaceType;

	static {
		String decode = StringDecoder.decode("");
		interfaceType = new InterfaceType.Builder(decode).build();
	}
}
