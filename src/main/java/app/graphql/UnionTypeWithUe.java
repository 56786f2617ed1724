/*
 * Defines one Apollo UnionType with a single member, the Ue object type, created once at class
 * initialization.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UnionTypeWithUe {

	public static final UnionTypeWithUeCompanion Companion = new UnionTypeWithUeCompanion(null);
	public static final UnionType unionType;

	static {
		// Accessing ObjectTypeDefUe.Companion initializes that class before the one-member array
		// is passed to UnionType.
		ObjectType[] types = {ObjectTypeDefUe.Companion.get()};
		String decode = StringDecoder.decode("");
		unionType = new UnionType(decode, types);
	}
}
