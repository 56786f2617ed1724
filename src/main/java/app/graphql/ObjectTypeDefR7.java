/*
 * Defines one Apollo ObjectType with only a decoded name and no interfaces, assigned once in the
 * static initializer.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeDefR7 {

	public static final ObjectTypeDefR7Companion Companion = new ObjectTypeDefR7Companion(null);
	public static final ObjectType objectType;

	static {
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).build();
	}
}
