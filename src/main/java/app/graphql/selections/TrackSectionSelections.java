/*
 * Assembles a selection set with six root fields: three scalars, an object field with two scalar
 * children, a union field narrowed by one fragment, and an argument-taking article field. The
 * article field selects a paginated connection. That connection nests three levels deep: edges
 * whose node is a union narrowed by a fragment, plus a non-null page-info object. Construction
 * runs bottom-up during static initialization, borrowing fragment fields from LinkSelections and
 * UnifiedEntitySelections. The finished list is stored in selections.
 */
package app.graphql.selections;

import app.graphql.StringScalarType;
import app.graphql.CustomScalarDefQOneCompanion;
import app.graphql.ArticleObjectType;
import app.graphql.BooleanTypeHolder;
import app.graphql.CustomScalarDefA;
import app.graphql.CustomScalarDefQOne;
import app.graphql.CustomScalarDefSOne;
import app.graphql.EntityType;
import app.graphql.ObjectTypeHolder;
import app.graphql.PageInfoType;
import app.graphql.SectionTreatmentType;
import app.graphql.TreatmentUnionType;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class TrackSectionSelections {
   public static final List selections;

   static {
      // These are the children of the object-typed root field: trackId with the
      // CustomScalarDefQOne type, and a CustomScalarDefSOne field. Neither is wrapped in
      // CompiledNotNullType, so both are nullable.
      CompiledField[] trackFields = new CompiledField[2];
      CustomScalarDefQOneCompanion numberScalar = CustomScalarDefQOne.Companion;
      CustomScalarType trackIdType = numberScalar.type();
      trackFields[0] = new CompiledField.Builder("trackId", trackIdType).build();
      StringScalarType baseScalar = CustomScalarDefSOne.Companion;
      CustomScalarType trackExtraType = baseScalar.type();
      String trackExtraName = StringTable.lookup(2);
      trackFields[1] = new CompiledField.Builder(trackExtraName, trackExtraType).build();
      List trackSelections = CollectionsKt.listOf(trackFields);
      // For the sectionTreatment union, the base field from entry 3 is selected first, then a
      // fragment on the entry 5 condition whose fields are LinkSelections.fields.
      CompiledSelection[] treatmentSelections = new CompiledSelection[2];
      CompiledNotNullType treatmentBaseType = new CompiledNotNullType(baseScalar.type());
      String baseFieldName = StringTable.lookup(3);
      treatmentSelections[0] = new CompiledField.Builder(baseFieldName, treatmentBaseType).build();
      String linkTypeCondition = StringTable.lookup(5);
      List linkPossibleTypes = CollectionsKt.listOf(linkTypeCondition);
      treatmentSelections[1] = new CompiledFragment.Builder(linkTypeCondition, linkPossibleTypes).selections(LinkSelections.fields).build();
      List sectionTreatmentSelections = CollectionsKt.listOf(treatmentSelections);
      // The edge node uses the same two-part shape, this time with
      // UnifiedEntitySelections.unifiedEntityFields under the entry 50 condition.
      CompiledSelection[] entitySelections = new CompiledSelection[2];
      CompiledNotNullType entityBaseType = new CompiledNotNullType(baseScalar.type());
      entitySelections[0] = new CompiledField.Builder(baseFieldName, entityBaseType).build();
      String entityTypeCondition = StringTable.lookup(50);
      List entityPossibleTypes = CollectionsKt.listOf(entityTypeCondition);
      entitySelections[1] = new CompiledFragment.Builder(entityTypeCondition, entityPossibleTypes).selections(UnifiedEntitySelections.unifiedEntityFields).build();
      List entityTreatmentSelections = CollectionsKt.listOf(entitySelections);
      // Each edge carries a non-null scalar and a node typed by TreatmentUnionType. The node is
      // not wrapped in CompiledNotNullType, so it may be null.
      CompiledField[] edgeFields = new CompiledField[2];
      CompiledNotNullType edgeBaseType = new CompiledNotNullType(baseScalar.type());
      String edgeFieldName = StringTable.lookup(26);
      edgeFields[0] = new CompiledField.Builder(edgeFieldName, edgeBaseType).build();
      UnionType nodeType = TreatmentUnionType.Companion.type();
      String nodeFieldName = StringTable.lookup(27);
      edgeFields[1] = new CompiledField.Builder(nodeFieldName, nodeType).selections(entityTreatmentSelections).build();
      List edgeSelections = CollectionsKt.listOf(edgeFields);
      // The page-info object holds a non-null BooleanTypeHolder field and a nullable
      // CustomScalarDefSOne field.
      CompiledField[] pageInfoFields = new CompiledField[2];
      CompiledNotNullType flagType = new CompiledNotNullType(BooleanTypeHolder.Companion.type());
      String flagFieldName = StringTable.lookup(30);
      pageInfoFields[0] = new CompiledField.Builder(flagFieldName, flagType).build();
      CustomScalarType pageValueType = baseScalar.type();
      String pageValueName = StringTable.lookup(29);
      pageInfoFields[1] = new CompiledField.Builder(pageValueName, pageValueType).build();
      List pageInfoSelections = CollectionsKt.listOf(pageInfoFields);
      // totalCount is non-null. edges is a nullable list of non-null EntityType elements, [T!] in
      // schema notation, so the list itself may be null but no element may be.
      CompiledField[] connectionFields = new CompiledField[3];
      CompiledNotNullType totalCountType = new CompiledNotNullType(numberScalar.type());
      connectionFields[0] = new CompiledField.Builder("totalCount", totalCountType).build();
      CompiledListType edgesType = new CompiledListType(new CompiledNotNullType(EntityType.Companion.type()));
      String edgesFieldName = StringTable.lookup(32);
      connectionFields[1] = new CompiledField.Builder(edgesFieldName, edgesType).selections(edgeSelections).build();
      CompiledNotNullType pageInfoObjectType = new CompiledNotNullType(PageInfoType.Companion.type());
      String pageInfoFieldName = StringTable.lookup(33);
      connectionFields[2] = new CompiledField.Builder(pageInfoFieldName, pageInfoObjectType).selections(pageInfoSelections).build();
      List connectionSelections = CollectionsKt.listOf(connectionFields);
      // Index 0 of the six root fields is the unconditional base field, which shares its name with
      // the base fields inside the nested fragments.
      CompiledField[] rootFields = new CompiledField[6];
      CompiledNotNullType rootBaseType = new CompiledNotNullType(baseScalar.type());
      rootFields[0] = new CompiledField.Builder(baseFieldName, rootBaseType).build();
      CompiledNotNullType statIdType = new CompiledNotNullType(CustomScalarDefA.Companion.type());
      String statIdName = StringTable.lookup(7);
      rootFields[1] = new CompiledField.Builder(statIdName, statIdType).build();
      // This field has no CompiledNotNullType wrapper, so it is nullable, unlike the root fields
      // at indices 0 and 1.
      CustomScalarType optionalType = baseScalar.type();
      String optionalName = StringTable.lookup(9);
      rootFields[2] = new CompiledField.Builder(optionalName, optionalType).build();
      ObjectType trackObjectType = ObjectTypeHolder.Companion.type();
      String trackFieldName = StringTable.lookup(8);
      rootFields[3] = new CompiledField.Builder(trackFieldName, trackObjectType).selections(trackSelections).build();
      UnionType sectionTreatmentUnion = SectionTreatmentType.Companion.type();
      rootFields[4] = new CompiledField.Builder("sectionTreatment", sectionTreatmentUnion).selections(sectionTreatmentSelections).build();
      ObjectType articleType = ArticleObjectType.Companion.type();
      String articleFieldName = StringTable.lookup(138);
      CompiledField.Builder articleBuilder = new CompiledField.Builder(articleFieldName, articleType);
      // This article field takes two arguments where SectionSelections passes three. The argument
      // names are the same entries 42 and 43, but the second reads the variable named by entry 153
      // instead of entry 140, and there is no sectionVersion argument. Both pass false for isKey.
      CompiledArgument[] articleArguments = new CompiledArgument[2];
      String firstVariableName = StringTable.lookup(139);
      CompiledVariable firstVariable = new CompiledVariable(firstVariableName);
      String firstArgumentName = StringTable.lookup(42);
      articleArguments[0] = new CompiledArgument(firstArgumentName, firstVariable, false);
      String secondVariableName = StringTable.lookup(153);
      CompiledVariable secondVariable = new CompiledVariable(secondVariableName);
      String secondArgumentName = StringTable.lookup(43);
      articleArguments[1] = new CompiledArgument(secondArgumentName, secondVariable, false);
      // Arguments are attached before selections, and the article field returns the connection
      // selections built above.
      rootFields[5] = articleBuilder.arguments(CollectionsKt.listOf(articleArguments)).selections(connectionSelections).build();
      selections = CollectionsKt.listOf(rootFields);
   }
}
