/*
 * Defines one Apollo ObjectType with a decoded name and no interfaces; UnionTypeWithPnE1 uses it
 * as its first union member.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeDefPn {

	public static final ObjectTypeDefPnCompanion Companion = new ObjectTypeDefPnCompanion(null);
	public static final ObjectType objectType;

	static {
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).build();
	}
}
