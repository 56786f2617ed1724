/*
 * Defines one Apollo ObjectType with only a decoded name and no interfaces, assigned once in the
 * static initializer.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeDefFiveTwo {

	public static final ObjectTypeDefFiveTwoCompanion Companion = new ObjectTypeDefFiveTwoCompanion(null);
	public static final ObjectType objectType;

	static {
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).build();
	}
}
