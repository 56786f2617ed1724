/*
 * Defines one Apollo ObjectType with a decoded name only; the final field is set once by the
 * static initializer.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeDefPb {

	public static final ObjectTypeDefPbCompanion Companion = new ObjectTypeDefPbCompanion(null);
	public static final ObjectType objectType;

	static {
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).build();
	}
}
