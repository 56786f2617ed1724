/*
 * Describes, as an Apollo compiled selection tree, what a page query reads: six top-level fields,
 * two of which carry nested selections. The static block builds the tree from the bottom up. Each
 * inner list (tracking info, node, edge, page info, sections) is finished before the builder of
 * its parent field takes it through selections(). Two nested levels reuse fragment selections from
 * TrackingSelections and TrackSectionSelections, so loading this class first runs their static
 * blocks. The finished tree is published only through __fields.
 */
package app.graphql.selections;

import app.graphql.BooleanTypeHolder;
import app.graphql.DateScalarType;
import app.graphql.ImageInterfaceType;
import app.graphql.IntScalarType;
import app.graphql.ItemType2;
import app.graphql.PageFieldScalarType;
import app.graphql.PageInfoType;
import app.graphql.SectionType;
import app.graphql.StringScalarType;
import app.graphql.TrackingInfoType2;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class PageQuerySelections {
  public static final List __fields;

  static {
    // A tracking-info object selects a non-null String at StringTable index 3, then a fragment
    // whose type condition and only possible type are the same name, index 78.
    CompiledSelection[] trackingInfoSelections = new CompiledSelection[2];
    String trackingKeyName = StringTable.getString(3);
    trackingInfoSelections[0] = new CompiledField.Builder(trackingKeyName, new CompiledNotNullType(StringScalarType.Companion.type()))
        .build();
    String trackingFragmentName = StringTable.getString(78);
    trackingInfoSelections[1] = new CompiledFragment.Builder(trackingFragmentName, CollectionsKt.listOf(trackingFragmentName))
        .selections(TrackingSelections.selections)
        .build();
    final List trackingInfoItems = CollectionsKt.listOf(trackingInfoSelections);
    // Node selections follow the same two-entry pattern as tracking info, with fragment name index
    // 12 pulling in TrackSectionSelections.selections.
    CompiledSelection[] nodeSelections = new CompiledSelection[2];
    String nodeKeyName = StringTable.getString(3);
    nodeSelections[0] = new CompiledField.Builder(nodeKeyName, new CompiledNotNullType(StringScalarType.Companion.type()))
        .build();
    String nodeFragmentName = StringTable.getString(12);
    nodeSelections[1] = new CompiledFragment.Builder(nodeFragmentName, CollectionsKt.listOf(nodeFragmentName))
        .selections(TrackSectionSelections.selections)
        .build();
    final List nodeItems = CollectionsKt.listOf(nodeSelections);
    // Each list entry selects a non-null String (index 26) and a nullable node of
    // ImageInterfaceType, which is why the node list has to be built first.
    CompiledField[] edgeFields = new CompiledField[2];
    String edgeKeyName = StringTable.getString(26);
    edgeFields[0] = new CompiledField.Builder(edgeKeyName, new CompiledNotNullType(StringScalarType.Companion.type()))
        .build();
    String edgeNodeName = StringTable.getString(27);
    edgeFields[1] = new CompiledField.Builder(edgeNodeName, ImageInterfaceType.INSTANCE.type())
        .selections(nodeItems)
        .build();
    final List edgeItems = CollectionsKt.listOf(edgeFields);
    // Only two page-info fields are requested here, indices 30 and 29, a subset of the four in
    // PageInfoSelections.
    CompiledField[] pageInfoFields = new CompiledField[2];
    String pageInfoFlagName = StringTable.getString(30);
    pageInfoFields[0] = new CompiledField.Builder(pageInfoFlagName, new CompiledNotNullType(BooleanTypeHolder.INSTANCE.type()))
        .build();
    String pageInfoTextName = StringTable.getString(29);
    pageInfoFields[1] = new CompiledField.Builder(pageInfoTextName, StringScalarType.Companion.type())
        .build();
    final List pageInfoItems = CollectionsKt.listOf(pageInfoFields);
    CompiledField[] sectionsFields = new CompiledField[3];
    sectionsFields[0] = new CompiledField.Builder("totalCount", new CompiledNotNullType(IntScalarType.Companion.type()))
        .build();
    String listFieldName = StringTable.getString(32);
    // CompiledListType wraps CompiledNotNullType, so the list itself may be null but none of its
    // elements may be.
    sectionsFields[1] = new CompiledField.Builder(listFieldName, new CompiledListType(new CompiledNotNullType(ItemType2.INSTANCE.type())))
        .selections(edgeItems)
        .build();
    String pageInfoFieldName = StringTable.getString(33);
    sectionsFields[2] = new CompiledField.Builder(pageInfoFieldName, new CompiledNotNullType(PageInfoType.INSTANCE.type()))
        .selections(pageInfoItems)
        .build();
    final List sectionsItems = CollectionsKt.listOf(sectionsFields);
    // The first two top-level fields are non-null. sessionId, the index-79 field, trackingInfo and
    // sections are nullable because their types are not wrapped in CompiledNotNullType.
    CompiledField[] fields = new CompiledField[6];
    String keyName = StringTable.getString(3);
    fields[0] = new CompiledField.Builder(keyName, new CompiledNotNullType(StringScalarType.Companion.type()))
        .build();
    String dateFieldName = StringTable.getString(7);
    fields[1] = new CompiledField.Builder(dateFieldName, new CompiledNotNullType(DateScalarType.Companion.type()))
        .build();
    fields[2] = new CompiledField.Builder("sessionId", DateScalarType.Companion.type())
        .build();
    String extraFieldName = StringTable.getString(79);
    fields[3] = new CompiledField.Builder(extraFieldName, PageFieldScalarType.Companion.type())
        .build();
    fields[4] = new CompiledField.Builder("trackingInfo", TrackingInfoType2.INSTANCE.type())
        .selections(trackingInfoItems)
        .build();
    // The alias sets the response key to sections, the same as the field name, so results land
    // under that key.
    fields[5] = new CompiledField.Builder("sections", SectionType.INSTANCE.type())
        .alias("sections")
        .selections(sectionsItems)
        .build();
    __fields = CollectionsKt.listOf(fields);
  }
}
