/*
 * Builds a paginated connection of entity treatments: a non-null total count, a nullable list of
 * non-null edges, and a non-null page-info object. Construction runs innermost first: the
 * treatment node selections, then the edge fields that wrap them, then the page-info fields, and
 * last the three top-level fields. The node's fragment pulls in CommentFragment.selections, so
 * that class is initialized before this one finishes. SectionsFieldSelections reads __fields as
 * its own fragment body, so this block also runs as part of its initialization.
 */
package app.graphql.selections;

import app.query.CommentFragment;
import app.graphql.BooleanTypeHolder;
import app.graphql.EntityType;
import app.graphql.IntScalarType;
import app.graphql.PageInfoType;
import app.graphql.StringScalarType;
import app.graphql.TreatmentUnionType;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class TreatmentSelections {
  public static final List __fields;

  static {
    // A treatment node selects the shared non-null String at StringTable index 3 and then one
    // fragment whose type condition is index 60. Adding a treatment type means appending its name
    // to the possible-types list while the condition stays the same.
    CompiledSelection[] treatmentSelections = new CompiledSelection[2];
    String treatmentKeyName = StringTable.getString(3);
    treatmentSelections[0] = new CompiledField.Builder(treatmentKeyName, new CompiledNotNullType(StringScalarType.Companion.type()))
        .build();
    String fragmentName = StringTable.getString(60);
    // The fragment applies to every listed entity treatment type
    treatmentSelections[1] = new CompiledFragment.Builder(fragmentName, CollectionsKt.listOf(new String[] {StringTable.getString(46),
        StringTable.getString(47), StringTable.getString(48), StringTable.getString(49),
        StringTable.getString(50), StringTable.getString(51), StringTable.getString(52),
        StringTable.getString(53), StringTable.getString(54), StringTable.getString(55),
        StringTable.getString(56), "PinotCharacterCircleEntityTreatment", "PinotContinueWatchingEntityTreatment",
        "PinotDoubleWideBoxshotEntityTreatment", "PinotEpisodicBillboardEntityTreatment",
        "PinotHorizontalArtworkWithPlaybackEntityTreatment", "PinotTextCardEntityTreatment",
        "PinotPlayGameBillboardEntityTreatment", "PinotPausedPlaybackAdEntityTreatment",
        "PinotRankedBoxshotEntityTreatment", "PinotRankedAppIconEntityTreatment",
        "PinotReminderBillboardEntityTreatment", "PinotPrelaunchBillboardEntityTreatment",
        "PinotSpecialLaunchBillboardEntityTreatment", "PinotStandardBillboardEntityTreatment",
        "PinotStandardBoxshotEntityTreatment", "PinotSuggestionEntityTreatment",
        "PinotTallPanelEntityTreatment", "PinotTitleCardWithCharacterEntityTreatment",
        "PinotTitleSuggestionEntityTreatment", "PinotTrailerWithAppIconEntityTreatment",
        "PinotTripleWideBoxshotEntityTreatment", "CREX_PinotConversationalCardEntityTreatment",
        "IrmaAndroidPreQuerySearchEntityTreatment", "IrmaAppIconBillboardEntityTreatment",
        "IrmaAppIconEntityTreatment", "IrmaAwardsBillboardEntityTreatment", "IrmaBannerWithTrailerEntityTreatment",
        "IrmaBoxShotEntityTreatment", "IrmaBoxShotWithRankEntityTreatment",
        "IrmaStandardBoxshotEntityTreatment", "IrmaRankedBoxshotEntityTreatment",
        "IrmaBoxshotWithReminderEntityTreatment", "IrmaCharacterCircleEntityTreatment",
        "IrmaContinueWatchingEntityTreatment", "IrmaEpisodicBillboardEntityTreatment",
        "IrmaHorizontalArtworkWithPlaybackEntityTreatment", "IrmaStandardBillboardEntityTreatment",
        "IrmaTallPanelEntityTreatment", "IrmaTitleCardWithCharacterEntityTreatment",
        "IrmaTrailerWithAppIconEntityTreatment", "IrmaSuggestionEntityTreatment",
        "PinotEclipseSmallBoxshotEntityTreatment", "PinotEclipseExtraSmallContinueWatchingEntityTreatment",
        "PinotSmallBoxshotEntityTreatment"}))
        .selections(CommentFragment.selections)
        .build();
    final List treatmentItems = CollectionsKt.listOf(treatmentSelections);
    // Edges pair a non-null String at index 26 with a nullable node at index 27. These are the
    // same names the edge list in PageQuerySelections uses, but here the node is a
    // TreatmentUnionType instead of an image interface.
    CompiledField[] edgeFields = new CompiledField[2];
    String edgeKeyName = StringTable.getString(26);
    edgeFields[0] = new CompiledField.Builder(edgeKeyName, new CompiledNotNullType(StringScalarType.Companion.type()))
        .build();
    String edgeNodeName = StringTable.getString(27);
    edgeFields[1] = new CompiledField.Builder(edgeNodeName, TreatmentUnionType.INSTANCE.type())
        .selections(treatmentItems)
        .build();
    final List edgeItems = CollectionsKt.listOf(edgeFields);
    // All three page-info fields appear here, in the order 29, 30, 31. PageInfoSelections starts
    // with 30 and 31, and PageQuerySelections requests only 30 and 29. Each list stores its
    // selections in the order they are written.
    CompiledField[] pageInfoFields = new CompiledField[3];
    String pageInfoTextName = StringTable.getString(29);
    pageInfoFields[0] = new CompiledField.Builder(pageInfoTextName, StringScalarType.Companion.type())
        .build();
    String firstFlagName = StringTable.getString(30);
    pageInfoFields[1] = new CompiledField.Builder(firstFlagName, new CompiledNotNullType(BooleanTypeHolder.INSTANCE.type()))
        .build();
    String secondFlagName = StringTable.getString(31);
    pageInfoFields[2] = new CompiledField.Builder(secondFlagName, new CompiledNotNullType(BooleanTypeHolder.INSTANCE.type()))
        .build();
    final List pageInfoItems = CollectionsKt.listOf(pageInfoFields);
    // The top-level field names mirror the sections sub-selection in PageQuerySelections:
    // totalCount, the list at index 32 and page info at index 33.
    CompiledField[] fields = new CompiledField[3];
    fields[0] = new CompiledField.Builder("totalCount", new CompiledNotNullType(IntScalarType.Companion.type()))
        .build();
    String listFieldName = StringTable.getString(32);
    // The list may be null as a whole, yet each EntityType element is non-null, and each element
    // is described by the edge selections built above.
    fields[1] = new CompiledField.Builder(listFieldName, new CompiledListType(new CompiledNotNullType(EntityType.INSTANCE.type())))
        .selections(edgeItems)
        .build();
    String pageInfoFieldName = StringTable.getString(33);
    // Page info is non-null, so unlike the list it must be present. Its three fields come from the
    // list built just before.
    fields[2] = new CompiledField.Builder(pageInfoFieldName, new CompiledNotNullType(PageInfoType.INSTANCE.type()))
        .selections(pageInfoItems)
        .build();
    // Stored as the final shared list, which other classes such as SectionsFieldSelections read
    // instead of rebuilding the tree.
    __fields = CollectionsKt.listOf(fields);
  }
}
