/*
 * Defines one Apollo ObjectType with only a decoded name, built once when the class first
 * initializes.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeDefH {

	public static final ObjectTypeDefHCompanion Companion = new ObjectTypeDefHCompanion(null);
	public static final ObjectType objectType;

	static {
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).build();
	}
}
