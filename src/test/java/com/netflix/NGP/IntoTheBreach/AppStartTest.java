package com.netflix.NGP.IntoTheBreach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsFromTheManifestWithTheSplashAsLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.netflix.NGP.IntoTheBreach", app.getPackageName());
        assertEquals("Into the Breach", app.getString(R.string.app_name));

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        assertNotNull(launcher);
        assertEquals(SplashActivity.class.getName(), launcher.activityInfo.name);

        // Android creates the manifest's providers at the app's start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.netflix.NGP.IntoTheBreach.androidx-startup");
        // The manifest's startup provider ran the SDK's log-flag initializer.
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized(com.netflix.games.internal.set.class));
    }
}
