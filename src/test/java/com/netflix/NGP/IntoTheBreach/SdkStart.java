package com.netflix.NGP.IntoTheBreach;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import backend.BackendStandIn;

import com.netflix.games.NetflixGames;
import com.netflix.mediaclient.service.NetflixPlatformImpl;
import com.netflix.mediaclient.service.NetflixPlatformProvider;

import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * Starts the program as Android does at the app's start, once for all tests of a run: the back-end stand-in, then
 * the manifest's startup provider, which runs the SDK's initializers; the platform's own starts then run on the
 * main looper, and games() waits until the platform is ready. The SDK's state is static, as in the app, so later tests reuse the started SDK.
 */
public final class SdkStart {
    private static BackendStandIn backend;

    private SdkStart() {
    }

    /** The started SDK's entry for the game. */
    public static synchronized NetflixGames games() throws IOException {
        if (backend == null) {
            // Android's runtime always has a handler for uncaught exceptions, which the SDK's crash handler hands on
            // to; a test JVM has none: print them.
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
            }
            backend = BackendStandIn.start(0);
            Robolectric.setupContentProvider(InitializationProvider.class, "com.netflix.NGP.IntoTheBreach.androidx-startup");
            // The agents start on the main looper and on background threads: wait (bounded) until the platform is ready.
            NetflixPlatformImpl platform = NetflixPlatformProvider.INSTANCE.getNetflixPlatform();
            for (int i = 0; i < 100 && !platform.isReady(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return NetflixGames.getInstance();
    }

    /** The back-end stand-in the started SDK talks to. */
    public static synchronized BackendStandIn backend() throws IOException {
        games();
        return backend;
    }
}
