/*
 * Defines one Apollo ObjectType holding a decoded name and no interfaces, set once at class load.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeDefJ {

	public static final ObjectTypeDefJCompanion Companion = new ObjectTypeDefJCompanion(null);
	public static final ObjectType objectType;

	static {
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).build();
	}
}
