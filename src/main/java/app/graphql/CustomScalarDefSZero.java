/*
 * Creates one Apollo custom scalar descriptor at class load; unlike its siblings, the schema name
 * is first looked up in StringTable and then decoded.
 */
package app.graphql;

import com.apollographql.apollo3.api.CustomScalarType;

import unnamed.StringTable;

public abstract class CustomScalarDefSZero {

	public static final CustomScalarDefSZeroCompanion Companion = new CustomScalarDefSZeroCompanion(null);
	public static final CustomScalarType customScalarType;

	static {
		String decode = StringDecoder.decode(StringTable.getString(4740));
		customScalarType = new CustomScalarType(decode, StringDecoder.decode(""));
	}
}
