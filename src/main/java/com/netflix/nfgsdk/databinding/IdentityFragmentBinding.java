/*
 * Inflates the handle-entry screen, whose root is a NestedScrollView, and binds its text, input,
 * counter, toolbar, buttons and progress views into fields. inflate checks required children one
 * by one and throws naming the first one missing. Two children, the creation-button container and
 * loading_view, are looked up without a check and may end up null. A public constructor lets
 * callers supply views themselves. In both paths the root object also fills scrollView.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class IdentityFragmentBinding {
    /**
     * This is the inflated root, and it is the same object that scrollView holds.
     */
    private final NestedScrollView rootView;

    public final NetflixTextButton handleCreationButton;

    /**
     * This may be null after inflate, because its lookup is never checked.
     */
    private FrameLayout handleCreationButtonContainer;

    public final NetflixTextView handleDesc;

    /**
     * Holds the view with ID handle_entry_container; the field name does not match the ID.
     */
    public final LinearLayout handleInputLayout;

    public final NetflixTextView handleHelperText;

    private LinearLayout handleHelperTextContainer;

    private NetflixImageView handleImage;

    public final TextInputEditText handleInputField;

    /**
     * Holds the view with ID handle_text_counter.
     */
    public final NetflixTextView handleCharacterCounter;

    public final TextInputLayout handleTextInputLayout;

    public final NetflixTextView handleTitle;

    /**
     * Holds the view with ID handle_toolbar.
     */
    public final Toolbar toolbar;

    public final NetflixTextButton learnMoreButton;

    public final ProgressBar loadingIndicator;

    /**
     * This may be null after inflate, since loading_view is not a required ID, so check it before
     * use.
     */
    public final ProgressBar loadingView;

    private NestedScrollView scrollView;

    public final AppCompatImageButton suggestHandleButton;

    /**
     * Stores every argument unchanged with no checks. Three arguments land in fields with
     * different names: handleEntryContainer goes to handleInputLayout, handleTextCounter to
     * handleCharacterCounter, and handleToolbar to toolbar.
     */
    private IdentityFragmentBinding(NestedScrollView rootView, NetflixTextButton handleCreationButton, FrameLayout handleCreationButtonContainer, NetflixTextView handleDesc, LinearLayout handleEntryContainer, NetflixTextView handleHelperText, LinearLayout handleHelperTextContainer, NetflixImageView handleImage, TextInputEditText handleInputField, NetflixTextView handleTextCounter, TextInputLayout handleTextInputLayout, NetflixTextView handleTitle, Toolbar handleToolbar, NetflixTextButton learnMoreButton, ProgressBar loadingIndicator, ProgressBar loadingView, NestedScrollView scrollView, AppCompatImageButton suggestHandleButton) {
        this.rootView = rootView;
        this.handleCreationButton = handleCreationButton;
        this.handleCreationButtonContainer = handleCreationButtonContainer;
        this.handleDesc = handleDesc;
        this.handleInputLayout = handleEntryContainer;
        this.handleHelperText = handleHelperText;
        this.handleHelperTextContainer = handleHelperTextContainer;
        this.handleImage = handleImage;
        this.handleInputField = handleInputField;
        this.handleCharacterCounter = handleTextCounter;
        this.handleTextInputLayout = handleTextInputLayout;
        this.handleTitle = handleTitle;
        this.toolbar = handleToolbar;
        this.learnMoreButton = learnMoreButton;
        this.loadingIndicator = loadingIndicator;
        this.loadingView = loadingView;
        this.scrollView = scrollView;
        this.suggestHandleButton = suggestHandleButton;
    }

    /** For callers that look the views up themselves; the containers and the image are not held. */
    public IdentityFragmentBinding(NestedScrollView rootView, NetflixTextButton handleCreationButton, NetflixTextView handleDesc, LinearLayout handleInputLayout, NetflixTextView handleHelperText, TextInputEditText handleInputField, NetflixTextView handleCharacterCounter, TextInputLayout handleTextInputLayout, NetflixTextView handleTitle, Toolbar toolbar, NetflixTextButton learnMoreButton, ProgressBar loadingIndicator, ProgressBar loadingView, AppCompatImageButton suggestHandleButton) {
        // rootView is passed twice so that it also fills scrollView, matching inflate, where the
        // scroll view is the root itself. The arguments are stored without any null check.
        this(rootView, handleCreationButton, null, handleDesc, handleInputLayout, handleHelperText, null, null, handleInputField, handleCharacterCounter, handleTextInputLayout, handleTitle, toolbar, learnMoreButton, loadingIndicator, loadingView, rootView, suggestHandleButton);
    }

    public final NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * attachToRoot is false, so the tree is built but not added to parent; parent, when given,
     * only supplies the root's layout parameters, and the caller adds getRoot() to a container.
     * Required IDs are then checked in alphabetical order. id holds the last required ID tried, so
     * the throw names the first one missing.
     */
    public static IdentityFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.identity_fragment, parent, false);
        int id = R.id.handle_creation_button;
        NetflixTextButton handleCreationButton = (NetflixTextButton) ViewFinder.find(rootView, id);
        if (handleCreationButton != null) {
            // The container and the loading view are not required to be present
            FrameLayout handleCreationButtonContainer = (FrameLayout) ViewFinder.find(rootView, R.id.handle_creation_button_container);
            id = R.id.handle_desc;
            NetflixTextView handleDesc = (NetflixTextView) ViewFinder.find(rootView, id);
            if (handleDesc != null) {
                id = R.id.handle_entry_container;
                LinearLayout handleEntryContainer = (LinearLayout) ViewFinder.find(rootView, id);
                if (handleEntryContainer != null) {
                    id = R.id.handle_helper_text;
                    NetflixTextView handleHelperText = (NetflixTextView) ViewFinder.find(rootView, id);
                    if (handleHelperText != null) {
                        id = R.id.handle_helper_text_container;
                        LinearLayout handleHelperTextContainer = (LinearLayout) ViewFinder.find(rootView, id);
                        if (handleHelperTextContainer != null) {
                            id = R.id.handle_image;
                            NetflixImageView handleImage = (NetflixImageView) ViewFinder.find(rootView, id);
                            if (handleImage != null) {
                                id = R.id.handle_input_field;
                                TextInputEditText handleInputField = (TextInputEditText) ViewFinder.find(rootView, id);
                                if (handleInputField != null) {
                                    id = R.id.handle_text_counter;
                                    NetflixTextView handleTextCounter = (NetflixTextView) ViewFinder.find(rootView, id);
                                    if (handleTextCounter != null) {
                                        id = R.id.handle_text_input_layout;
                                        TextInputLayout handleTextInputLayout = (TextInputLayout) ViewFinder.find(rootView, id);
                                        if (handleTextInputLayout != null) {
                                            id = R.id.handle_title;
                                            NetflixTextView handleTitle = (NetflixTextView) ViewFinder.find(rootView, id);
                                            if (handleTitle != null) {
                                                id = R.id.handle_toolbar;
                                                Toolbar handleToolbar = (Toolbar) ViewFinder.find(rootView, id);
                                                if (handleToolbar != null) {
                                                    id = R.id.learn_more_button;
                                                    NetflixTextButton learnMoreButton = (NetflixTextButton) ViewFinder.find(rootView, id);
                                                    if (learnMoreButton != null) {
                                                        id = R.id.loading_indicator;
                                                        ProgressBar loadingIndicator = (ProgressBar) ViewFinder.find(rootView, id);
                                                        if (loadingIndicator != null) {
                                                            // This ID is passed inline rather than through id,
                                                            // so a null result neither stops the chain nor
                                                            // changes the ID that would be reported. The button
                                                            // container lookup above works the same way.
                                                            ProgressBar loadingView = (ProgressBar) ViewFinder.find(rootView, R.id.loading_view);
                                                            // The cast comes before the last required lookup. A
                                                            // root that is not a NestedScrollView therefore
                                                            // throws ClassCastException even when
                                                            // suggest_handle_button is present.
                                                            NestedScrollView scrollView = (NestedScrollView) rootView;
                                                            id = R.id.suggest_handle_button;
                                                            AppCompatImageButton suggestHandleButton = (AppCompatImageButton) ViewFinder.find(rootView, id);
                                                            if (suggestHandleButton != null) {
                                                                return new IdentityFragmentBinding(scrollView, handleCreationButton, handleCreationButtonContainer, handleDesc, handleEntryContainer, handleHelperText, handleHelperTextContainer, handleImage, handleInputField, handleTextCounter, handleTextInputLayout, handleTitle, handleToolbar, learnMoreButton, loadingIndicator, loadingView, scrollView, suggestHandleButton);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if handle_title is absent, every later lookup is skipped and id still holds
        // R.id.handle_title, so the message ends with that entry's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
