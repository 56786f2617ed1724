/*
 * Defines one Apollo UnionType whose members are the Pn and OneTwo object types, built once under
 * a decoded name.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UnionTypeWithPnE1 {

	public static final UnionTypeWithPnE1Companion Companion = new UnionTypeWithPnE1Companion(null);
	public static final UnionType unionType;

	static {
		// Reading each Companion initializes ObjectTypeDefPn, then ObjectTypeDefOneTwo; the array
		// order is the member order.
		ObjectType[] types = {ObjectTypeDefPn.Companion.get(), ObjectTypeDefOneTwo.Companion.get()};
		String decode = StringDecoder.decode("");
		unionType = new UnionType(decode, types);
	}
}
