/*
 * Defines one Apollo InterfaceType with a decoded name; many object types in this package
 * implement it through InterfaceTypeDefRb.Companion.get().
 */
package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceTypeDefRb {

	public static final InterfaceTypeDefRbCompanion Companion = new InterfaceTypeDefRbCompanion(null);
	public static final InterfaceType interfaceType;

	static {
		String decode = StringDecoder.decode("");
		interfaceType = new InterfaceType.Builder(decode).build();
	}
}
