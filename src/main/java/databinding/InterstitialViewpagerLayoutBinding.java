/*
 * Holds the views of the interstitial viewpager layout, rooted at a CardView. The constructor is
 * public and only stores what it is given. Whoever builds the binding must find each view and pass
 * it in, because no null or type check happens here.
 */
package databinding;

import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;

/**
 * The views of the interstitial_viewpager_layout as its dialog looks them up: the pager with its
 * tabs and the back, next, done and close buttons.
 */
public final class InterstitialViewpagerLayoutBinding {
    private final CardView rootView;

    public final NetflixTextButton backButton;

    public final ImageButton closeButton;

    public final NetflixTextButton doneButton;

    public final ViewPager2 interstitialPager;

    public final TabLayout interstitialTabLayout;

    public final NetflixTextButton nextButton;

    public InterstitialViewpagerLayoutBinding(CardView rootView, NetflixTextButton backButton, ImageButton closeButton, NetflixTextButton doneButton, ViewPager2 interstitialPager, TabLayout interstitialTabLayout, NetflixTextButton nextButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.interstitialPager = interstitialPager;
        this.interstitialTabLayout = interstitialTabLayout;
        this.nextButton = nextButton;
    }

    /**
     * Returns the CardView passed to the constructor; this class never inflates or attaches it.
     */
    public CardView getRoot() {
        return this.rootView;
    }
}
