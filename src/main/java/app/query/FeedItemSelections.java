/*
 * Builds, once at class initialization, the compiled Apollo selection tree for one root field. The
 * field is a list of non-null ItemType objects and takes one argument bound to an operation
 * variable. Child lists are assembled from the deepest level up, because each
 * CompiledField.Builder or CompiledFragment.Builder needs its finished child list before build().
 * The finished tree is published in the static selections list and shared by every caller.
 */
package app.query;

import app.graphql.selections.FieldWithArguments;
import app.graphql.AuthorType;
import app.graphql.DateScalar;
import app.graphql.StringScalar;
import app.graphql.DateScalarType;
import app.graphql.InterfaceTypeHolder;
import app.graphql.InterfaceTypeRef;
import app.graphql.LinkObjectType2;
import app.graphql.StringScalarType;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class FeedItemSelections {
    /**
     * Assigned exactly once in the static block below, to the list returned by
     * FieldWithArguments.withArguments for the root field.
     */
    public static final List<CompiledSelection> selections;

    static {
        // One StringScalar companion supplies every string type in this tree; each non-null use
        // wraps a fresh CompiledNotNullType around its type().
        StringScalarType stringScalar = StringScalar.Companion;
        CustomScalarType stringType = stringScalar.type();
        String innerName = StringTable.get(159);
        // Deepest level first: a single nullable string field, which becomes the only child of the
        // author object field below.
        List innerFields = CollectionsKt.listOf(new CompiledField.Builder(innerName, stringType).build());
        // The link object has two children: a non-null id, then the author object that carries
        // innerFields.
        CompiledField[] authorFieldArray = new CompiledField[2];
        CompiledNotNullType idType = new CompiledNotNullType(stringScalar.type());
        // Table index 3 gives the id name, and idName is used at four levels of this tree, so
        // changing this lookup renames all four id fields at once.
        String idName = StringTable.get(3);
        authorFieldArray[0] = new CompiledField.Builder(idName, idType).build();
        ObjectType authorType = AuthorType.Companion.type();
        String authorName = StringTable.get(160);
        authorFieldArray[1] = new CompiledField.Builder(authorName, authorType).selections(innerFields).build();
        List authorFields = CollectionsKt.listOf(authorFieldArray);
        // Despite its name, this array holds the first fragment's fields: a non-null Date field
        // and the link object that nests authorFields. That gives the path fragment, then link,
        // then author, then string.
        CompiledField[] dateFieldArray = new CompiledField[2];
        DateScalarType dateScalar = DateScalar.Companion;
        CompiledNotNullType dateIdType = new CompiledNotNullType(dateScalar.type());
        String dateIdName = StringTable.get(7);
        dateFieldArray[0] = new CompiledField.Builder(dateIdName, dateIdType).build();
        ObjectType linkType = LinkObjectType2.Companion.type();
        String linkName = StringTable.get(161);
        dateFieldArray[1] = new CompiledField.Builder(linkName, linkType).selections(authorFields).build();
        List linkFields = CollectionsKt.listOf(dateFieldArray);
        // The next two blocks build structurally equal field lists for the second and third
        // fragments, each from its own child list and type wrappers. The names from indices 3177,
        // 4296 and 4297 are looked up once and reused by both.
        CustomScalarType stringType2 = stringScalar.type();
        String innerName2 = StringTable.get(3177);
        List innerFields2 = CollectionsKt.listOf(new CompiledField.Builder(innerName2, stringType2).build());
        CompiledField[] interfaceFieldArray = new CompiledField[3];
        CompiledNotNullType idType2 = new CompiledNotNullType(stringScalar.type());
        interfaceFieldArray[0] = new CompiledField.Builder(idName, idType2).build();
        CompiledNotNullType dateIdType2 = new CompiledNotNullType(dateScalar.type());
        String nodeName = StringTable.get(4296);
        interfaceFieldArray[1] = new CompiledField.Builder(nodeName, dateIdType2).build();
        // The interface field takes its type from the InterfaceTypeRef companion, and its only
        // child is the string field named by innerName2.
        InterfaceTypeHolder interfaceHolder = InterfaceTypeRef.Companion;
        InterfaceType interfaceType = interfaceHolder.type();
        String interfaceName = StringTable.get(4297);
        interfaceFieldArray[2] = new CompiledField.Builder(interfaceName, interfaceType).selections(innerFields2).build();
        List interfaceFields = CollectionsKt.listOf(interfaceFieldArray);
        CustomScalarType stringType3 = stringScalar.type();
        List innerFields3 = CollectionsKt.listOf(new CompiledField.Builder(innerName2, stringType3).build());
        CompiledField[] interfaceFieldArray2 = new CompiledField[3];
        CompiledNotNullType idType3 = new CompiledNotNullType(stringScalar.type());
        interfaceFieldArray2[0] = new CompiledField.Builder(idName, idType3).build();
        CompiledNotNullType dateIdType3 = new CompiledNotNullType(dateScalar.type());
        interfaceFieldArray2[1] = new CompiledField.Builder(nodeName, dateIdType3).build();
        InterfaceType interfaceType2 = interfaceHolder.type();
        interfaceFieldArray2[2] = new CompiledField.Builder(interfaceName, interfaceType2).selections(innerFields3).build();
        List interfaceFields2 = CollectionsKt.listOf(interfaceFieldArray2);
        // Each item gets four selections: the id field, then three fragments.
        CompiledSelection[] selectionArray = new CompiledSelection[4];
        CompiledNotNullType idType4 = new CompiledNotNullType(stringScalar.type());
        selectionArray[0] = new CompiledField.Builder(idName, idType4).build();
        // Each fragment uses one looked-up name both as its type condition and as the sole entry
        // of its possible-types list, which ties the fragment to that single type name.
        String linkFragmentName = StringTable.get(4298);
        List linkFragmentTypes = CollectionsKt.listOf(linkFragmentName);
        selectionArray[1] = new CompiledFragment.Builder(linkFragmentName, linkFragmentTypes).selections(linkFields).build();
        String interfaceFragmentName = StringTable.get(4299);
        List interfaceFragmentTypes = CollectionsKt.listOf(interfaceFragmentName);
        selectionArray[2] = new CompiledFragment.Builder(interfaceFragmentName, interfaceFragmentTypes).selections(interfaceFields).build();
        String nodeFragmentName = StringTable.get(4300);
        List nodeFragmentTypes = CollectionsKt.listOf(nodeFragmentName);
        selectionArray[3] = new CompiledFragment.Builder(nodeFragmentName, nodeFragmentTypes).selections(interfaceFields2).build();
        List selectionList = CollectionsKt.listOf(selectionArray);
        // The list itself may be null, but none of its ItemType elements may be.
        CompiledListType feedType = new CompiledListType(new CompiledNotNullType(app.graphql.ItemType.Companion.type()));
        String feedName = StringTable.get(4301);
        CompiledField.Builder feedBuilder = new CompiledField.Builder(feedName, feedType);
        // The argument and the variable share index 4302, so the field argument is fed from the
        // operation variable of the same name. Changing one lookup without the other would point
        // the argument at a different variable.
        String idArgName = StringTable.get(4302);
        CompiledVariable idVariable = new CompiledVariable(idArgName);
        String idArgName2 = StringTable.get(4302);
        // FieldWithArguments.withArguments receives the argument, the unbuilt root builder and the
        // four item selections; the list it returns is what the static field holds.
        selections = app.graphql.selections.FieldWithArguments.withArguments(new CompiledArgument(idArgName2, idVariable, false), feedBuilder, selectionList);
    }
}
