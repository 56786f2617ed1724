package app.util2;

import android.webkit.CookieManager;

/** Something to do with the WebView's cookie manager, run only when there is one. */
public interface CookieAction {
    void apply(CookieManager cookieManager);
}
