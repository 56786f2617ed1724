/*
 * Defines one Apollo InterfaceType, built once during class initialization from a decoded name,
 * with nothing else set on the builder.
 */
package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceTypeDefZero {

	public static final InterfaceTypeDefZeroCompanion Companion = new InterfaceTypeDefZeroCompanion(null);
	public static final InterfaceType interfaceType;

	static {
		String decode = StringDecoder.decode("");
		interfaceType = new InterfaceType.Builder(decode).build();
	}
}
