/*
 * Defines one Apollo ObjectType with a decoded name and no interfaces, created once at class
 * initialization.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeDefM {

	public static final ObjectTypeDefMCompanion Companion = new ObjectTypeDefMCompanion(null);
	public static final ObjectType objectType;

	static {
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).build();
	}
}
