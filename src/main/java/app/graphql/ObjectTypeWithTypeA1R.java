package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Builds one Apollo ObjectType whose single interface is taken from Item.Companion, assigned once
 * at class load.
 */
public abstract class ObjectTypeWithTypeA1R {

	public static final ObjectTypeWithTypeA1RCompanion Companion = new ObjectTypeWithTypeA1RCompanion(null);
	public static final ObjectType objectType;

	static {
		// Reading Item.Companion runs Item's initializer before this type is built; the list has
		// one entry.
		List listOf = CollectionsKt.listOf(Item.Companion.get());
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
	}
}
