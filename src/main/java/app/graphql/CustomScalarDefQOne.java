/*
 * Builds one shared Apollo CustomScalarType when the class initializes, taking its schema name and
 * mapped class name from StringDecoder.decode.
 */
package app.graphql;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class CustomScalarDefQOne {

	public static final CustomScalarDefQOneCompanion Companion = new CustomScalarDefQOneCompanion(null);
	public static final CustomScalarType customScalarType;

	static {
		String decode = StringDecoder.decode("");
		customScalarType = new CustomScalarType(decode, StringDecoder.decode(""));
	}
}
