/*
 * Defines one Apollo InterfaceType, created once in the static initializer from a decoded name,
 * with no parent interfaces set on the builder.
 */
package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceTypeDefRo {

	public static final InterfaceTypeDefRoCompanion Companion = new InterfaceTypeDefRoCompanion(null);
	public static final InterfaceType interfaceType;

	static {
		String decode = StringDecoder.decode("");
		interfaceType = new InterfaceType.Builder(decode).build();
	}
}
