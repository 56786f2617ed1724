/*
 * Builds one Apollo ObjectType implementing four interfaces, Nc, Fd, Hd and Yl, under a decoded
 * name at class initialization.
 */
package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeWithInterfacesFour {

	public static final ObjectTypeWithInterfacesFourCompanion Companion = new ObjectTypeWithInterfacesFourCompanion(null);
	public static final ObjectType objectType;

	static {
		// Each Companion access initializes its interface class in turn, left to right; the
		// resulting list keeps this same order.
		List<InterfaceType> listOf = CollectionsKt.listOf(new InterfaceType[]{InterfaceTypeDefNc.Companion.get(), InterfaceTypeDefFd.Companion.get(), InterfaceTypeDefHd.Companion.get(), InterfaceTypeDefYl.Companion.get()});
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
	}
}
