/*
 * Defines one Apollo ObjectType carrying just a decoded name, no interfaces, created a single time
 * at class initialization.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeDefFourTwo {

	public static final ObjectTypeDefFourTwoCompanion Companion = new ObjectTypeDefFourTwoCompanion(null);
	public static final ObjectType objectType;

	static {
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).build();
	}
}
