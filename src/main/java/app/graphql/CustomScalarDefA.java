package app.graphql;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class CustomScalarDefA {

	public static final NodeValueAdapterRef Companion = new NodeValueAdapterRef(null);
	public static final CustomScalarType customScalarType;

	static {
		String decode = StringDecoder.decode("");
		customScalarType = new CustomScalarType(decode, StringDecoder.decode(""));
	}
}
