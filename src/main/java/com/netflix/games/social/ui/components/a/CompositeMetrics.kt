/*
 * Renders a search field for finding a friend by game handle, with a progress icon and an error
 * message that both follow the addFriendResult passed in by the caller. Two pieces of local state
 * work together. searchText holds the typed handle, and inputCleared marks that the field was
 * edited after the last search. Editing sets the flag and hides any error. Pressing the keyboard
 * search action clears the flag and sends a UI event with the handle, so the error for the next
 * result can show.
 */
package com.netflix.games.social.ui.components.a

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.components.c.putMetric
import com.netflix.games.social.ui.d.b.set
import com.netflix.games.social.ui.diff
import com.netflix.hawkins.consumer.component.f.getMetric
import com.netflix.hawkins.consumer.component.input.setIsValid
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.getClockTicksPerSecond
import com.netflix.nfgsdk.R
import kotlin.NoWhenBranchMatchedException

@Composable
fun AddFriendsSearch(
    uiEventHandler: UiEventHandler,
    addFriendResult: diff<Unit>,
    modifier: Modifier = Modifier
) {
    var searchText by remember { mutableStateOf("") }
    // True after any edit and false after a search action; it is one of the keys that rebuild
    // errorState.
    var inputCleared by remember { mutableStateOf(false) }
    val notFoundError = stringResource(R.string.social_add_friends_screen_handle_not_found_error)
    val cannotSearchForSelf = stringResource(R.string.social_add_friends_screen_cannot_search_for_self_error)
    // No error is shown while the handle is being edited after the last search.
    val errorState = remember(addFriendResult, inputCleared) {
        // Recreated whenever addFriendResult or inputCleared changes, so the shown error always
        // matches the latest result and edit state.
        derivedStateOf<setIsValid> {
            when {
                // Editing wins over any result, so a failed search shows no error once the user
                // starts typing again.
                inputCleared -> setIsValid.set("")
                addFriendResult is diff.diff_2 -> {
                    // Maps the failure's code to a message; for example, the player-not-found code
                    // shows notFoundError under the field.
                    when (addFriendResult.diff().code) {
                        StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.diff() -> {
                            setIsValid.getMetric(notFoundError)
                        }
                        StatusCode.SOCIAL_INTERNAL_PLAYER_CANNOT_SEARCH_FOR_SELF.diff() -> {
                            setIsValid.getMetric(cannotSearchForSelf)
                        }
                        else -> {
                            // Failure codes other than the two handled above leave the field
                            // without error text.
                            setIsValid.set("")
                        }
                    }
                }
                // The other three result kinds also map to the empty-text state.
                addFriendResult is diff.getMetric, addFriendResult == diff.CompositeMetrics, addFriendResult == diff.set -> {
                    setIsValid.set("")
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    // Runs on every keystroke, so any change to the text, even one restoring the old handle, hides
    // the previous error.
    fun clearInput(newValue: String) {
        searchText = newValue
        inputCleared = true
    }
    @Composable
    fun StatusIcon() {
        // The icon is drawn only while the result equals diff.set; otherwise the trailing slot
        // stays empty.
        if (addFriendResult == diff.set) {
            com.netflix.hawkins.consumer.component.f.CompositeMetrics.putMetric(modifier =
            Modifier.size(24.dp)
                .clip(CircleShape),
                icon = getMetric.Standard, strokeWidth = 2.dp
            )}
    }
    Column(modifier) {
        putMetric.diff(stringResource(R.string.social_add_friends_find_by_game_handle))
        Spacer(Modifier.size(8.dp))
        // heightIn sets a minimum height of 82 dp for the row.
        Row(
            modifier = Modifier.fillMaxWidth()
                .heightIn(82.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Remembered so the same interaction source instance is kept across recompositions.
            val interactionSource = remember { MutableInteractionSource() }

            com.netflix.hawkins.consumer.component.input.CompositeMetrics.diff(
                label = stringResource(R.string.social_add_friends_find_by_game_handle_hint_text),
                value = searchText,
                onValueChange = { newValue ->
                    clearInput(newValue)
                },
                modifier = getClockTicksPerSecond.diff(Modifier.weight(1f), "test_tag_search_by_handle_input_field"),
                trailingIcon = { StatusIcon() },
                errorState = errorState.value,
                options = KeyboardOptions(autoCorrect = false, imeAction = ImeAction.Search),
                actions = KeyboardActions(onSearch =  { inputCleared = false
                    if (searchText.isNotBlank()) {
                        // Blank or whitespace-only input, such as "  ", sends no event, though
                        // inputCleared is still reset above.
                        uiEventHandler.onUiEvent(
                            set.getMetric(searchText)
                        )
                    }
                }),
                interactionSource = interactionSource
            )
        }
    }
}
