/*
 * Defines one Apollo ObjectType with a decoded name only; the final field is set once by the
 * static initializer.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeDefR6 {

	public static final ObjectTypeDefR6Companion Companion = new ObjectTypeDefR6Companion(null);
	public static final ObjectType objectType;

	static {
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).build();
	}
}
