/*
 * Builds, once at class initialization, the selection set for a SearchUnion2 field whose single
 * argument is a map of variables. The child lists are built bottom-up in locals: listOf goes under
 * a nullable PrimaryValue field to form build, and listOf2 goes under a required one inside a
 * required PageType field to form build2. These become the bodies of the fragments on 4456 and
 * 4457. They sit beside a fragment on 4458 and the required entry-3 scalar.
 */
package app.query;

import app.graphql.ArgumentScalarType;
import app.graphql.CommonScalarType;
import app.graphql.PageType;
import app.graphql.PrimaryValue;
import app.graphql.SearchUnion2;
import app.graphql.selections.FieldSelections;
import app.graphql.selections.FieldBuilders;
import app.graphql.selections.FieldWithArguments;
import app.graphql.selections.IdAndDateSelections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import unnamed.StringTable;

public abstract class SearchSelections2 {
    /**
     * The static block assigns this once, and all readers share the one list.
     */
    public static final List<CompiledSelection> list;

    static {
        String str = StringTable.get(3);
        // Entry 4452 serves as both the type condition and the only possible type of the fragments
        // in listOf and listOf2.
        String str2 = StringTable.get(4452);
        // This differs from listOf2 only in its fragment body: FieldSelections.selections here,
        // IdAndDateSelections.fields there.
        List<CompiledSelection> listOf = CollectionsKt.listOf(new CompiledField.Builder(str, new CompiledNotNullType(CommonScalarType.INSTANCE.type())).build(), new CompiledFragment.Builder(str2, CollectionsKt.listOf(str2)).selections(FieldSelections.selections).build());
        String str3 = StringTable.get(4453);
        // The PrimaryValue field here is nullable, unlike the required PrimaryValue field inside
        // build2.
        List<CompiledSelection> build = FieldBuilders.build(new CompiledField.Builder(str3, PrimaryValue.INSTANCE.type()), listOf);
        List<CompiledSelection> listOf2 = CollectionsKt.listOf(new CompiledField.Builder(str, new CompiledNotNullType(CommonScalarType.INSTANCE.type())).build(), new CompiledFragment.Builder(str2, CollectionsKt.listOf(str2)).selections(IdAndDateSelections.fields).build());
        // str4 is used twice: as a field name inside build2 and as the key of the first argument
        // entry, which is bound to variable 4460.
        String str4 = StringTable.get(4454);
        // The PageType field is non-null, and both of its children are non-null as well.
        List<CompiledSelection> build2 = FieldBuilders.build(new CompiledField.Builder(StringTable.get(4455), new CompiledNotNullType(PageType.INSTANCE.type())), CollectionsKt.listOf(new CompiledField.Builder(str4, new CompiledNotNullType(ArgumentScalarType.INSTANCE.type())).build(), new CompiledField.Builder(str3, new CompiledNotNullType(PrimaryValue.INSTANCE.type())).selections(listOf2).build()));
        // The last argument entry is itself an object built from a variable of the same name.
        list = FieldWithArguments.build(new CompiledArgument(StringTable.get(467), MapsKt.mapOf(TuplesKt.to(str4, new CompiledVariable(StringTable.get(4460))), TuplesKt.to(StringTable.get(4462), new CompiledVariable(StringTable.get(4461))), TuplesKt.to(StringTable.get(4464), new CompiledVariable(StringTable.get(4463))), TuplesKt.to(StringTable.get(467), MapsKt.mapOf(TuplesKt.to(StringTable.get(186), new CompiledVariable(StringTable.get(186)))))), false), new CompiledField.Builder(StringTable.get(4459), SearchUnion2.INSTANCE.type()), CollectionsKt.listOf(new CompiledField.Builder(str, new CompiledNotNullType(CommonScalarType.INSTANCE.type())).build(), new CompiledFragment.Builder(StringTable.get(4456), CollectionsKt.listOf(StringTable.get(4456))).selections(build).build(), new CompiledFragment.Builder(StringTable.get(4457), CollectionsKt.listOf(StringTable.get(4457))).selections(build2).build(), new CompiledFragment.Builder(StringTable.get(4458), CollectionsKt.listOf(StringTable.get(4458))).selections(CollectionsKt.listOf(new CompiledField.Builder(StringTable.get(2158), CommonScalarType.INSTANCE.type()).build())).build()));
    }
}
