/*
 * Lays out a game's detail screen as one vertically scrolling column of section composables, and
 * supplies a preview that fills it with sample strings. GameDetailPage hands each content input to
 * exactly one section, top to bottom: billboard, call-to-action buttons, synopsis, modes, media
 * carousel, footer. The preview reads file-private lateinit strings that initStrings assigns while
 * the file class initializes, so they are set before any preview code reads them.
 */
package com.netflix.mediaclient.ui.gdp.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.netflix.mediaclient.ui.gdp.compose.components.CallToActions
import com.netflix.mediaclient.ui.gdp.compose.components.Footer
import com.netflix.mediaclient.ui.gdp.compose.components.GameMotionBillboard
import com.netflix.mediaclient.ui.gdp.compose.components.MediaCarousel
import com.netflix.mediaclient.ui.gdp.compose.components.Modes
import com.netflix.mediaclient.ui.gdp.compose.components.Synopsis

/**
 * Holds no state of its own: every value and callback comes from the caller, and the modifier
 * applies only to the outer column.
 */
@Composable
fun GameDetailPage(
    gameTitle: String,
    gameSubtitle: String,
    gameLogoUrl: String,
    titleSubtitle: String,
    gameDescription: String,
    showMotion: Boolean,
    contentDescription: String,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    synopsis: String,
    modeList: List<String>,
    mediaCarouselList: List<String>,
    footerLinks: List<String>,
    footerLinkMap: Map<String, List<String>>,
    modifier: Modifier = Modifier
) {
    // fillMaxSize comes before verticalScroll, so the parent's bounds become the scroll viewport.
    // rememberScrollState keeps the scroll position across recompositions but not after the page
    // leaves composition.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        // Seven of the page's inputs go only to the billboard. showMotion is forwarded unchanged,
        // so the billboard decides what the flag does.
        GameMotionBillboard(
            gameTitle = gameTitle,
            gameSubtitle = gameSubtitle,
            gameLogoUrl = gameLogoUrl,
            titleSubtitle = titleSubtitle,
            contentDescription = contentDescription,
            gameDescription = gameDescription,
            showMotion = showMotion
        )
        // Both callbacks are passed through untouched, so the caller owns what each button press
        // does.
        CallToActions(onPrimaryAction = onPrimaryAction, onSecondaryAction = onSecondaryAction)
        Synopsis(synopsis = synopsis)
        Modes(modeList = modeList)
        MediaCarousel(mediaCarouselList = mediaCarouselList)
        Footer(footerLinks = footerLinks, footerLinkMap = footerLinkMap)
    }
}

/**
 * The Box paints cyan underneath, and the page's own modifier adds a black background over the
 * area the page covers.
 */
@Preview
@Composable
fun GameDetailPagePreview() {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.Cyan)) {
        // Positional and named arguments are mixed here. The first seven positional values fill
        // gameTitle through contentDescription: gameLogoUrl gets previewTitle, titleSubtitle gets
        // previewSubtitleTwo, gameDescription gets previewSubtitle, and showMotion is true.
        // previewHeader, which follows the two named callbacks, lands in synopsis because it sits
        // in that parameter's position. Moving the named callbacks out of their positions would
        // stop this call from compiling.
        GameDetailPage(
            "", "", previewTitle, previewSubtitleTwo, previewSubtitle, true, "",
            onPrimaryAction = {},
            onSecondaryAction = {},
            previewHeader,
            modeList = listOf(primaryTag, secondaryTag),
            mediaCarouselList = listOf(secondaryLabel, secondaryItemTwo),
            footerLinks = listOf(tagGroupThree, tagTwo, tagFive),
            footerLinkMap = mapOf(
                sectionKeyOne to listOf(sectionTitleOne, sectionItemThree, sectionTag),
                sectionTitleTwo to listOf(carouselItemTwo),
                pairKeyFive to listOf(sectionItemFive),
                footerKeyFour to listOf(tagOne, tagFour, tagThree, ctaLabelTwo),
                footerKeyFive to listOf(mediaItemOnly)
            ), modifier = Modifier.background(Color.Black)
        )
    }
}

/**
 * These are the preview's sample strings, all lateinit, so reading one before initStrings assigns
 * it throws UninitializedPropertyAccessException. Where a field shares a name with a
 * GameDetailPage parameter, that parameter shadows it inside the function, so the page body reads
 * only its arguments.
 */
private lateinit var onPrimaryAction: String
private lateinit var sectionTitleTwo: String
private lateinit var gameSubtitle: String
private lateinit var ctaLabelTwo: String
private lateinit var onSecondaryAction: String
private lateinit var mediaItemOnly: String
private lateinit var previewTraceName: String
private lateinit var synopsis: String
private lateinit var gameLogoUrl: String
private lateinit var gameDescription: String
private lateinit var tagFour: String
private lateinit var gameTitle: String
private lateinit var modeList: String
private lateinit var secondaryItemTwo: String
private lateinit var footerLinks: String
private lateinit var previewSubtitleTwo: String
private lateinit var mediaCarouselList: String
private lateinit var tagOne: String
private lateinit var footerLinkMap: String
private lateinit var secondaryTag: String
private lateinit var pairKeyFive: String
private lateinit var footerKeyFour: String
private lateinit var footerKeyFive: String
private lateinit var sectionTitleOne: String
private lateinit var tagThree: String
private lateinit var previewTitle: String
private lateinit var tagTwo: String
private lateinit var secondaryLabel: String
private lateinit var sectionTag: String
private lateinit var previewSubtitle: String
private lateinit var titleSubtitle: String
private lateinit var traceName: String
private lateinit var tagFive: String
private lateinit var primaryTag: String
private lateinit var sectionItemFive: String
private lateinit var sectionKeyOne: String
private lateinit var carouselItemTwo: String
private lateinit var sectionItemThree: String
private lateinit var previewHeader: String
private lateinit var contentDescription: String
private lateinit var tagGroupThree: String

// Runs once when the file class is loaded.
private val stringsInitialized: Unit = initStrings(false)

/**
 * Assigns every lateinit string above from the result of decodeString, one assignment per field in
 * each pass. The function is public, so a later call reassigns all fields after file
 * initialization.
 */
fun initStrings(repeat: Boolean) {
    // With repeat true, a full inner pass runs first and the assignments below then run again. The
    // inner call passes false, so recursion never goes deeper than one level.
    if (repeat) {
        initStrings(false)
    }
    onPrimaryAction = decodeString("")
    sectionTitleTwo = decodeString("")
    gameSubtitle = decodeString("")
    ctaLabelTwo = decodeString("")
    onSecondaryAction = decodeString("")
    mediaItemOnly = decodeString("")
    previewTraceName = decodeString("")
    synopsis = decodeString("")
    gameLogoUrl = decodeString("")
    gameDescription = decodeString("")
    tagFour = decodeString("")
    gameTitle = decodeString("")
    modeList = decodeString("")
    secondaryItemTwo = decodeString("")
    footerLinks = decodeString("")
    previewSubtitleTwo = decodeString("")
    mediaCarouselList = decodeString("")
    tagOne = decodeString("")
    footerLinkMap = decodeString("")
    secondaryTag = decodeString("")
    pairKeyFive = decodeString("")
    footerKeyFour = decodeString("")
    footerKeyFive = decodeString("")
    sectionTitleOne = decodeString("")
    tagThree = decodeString("")
    previewTitle = decodeString("")
    tagTwo = decodeString("")
    secondaryLabel = decodeString("")
    sectionTag = decodeString("")
    previewSubtitle = decodeString("")
    titleSubtitle = decodeString("")
    traceName = decodeString("")
    tagFive = decodeString("")
    primaryTag = decodeString("")
    sectionItemFive = decodeString("")
    sectionKeyOne = decodeString("")
    carouselItemTwo = decodeString("")
    sectionItemThree = decodeString("")
    previewHeader = decodeString("")
    contentDescription = decodeString("")
    // Once this last assignment runs, all forty-one fields declared above hold a value and none
    // will throw on read.
    tagGroupThree = decodeString("")
}
