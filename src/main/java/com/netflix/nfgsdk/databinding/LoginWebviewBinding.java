/*
 * Inflates the login web view layout and binds its close button, a SafeViewFlipper and the
 * WebView. inflate checks the three children in turn and throws naming the first one missing;
 * otherwise the RelativeLayout root and the children go to the private constructor.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.SafeViewFlipper;
import com.netflix.nfgsdk.R;

public final class LoginWebviewBinding {
    private final RelativeLayout rootView;

    /**
     * The three public fields come from the IDs closeButton, flipper and login_webview, in that
     * order.
     */
    public final NetflixImageView closeWebViewButton;

    public final SafeViewFlipper oauth2WebLoadingView;

    public final WebView oauth2WebView;

    private LoginWebviewBinding(RelativeLayout rootView, NetflixImageView closeButton, SafeViewFlipper flipper, WebView loginWebview) {
        this.rootView = rootView;
        this.closeWebViewButton = closeButton;
        this.oauth2WebLoadingView = flipper;
        this.oauth2WebView = loginWebview;
    }

    public final RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent, the root gets no layout parameters from a container and is not attached
     * anywhere. Whoever adds getRoot() to a view tree supplies those parameters.
     */
    public static LoginWebviewBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.login_webview, null, false);
        int id = R.id.closeButton;
        NetflixImageView closeButton = (NetflixImageView) ViewFinder.find(rootView, id);
        if (closeButton != null) {
            id = R.id.flipper;
            SafeViewFlipper flipper = (SafeViewFlipper) ViewFinder.find(rootView, id);
            if (flipper != null) {
                id = R.id.login_webview;
                WebView loginWebview = (WebView) ViewFinder.find(rootView, id);
                if (loginWebview != null) {
                    return new LoginWebviewBinding((RelativeLayout) rootView, closeButton, flipper, loginWebview);
                }
            }
        }
        // For example, if flipper is absent, id still holds R.id.flipper and login_webview is
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
