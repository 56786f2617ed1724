package com.netflix.NGP.IntoTheBreach;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import backend.BackendStandIn;

import com.netflix.games.NetflixGames;
import com.netflix.games.internal.GamesSdkInitializer;
import com.netflix.mediaclient.service.NetflixPlatformImpl;
import com.netflix.mediaclient.service.NetflixPlatformProvider;

import android.app.Application;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program as Android does at the app's start, once for all tests of a run: the back-end stand-in and the
 * crash reporter's token setting, then the manifest's startup provider, which runs the SDK's initializers; the platform's
 * own starts then run on the main looper, and games() waits until the platform is ready and its fetches are answered.
 * The SDK's state is static, as in the app: tests that share an application reuse the started SDK; Robolectric gives
 * each test a new application, so a test on another one gets a fresh start (the SDK's static singletons cleared, as a
 * new process would have them).
 */
public final class SdkStart {
    /** The crash reporter's token setting in the test start. */
    public static final String BACKTRACE_SUBMISSION = "https://submit.backtrace.io/sdk-tests/0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef/json";
    private static BackendStandIn backend;
    private static Application startedFor;

    private SdkStart() {
    }

    /** The started SDK's entry for the game. */
    public static synchronized NetflixGames games() throws IOException {
        if (backend != null && startedFor != RuntimeEnvironment.getApplication()) {
            backend.stop();
            backend = null;
            clear("app.drm.DeviceAuthManager", "instance");
            clear("com.netflix.mediaclient.service.NetflixPlatformProvider", "platform");
            clear("com.netflix.games.NetflixGames", "instance");
            clear("androidx.startup.AppInitializer", "sInstance");
            clear("com.netflix.nfgsdk.internal.storage.NgpStoreApi", "instance");
            clear("crashreporting.ReporterProvider", "reporter");
        }
        if (backend == null) {
            startedFor = RuntimeEnvironment.getApplication();
            // Android's runtime always has a handler for uncaught exceptions, which the SDK's crash handler hands on
            // to; a test JVM has none: print them.
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
            }
            backend = BackendStandIn.start(0);
            // The game data's crash-reporting token, as the Backtrace library takes it (a submission address; this
            // machine can't reach it, and nothing waits on it).
            System.setProperty(GamesSdkInitializer.BACKTRACE_TOKEN_PROPERTY, BACKTRACE_SUBMISSION);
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
            // Then the start's own fetches, which reach the stand-in with no name (the first, then the platform agent's
            // test cells and the device agent's configuration, Apollo 3 requests that go out once the platform is
            // ready), so that a failure a test asks the back end for is not theirs.
            for (int i = 0; i < 100 && backend.count("") < 3; i++) {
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

    private static void clear(String className, String fieldName) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The back-end stand-in the started SDK talks to. */
    public static synchronized BackendStandIn backend() throws IOException {
        games();
        return backend;
    }
}
