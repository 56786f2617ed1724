/*
 * Defines one Apollo InterfaceType from a decoded name at class load; ObjectTypeWithTypeSi
 * implements it through InterfaceTypeDefSi.Companion.get().
 */
package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceTypeDefSi {

	public static final InterfaceTypeDefSiCompanion Companion = new InterfaceTypeDefSiCompanion(null);
	public static final InterfaceType interfaceType;

	static {
		String decode = StringDecoder.decode("");
		interfaceType = new InterfaceType.Builder(decode).build();
	}
}
