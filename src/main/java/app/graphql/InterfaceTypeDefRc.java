/*
 * Defines one Apollo InterfaceType with a decoded name, built at class load; five
 * ObjectTypeWithInterfaceRc classes implement it via Companion.get().
 */
package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceTypeDefRc {

	public static final InterfaceTypeDefRcCompanion Companion = new InterfaceTypeDefRcCompanion(null);
	public static final InterfaceType interfaceType;

	static {
		String decode = StringDecoder.decode("");
		interfaceType = new InterfaceType.Builder(decode).build();
	}
}
