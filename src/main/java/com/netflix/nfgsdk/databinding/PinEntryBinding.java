/*
 * Binds a PIN entry view rooted in a ConstraintLayout: its input field, message and forgot text,
 * error icon and progress spinner. bind checks the five children in order and throws naming the
 * first one missing; otherwise it passes them with the root to the private constructor.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class PinEntryBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the view with ID dialog_pin_progress_spinner.
     */
    public final ProgressBar progressSpinner;

    public final NetflixTextView forgotPin;

    /**
     * Holds the view with ID pin_ic_input_error.
     */
    public final ImageView inputErrorIcon;

    public final EditText pinInput;

    public final NetflixTextView pinMessage;

    private PinEntryBinding(ConstraintLayout rootView, ProgressBar progressSpinner, NetflixTextView forgotPin, ImageView inputErrorIcon, EditText pinInput, NetflixTextView pinMessage) {
        this.rootView = rootView;
        this.progressSpinner = progressSpinner;
        this.forgotPin = forgotPin;
        this.inputErrorIcon = inputErrorIcon;
        this.pinInput = pinInput;
        this.pinMessage = pinMessage;
    }

    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Before each lookup, id is set to that child's ID, and a null result skips straight to the
     * throw. The order is dialog_pin_progress_spinner, pin_forgot, pin_ic_input_error, pin_input,
     * then pin_message.
     */
    public static PinEntryBinding bind(View rootView) {
        int id = R.id.dialog_pin_progress_spinner;
        ProgressBar progressSpinner = (ProgressBar) ViewFinder.find(rootView, id);
        if (progressSpinner != null) {
            id = R.id.pin_forgot;
            NetflixTextView forgotPin = (NetflixTextView) ViewFinder.find(rootView, id);
            if (forgotPin != null) {
                id = R.id.pin_ic_input_error;
                ImageView inputErrorIcon = (ImageView) ViewFinder.find(rootView, id);
                if (inputErrorIcon != null) {
                    id = R.id.pin_input;
                    EditText pinInput = (EditText) ViewFinder.find(rootView, id);
                    if (pinInput != null) {
                        id = R.id.pin_message;
                        NetflixTextView pinMessage = (NetflixTextView) ViewFinder.find(rootView, id);
                        if (pinMessage != null) {
                            // The root is cast only after all five children are found. A root that
                            // is not a ConstraintLayout throws ClassCastException here.
                            return new PinEntryBinding((ConstraintLayout) rootView, progressSpinner, forgotPin, inputErrorIcon, pinInput, pinMessage);
                        }
                    }
                }
            }
        }
        // For example, if pin_input is missing, pin_message is never looked up and the message
        // names pin_input.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
