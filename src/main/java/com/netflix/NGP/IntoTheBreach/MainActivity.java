/*
 * Extends SDLActivity with native entry points for cloud slots, profiles, player access, event
 * logging and reviews; every method except the constructor is native, including onCreate, onResume
 * and onPause. The Java side holds only per-instance state, such as the profile fields, the
 * visibility and access flags and two cloud counters, plus a final EventHandler whose four
 * callbacks are native as well.
 */
package com.netflix.NGP.IntoTheBreach;

import APKVISION0.apkvisionorg;
import APKVISION0.hidden.Hidden0;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.netflix.games.NetflixResult;
import com.netflix.games.player.access.EventHandler;
import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerTransferInfo;
import com.netflix.games.player.profiles.CurrentProfile;

import java.lang.invoke.MethodHandles;

import org.libsdl.app.SDLActivity;

public class MainActivity extends SDLActivity {
    private native boolean nativeHasNetflixSupport();

    private native void nativeOnNetflixSlotLoaded(byte[] data);

    private native void nativeOnNetflixSlotConflict(byte[] localData, byte[] cloudData);

    private native void nativeOnNetflixUiVisible();

    private native void nativeOnNetflixUiHidden();

    private native void nativeOnProfileChanged();

    private static final String REVIEW_PREPROMPT_SHOWN = "ReviewPrePromptShownKey";
    private static final String TAG = "Into The Breach";

    /**
     * Starts null and no Java code in this class assigns it, so reads see null until something
     * sets it.
     */
    private SharedPreferences mSharedPreferences = null;
    /**
     * Static and not final, so the slot name is shared by every MainActivity in the process and
     * outlives activity recreation until reassigned.
     */
    private static String netflixCloudSlot = "slot0";

    static {
        // Static initializers run in textual order, so netflixCloudSlot already holds "slot0" when
        // these two calls run; the two String constants above are compile-time constants and need
        // no initializer.
        apkvisionorg.registerNativesForClass(53, MainActivity.class);
        Hidden0.special_clinit_53_00(MainActivity.class);
    }

    private CurrentProfile activeGamerProfile = null;
    private Object profileLock = new Object();
    private String currentProfileId = "";

    private boolean activityVisible = false;

    public native boolean wasReviewPrePromptShownOnDevice();

    public native void markReviewPrePromptShownOnDevice();

    private boolean requestingPlayerAccess = false;

    /**
     * As an anonymous class in an instance context it keeps a reference to the enclosing
     * MainActivity, so a handler living longer than the activity keeps it reachable.
     */
    private final EventHandler eventReceiver = new EventHandler() {
        static {
            // The anonymous class has no source name, so its class object comes from the lookup.
            Class<?> handlerClass = MethodHandles.lookup().lookupClass();
            apkvisionorg.registerNativesForClass(42, handlerClass);
            Hidden0.special_clinit_42_50(handlerClass);
        }

        @Override
        public native void onPlayerAccessChanged(PlayerAccessEvent aEvent);

        @Override
        public native void onPlayerTransfer(PlayerTransferInfo aInfo);

        @Override
        public native void onNetflixUiShown();

        @Override
        public native void onNetflixUiHidden();
    };

    /**
     * Field initializers, including eventReceiver and profileLock, run after super() returns and
     * before this constructor finishes.
     */
    public MainActivity() {
      super();
    }

    /**
     * Static, so each of these four takes the MainActivity explicitly as its first argument; only
     * access$000 also takes a PlayerAccessEvent, the same type handleUserStateChange accepts.
     */
    static native void access$000(MainActivity activity, PlayerAccessEvent event);

    static native void access$100(MainActivity activity);

    static native void access$200(MainActivity activity);

    static native void access$300(MainActivity activity);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private native void tryToGetCurrentUser();

    @Override
    protected native void onResume();

    @Override
    protected native void onPause();

    private native void handleUserStateChange(PlayerAccessEvent aEvent);

    public native void resolveLoadConflict(boolean resolveUsingCloud);

    public native void resolveSaveConflict(boolean resolveUsingCloudCopy);

    public native void saveCloudSlot(byte[] data);

    public native void logNewGameStart();

    public native void logFirstTimeUserExperienceStart();

    public native void logFirstTimeUserExperienceComplete();

    public native void logGameComplete();

    public native void logFirstTimeUserExperienceStepComplete(int tutorialStep, String tutorialName);

    public native void logProgressCheckpointComplete(int progressPoint, String progressPointName);

    public native void readCloudSlot();

    public native void requestReview();

    public native void checkNetflixAuth();

    public native void showNetflixMenu();

    public native void setLocale(String locale);

    public native void pressHomeButton();

    /**
     * Each of the five instance methods named _lambda$ takes a NetflixResult, the same single
     * parameter as the onResult of the five Callback classes that hold a MainActivity.
     */
    native void _lambda$readCloudSlot$1$com_netflix_NGP_IntoTheBreach_MainActivity(NetflixResult result);

    native void _lambda$saveCloudSlot$2$com_netflix_NGP_IntoTheBreach_MainActivity(NetflixResult netflixResult);

    native void _lambda$resolveLoadConflict$3$com_netflix_NGP_IntoTheBreach_MainActivity(NetflixResult netflixResult);

    native void _lambda$resolveSaveConflict$4$com_netflix_NGP_IntoTheBreach_MainActivity(NetflixResult netflixResult);

    protected native void requestNetflixPlayerAccess();

    public native boolean isNetflixCloudLoading();

    public native boolean isNetflixCloudSaving();

    public native boolean isNetflixCloudRunning();

    public native boolean isLogged();

    public native boolean isActivityVisible();

    public native String getGamerProfileId();

    public native String getGamerProfileLanguage();

    public native void hideNetflixMenu();

    /**
     * Both counters start at 0 for every new instance; though declared after the methods, they are
     * still initialized with the other fields during construction.
     */
    private int cloudLoadingCount = 0;
    private int cloudSavingCount = 0;

    native void _lambda$requestNetflixPlayerAccess$0$com_netflix_NGP_IntoTheBreach_MainActivity(NetflixResult netflixResult);
}
