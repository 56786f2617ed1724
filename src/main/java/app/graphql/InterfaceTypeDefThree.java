/*
 * Defines one Apollo InterfaceType with a decoded name; ObjectTypeWithInterfacesThree places it
 * second in its interface list via Companion.get().
 */
package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceTypeDefThree {

	public static final InterfaceTypeDefThreeCompanion Companion = new InterfaceTypeDefThreeCompanion(null);
	public static final InterfaceType interfaceType;

	static {
		String decode = StringDecoder.decode("");
		interfaceType = new InterfaceType.Builder(decode).build();
	}
}
