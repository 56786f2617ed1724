/*
 * Exposes one Apollo custom scalar descriptor, built at class load from two decoded strings,
 * alongside a StringScalarType companion instance.
 */
package app.graphql;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class CustomScalarDefSOne {

	public static final StringScalarType Companion = new StringScalarType(null);
	public static final CustomScalarType customScalarType;

	static {
		String decode = StringDecoder.decode("");
		customScalarType = new CustomScalarType(decode, StringDecoder.decode(""));
	}
}
