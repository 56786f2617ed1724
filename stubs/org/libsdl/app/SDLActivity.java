// Stand-in for the game engine's activity (org.libsdl.app.SDLActivity), which can't be had: a plain
// Activity for MainActivity to extend. The engine itself (its native library and renderer) is not rebuilt.
package org.libsdl.app;

import android.app.Activity;

public class SDLActivity extends Activity {
}
