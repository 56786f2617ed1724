/*
 * Defines one Apollo ObjectType with a decoded name only; the final field is set once by the
 * static initializer.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeDefQZero {

	public static final ObjectTypeDefQZeroCompanion Companion = new ObjectTypeDefQZeroCompanion(null);
	public static final ObjectType objectType;

	static {
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).build();
	}
}
