package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeDefP8 {

	public static final FeatureConfigurationUnavailable Companion = new FeatureConfigurationUnavailable(null);
	public static final ObjectType objectType;

	static {
		String decode = StringDecoder.decode("");
		objectType = new ObjectType.Builder(decode).build();
	}
}
