/*
 * Checks the app's start as the manifest sets it up: the package name and label, and the launcher
 * activity. It checks the SDK started by SdkStart, with its platform ready and four game clients
 * present. It also checks that StartupConfigurator copes with stored text where an int is read.
 */
package com.netflix.NGP.IntoTheBreach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.startup.StartupConfigurator;

import com.netflix.games.NetflixGames;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsFromTheManifestWithTheSplashAsLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.netflix.NGP.IntoTheBreach", app.getPackageName());
        assertEquals("Game", app.getString(R.string.app_name));

        // Resolving an ACTION_MAIN, CATEGORY_LAUNCHER intent limited to this package finds the
        // activity a launcher would open; null means none is declared.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        assertNotNull(launcher);
        assertEquals(SplashActivity.class.getName(), launcher.activityInfo.name);

    }

    @Test
    public void theSdkStartsFromTheManifestAndHandsTheGameItsClients() throws Exception {
        // Android runs the manifest's startup provider at the app's start; SdkStart does it for the tests.
        NetflixGames games = SdkStart.games();
        // games() waits for readiness only up to a bound, so readiness is checked again here.
        assertTrue(NetflixPlatformProvider.INSTANCE.getNetflixPlatform().isReady());
        assertNotNull(games);
        assertNotNull(games.getAccessApi());
        assertNotNull(games.getBlobStoreApi());
        assertNotNull(games.getTelemetryApi());
        assertNotNull(games.getSocialApi());
    }

    @Test
    public void storedSettingsWithTextWhereANumberBelongsDoNotStopTheStart() {
        Application app = RuntimeEnvironment.getApplication();
        // The settings' keys are hidden strings (all the same placeholder here): the stored object brings in "fast".
        PrefsHelper.putString(app, "", "{\"\":\"fast\"}");
        // Constructing the configurator must not throw on "fast"; the int read afterward is 0
        // rather than the default -1.
        new StartupConfigurator(app);
        assertEquals(0, PrefsHelper.getInt(app, "", -1));
    }
}
