/*
 * Renders a rounded card row for a user profile: an avatar, then a column with the name, an
 * optional handle and an online-visibility indicator, then a trailing icon. ProfileCard builds one
 * accessibility description for the whole row from the profile's name and handle, so the avatar
 * and the trailing icon carry none of their own. The indicator scales and fades in only when a
 * visibility wrapper is given. It draws either an offline dot with a fixed label, or a playing dot
 * placed beside the first line of a status text. That dot's position comes from the text's layout
 * callback, which writes line bounds into remembered holders and a state value read on the next
 * composition.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.netflix.e.AsyncImage
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.o.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsColorTokens
import com.netflix.hawkins.consumer.tokens.HawkinsTypographyTokens
import com.netflix.hawkins.consumer.tokens.hawkinsColor
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.common.compose.HandleWithIcon
import com.netflix.mediaclient.ui.common.compose.Ring
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.UserProfileFragment

import kotlin.jvm.internal.Ref

/**
 * Set on the whole card row.
 */
const val TEST_TAG_MENU_2_SCREEN_PROFILE_CARD = "test_tag_menu_2_screen_profile_card"

/**
 * Set on the filled dot of the offline indicator.
 */
const val TEST_TAG_ONLY_YOU_INDICATOR = "test_tag_menu_2_screen_only_you_indicator"

/**
 * Set on the dot of the playing indicator.
 */
const val TEST_TAG_ONLY_FRIENDS_INDICATOR = "test_tag_menu_2_screen_only_friends_indicator"

/**
 * Set on the profile name text.
 */
const val TEST_TAG_SOCIAL_MENU_SCREEN_PROFILE_NAME = "test_tag_menu_2_screen_profile_name"

@Composable
fun ProfileCard(
    profile: UserProfile?,
    myVisibility: OnlineVisibilitySettingWrapper?,
    modifier: Modifier = Modifier
) {
    // Needed because getString runs inside the remember lambda, which is not a composable scope,
    // so stringResource cannot be called there.
    val context = LocalContext.current
    // Rebuilt whenever the profile, its name or its handle changes. A null
    // profile or a missing handle selects the formatter without a handle, and a null profile
    // passes a null name into it.
    val contentDescription = remember(profile, profile?.profileName, profile?.fullHandle) {
        if (profile == null || profile.fullHandle == null) {
            context.getString(
                com.netflix.nfgsdk.R.string.accessibility_select_profile_formatter,
                profile?.profileName
            )
        } else {
            context.getString(
                com.netflix.nfgsdk.R.string.accessibility_select_profile_with_handle_formatter,
                profile.profileName,
                profile.fullHandle
            )
        }
    }
    // clip comes before background, so the background is painted with the 8dp rounded corners. The
    // 10dp padding sits inside that background. The row carries the combined description built
    // above.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .testTag(TEST_TAG_MENU_2_SCREEN_PROFILE_CARD)
            .background(hawkinsColor(HawkinsColorTokens.CardBackground))
            .padding(10.dp)
            .semantics { this.contentDescription = contentDescription },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null profile gives a null model. The empty placeholder leaves the 70dp square blank
        // until an image loads.
        AsyncImage(
            model = profile?.avatarUrl,
            contentDescription = null,
            modifier = Modifier
                .size(70.dp)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(4.dp))
                .align(Alignment.CenterVertically),
            placeholder = { },
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives the column all the width left after the 70dp avatar and the trailing
        // icon. animateContentSize animates its size as the handle or indicator appears or
        // disappears.
        Column(
            modifier = Modifier
                .weight(1f)
                .animateContentSize()
                .padding(horizontal = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProfileName(profile)
            // The handle row is skipped when the profile or its handle is null.
            profile?.fullHandle?.let {
                HandleWithIcon(handle = it)
            }
            OnlineVisibilityIndicator(wrapper = myVisibility)
        }
        Icon(
            icon = HawkinsIcon.Icon,
            contentDescription = null,
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.CenterVertically),
            size = HawkinsIconSize.Small,
            color = HawkinsColorTokens.IconTint
        )
    }
}

/**
 * A wrapper that is neither Offline nor Playing still makes the container visible, but with no
 * content inside it.
 */
@Composable
private fun OnlineVisibilityIndicator(
    wrapper: OnlineVisibilitySettingWrapper?
) {
    // Visibility depends only on whether the wrapper is null. Entering starts at 75% scale and
    // exiting ends at 75% scale, each combined with a fade.
    AnimatedVisibility(
        visible = wrapper != null,
        enter = scaleIn(initialScale = 0.75f) + fadeIn(),
        exit = scaleOut(targetScale = 0.75f) + fadeOut()
    ) {
        if (wrapper == OnlineVisibilitySettingWrapper.Offline) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The ring and the dot are both 10dp and share one box, so the ring outlines the
                // dot exactly.
                Box(contentAlignment = Alignment.TopStart) {
                    Circle(
                        color = hawkinsColor(HawkinsColorTokens.OfflineDot),
                        modifier = Modifier
                            .size(10.dp)
                            .align(Alignment.Center)
                            .testTag(TEST_TAG_ONLY_YOU_INDICATOR)
                    )
                    Ring(
                        color = hawkinsColor(HawkinsColorTokens.OfflineRing),
                        width = 2.dp,
                        modifier = Modifier.size(10.dp)
                    )
                }
                androidx.compose.foundation.layout.Spacer(Modifier.size(4.dp))
                val text = stringResource(id = R.string.social_profile_card_appearing_offline)
                HawkinsText(
                    text = text,
                    style = HawkinsTypographyTokens.MetricStyle,
                    color = HawkinsColorTokens.OfflineText,
                    maxLines = 1
                )
            }
        } else if (wrapper is OnlineVisibilitySettingWrapper.Playing) {
            val density = LocalDensity.current
            Box(
                modifier = Modifier.padding(start = 14.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // These Ref holders survive recomposition and take values from onTextLayout
                // without triggering recomposition. Only lineHeight is snapshot state, so writing
                // it reruns this block, and the dot then reads the updated refs. On the first pass
                // lineHeight is 0, so yTranslation is minus half the diameter.
                val topRef = remember { Ref.FloatRef() }
                val bottomRef = remember { Ref.FloatRef() }
                val startRef = remember { Ref.IntRef() }
                val lineHeight = remember { mutableStateOf(0f) }
                // The dot diameter in pixels; at density 2 this is 20px.
                val circleDiameter = with(density) { 10.dp.toPx() }
                // A non-null title goes into the status format string; a null title falls back to
                // the plain playing string.
                val text = wrapper.currentTitle()?.let {
                    stringResource(id = R.string.social_profile_card_playing_status, it)
                } ?: stringResource(id = R.string.social_profile_card_playing)
                // onTextLayout runs after each layout of up to two lines. It captures the first
                // line's bounds and stores that line's height for centering the dot.
                HawkinsText(
                    text = text,
                    onTextLayout = {
                        captureLineBounds(
                            top = topRef,
                            bottom = bottomRef,
                            start = startRef,
                            result = it
                        )
                        lineHeight.value = bottomRef.element - topRef.element
                    },
                    style = HawkinsTypographyTokens.MetricStyle,
                    color = HawkinsColorTokens.PlayingText,
                    maxLines = 2
                )
                val padding = with(density) { 4.dp.toPx() }
                // The offset is the first-line start minus the diameter and the 4dp gap. At
                // density 2 with a start of 0: 0 - 20 - 8 = -28px. That is 14dp, the same as the
                // box's start padding, so the dot fills that padding.
                val translation = with(density) {
                    startRef.element - circleDiameter - padding
                }
                // In right-to-left layouts the offset's sign flips, mirroring the dot to the other
                // side of the text.
                val currentLayoutDirection = LocalLayoutDirection.current
                // Places the dot ahead of the first text line, centered on that line's height.
                Circle(
                    color = hawkinsColor(HawkinsColorTokens.PlayingDot),
                    modifier = Modifier
                        .size(10.dp)
                        .testTag(TEST_TAG_ONLY_FRIENDS_INDICATOR),
                    xTranslation = if (currentLayoutDirection == LayoutDirection.Rtl)
                        -translation
                    else
                        translation,
                    yTranslation = lineHeight.value / 2f - circleDiameter / 2f,
                )
            }
        }
    }
}

/**
 * Copies the first line's top and bottom, in pixels, and its start offset from the layout result
 * into the holders. The caller reads these values during composition.
 */
private fun captureLineBounds(
    top: Ref.FloatRef,
    bottom: Ref.FloatRef,
    start: Ref.IntRef,
    result: TextLayoutResult
) {
    top.element = result.getLineTop(0)
    bottom.element = result.getLineBottom(0)
    start.element = result.getLineStart(0)
}

@Composable
private fun ProfileName(profile: UserProfile?) {
    // Nothing is drawn when the profile or its name is null.
    val text = profile?.profileName
    if (text != null) {
        Row(verticalAlignment = Alignment.Top) {
            // fontSize 15sp overrides the size from TitleStyle. Long names stay on one line and
            // end in an ellipsis.
            HawkinsText(
                text = text,
                modifier = Modifier.testTag(
                    TEST_TAG_SOCIAL_MENU_SCREEN_PROFILE_NAME
                ),
                color = HawkinsColorTokens.PrimaryText,
                style = HawkinsTypographyTokens.TitleStyle,
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1
            )
        }
    }
}

/**
 * Builds a UserProfileImpl from a fragment with three fixed strings and eight nulls, then sets
 * fullHandle. With this profile, ProfileCard takes the with-handle description branch and shows
 * HandleWithIcon.
 */
fun getMockUserProfile(): UserProfileImpl = UserProfileImpl(
    UserProfileFragment(
        "tristique",
        "convallis",
        "name",
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )
).also {
    it.fullHandle = "fullHandle"
}
