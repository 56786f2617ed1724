/*
 * Builds, once when the class is initialised, the compiled Apollo selection tree that the public
 * selections field exposes. The tree is assembled bottom-up. First come the leaf field lists for a
 * profile object, two video objects, an interface object and list items. Then the fields that
 * select them wrap those lists, and finally everything is combined into two top-level fields. Only
 * local variables are involved, but statement order matters: each parent builder needs its child
 * list to exist already.
 */
package app.query;

import app.graphql.InterfaceTypeRef;
import app.graphql.ObjectTypeWithInterface;
import app.graphql.ProfileObject;
import app.graphql.QueryRoot;
import app.graphql.SecondaryScalar;
import app.graphql.SecondaryScalarType;
import app.graphql.StringScalar;
import app.graphql.StringScalarType;
import app.graphql.VideoObject;
import app.graphql.VideoObjectCompanion;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

/**
 * Declared abstract and given only static state, so callers read selections directly and never
 * create an instance.
 */
public abstract class FetchCurrentProfileContinuation {
    // Compiled selection set of this query part.
    public static final List selections;

    static {
        // These are the two leaves of the profile object: a string-scalar field and a
        // secondary-scalar field. Wrapping each in CompiledNotNullType marks it as never null in
        // the response.
        CompiledField[] profileFields = new CompiledField[2];
        StringScalarType stringScalar = StringScalar.Companion;
        CompiledNotNullType profileStringType = new CompiledNotNullType(stringScalar.getType());
        String profileStringName = StringTable.string(4483);
        profileFields[0] = new CompiledField.Builder(profileStringName, profileStringType).build();
        SecondaryScalarType secondaryScalar = SecondaryScalar.Companion;
        CompiledNotNullType profileSecondaryType = new CompiledNotNullType(secondaryScalar.getType());
        String profileSecondaryName = StringTable.string(4484);
        profileFields[1] = new CompiledField.Builder(profileSecondaryName, profileSecondaryType).build();
        List<CompiledField> profileFieldList = CollectionsKt.listOf(profileFields);
        // Three leaves for the first video selection. Unlike the profile leaves, these use the
        // bare scalar types, so any of them may be null.
        CompiledField[] firstVideoFields = new CompiledField[3];
        CustomScalarType firstVideoFirstType = secondaryScalar.getType();
        String videoFirstName = StringTable.string(4485);
        firstVideoFields[0] = new CompiledField.Builder(videoFirstName, firstVideoFirstType).build();
        CustomScalarType firstVideoSecondType = secondaryScalar.getType();
        String videoSecondName = StringTable.string(4486);
        firstVideoFields[1] = new CompiledField.Builder(videoSecondName, firstVideoSecondType).build();
        CustomScalarType firstVideoThirdType = stringScalar.getType();
        String videoThirdName = StringTable.string(4487);
        firstVideoFields[2] = new CompiledField.Builder(videoThirdName, firstVideoThirdType).build();
        List<CompiledField> firstVideoFieldList = CollectionsKt.listOf(firstVideoFields);
        // The second video selection repeats the first one's three names and types in a separate
        // list. The two video fields below therefore get equal but distinct selection sets, and
        // changing one list leaves the other untouched.
        CompiledField[] secondVideoFields = new CompiledField[3];
        CustomScalarType secondVideoFirstType = secondaryScalar.getType();
        secondVideoFields[0] = new CompiledField.Builder(videoFirstName, secondVideoFirstType).build();
        CustomScalarType secondVideoSecondType = secondaryScalar.getType();
        secondVideoFields[1] = new CompiledField.Builder(videoSecondName, secondVideoSecondType).build();
        CustomScalarType secondVideoThirdType = stringScalar.getType();
        secondVideoFields[2] = new CompiledField.Builder(videoThirdName, secondVideoThirdType).build();
        List<CompiledField> secondVideoFieldList = CollectionsKt.listOf(secondVideoFields);
        // The query-root object has four fields: a non-null string, the profile object, and two
        // fields of the same video type under different names, each with its own child list.
        CompiledField[] rootFields = new CompiledField[4];
        CompiledNotNullType rootStringType = new CompiledNotNullType(stringScalar.getType());
        String rootStringName = StringTable.string(4488);
        rootFields[0] = new CompiledField.Builder(rootStringName, rootStringType).build();
        ObjectType profileType = ProfileObject.Companion.getType();
        String profileFieldName = StringTable.string(4489);
        // The profile field itself uses the bare object type and so may be null, even though both
        // of its children are non-null.
        rootFields[1] = new CompiledField.Builder(profileFieldName, profileType).selections(profileFieldList).build();
        VideoObjectCompanion videoObject = VideoObject.Companion;
        ObjectType firstVideoType = videoObject.getType();
        String firstVideoName = StringTable.string(4490);
        rootFields[2] = new CompiledField.Builder(firstVideoName, firstVideoType).selections(firstVideoFieldList).build();
        ObjectType secondVideoType = videoObject.getType();
        String secondVideoName = StringTable.string(1744);
        rootFields[3] = new CompiledField.Builder(secondVideoName, secondVideoType).selections(secondVideoFieldList).build();
        List<CompiledField> rootFieldList = CollectionsKt.listOf(rootFields);
        // A single nullable string field, selected on the interface-typed field of each list item.
        CustomScalarType interfaceValueType = stringScalar.getType();
        String interfaceValueName = StringTable.string(3177);
        List<CompiledField> interfaceFieldList = CollectionsKt.listOf(new CompiledField.Builder(interfaceValueName, interfaceValueType).build());
        // Item fields are one nullable string, one non-null string, and the nullable interface
        // field that carries the one-entry list built just above.
        CompiledField[] itemFields = new CompiledField[3];
        CustomScalarType itemOptionalType = stringScalar.getType();
        String itemOptionalName = StringTable.string(4491);
        itemFields[0] = new CompiledField.Builder(itemOptionalName, itemOptionalType).build();
        CompiledNotNullType itemRequiredType = new CompiledNotNullType(stringScalar.getType());
        String itemRequiredName = StringTable.string(4361);
        itemFields[1] = new CompiledField.Builder(itemRequiredName, itemRequiredType).build();
        InterfaceType interfaceType = InterfaceTypeRef.Companion.getType();
        String interfaceFieldName = StringTable.string(133);
        itemFields[2] = new CompiledField.Builder(interfaceFieldName, interfaceType).selections(interfaceFieldList).build();
        List<CompiledField> itemFieldList = CollectionsKt.listOf(itemFields);
        CompiledField[] topFields = new CompiledField[2];
        ObjectType queryRootType = QueryRoot.Companion.getType();
        String queryRootName = StringTable.string(4492);
        topFields[0] = new CompiledField.Builder(queryRootName, queryRootType).selections(rootFieldList).build();
        // Only the element type is wrapped as non-null, not the list. The whole field may come
        // back null, but a list such as [item, null] breaks the declared type.
        CompiledListType itemListType = new CompiledListType(new CompiledNotNullType(ObjectTypeWithInterface.Companion.getType()));
        String itemListName = StringTable.string(4493);
        topFields[1] = new CompiledField.Builder(itemListName, itemListType).selections(itemFieldList).build();
        // Only these two top-level fields are exposed; every other field is reached through their
        // nested selections.
        selections = CollectionsKt.listOf(topFields);
    }
}
