package crash;

import android.content.Context;

/** Keeps a crash in the preferences of this context. */
public class ContextCrashRecorder implements CrashRecorder {
    public final Context context;

    public ContextCrashRecorder(Context context) {
        this.context = context;
    }
}
