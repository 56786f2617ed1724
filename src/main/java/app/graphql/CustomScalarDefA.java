/*
 * Holds one Apollo custom scalar descriptor, created once at class initialization from two strings
 * passed through StringDecoder.decode.
 */
package app.graphql;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class CustomScalarDefA {

	public static final CustomScalarDefACompanion Companion = new CustomScalarDefACompanion(null);
	public static final CustomScalarType customScalarType;

	static {
		String decode = StringDecoder.decode("");
		customScalarType = new CustomScalarType(decode, StringDecoder.decode(""));
	}
}
