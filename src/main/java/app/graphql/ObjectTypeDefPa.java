/*
 * Defines one Apollo ObjectType from a decoded name with no interfaces; the builder runs once when
 * the class initializes.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeDefPa {

	public static final ObjectTypeDefPaCompanion Companion = new ObjectTypeDefPaCompanion(null);
	public static final ObjectType objectType;

	static {
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).build();
	}
}
