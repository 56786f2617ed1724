/*
 * Builds one Apollo ObjectType implementing the Yl interface under a decoded name, assigned once
 * when the class loads.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeWithInterfaceYlQl {

	public static final ObjectTypeWithInterfaceYlQlCompanion Companion = new ObjectTypeWithInterfaceYlQlCompanion(null);
	public static final ObjectType objectType;

	static {
		// The single listed interface is Yl; accessing its Companion runs InterfaceTypeDefYl's
		// initializer before this builder is used.
		List listOf = CollectionsKt.listOf(InterfaceTypeDefYl.Companion.get());
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
	}
}
