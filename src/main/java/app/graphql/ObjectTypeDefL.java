/*
 * Defines one Apollo ObjectType from a decoded name alone, assigned once in the static
 * initializer.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeDefL {

	public static final ObjectTypeDefLCompanion Companion = new ObjectTypeDefLCompanion(null);
	public static final ObjectType objectType;

	static {
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).build();
	}
}
