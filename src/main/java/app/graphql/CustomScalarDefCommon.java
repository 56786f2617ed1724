package app.graphql;

// Schema type holder; its companion hands out the type.
public abstract class CustomScalarDefCommon {
    public static final CustomScalarDefCommonCompanion Companion = CustomScalarDefCommonCompanion.Companion;
}
