/*
 * Registers a content provider in the host app under its package name plus .eventlog, then checks
 * what EventLogger inserts there. A key from AchievementRepository goes to the achievements path,
 * with its key name and value as columns. Any other key goes to the events path. HostProvider
 * records each insert in the static lists, so the test reads back both the order and the contents
 * of the calls.
 */
package eventlog;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A key/value pair goes into the host app's content provider, at the address the setting gives. */
@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {
    /**
     * These lists are static so that the provider instance Robolectric creates and the test see
     * the same lists; nothing here clears them.
     */
    static final List<Uri> uris = new ArrayList<>();
    static final List<ContentValues> rows = new ArrayList<>();

    public static class HostProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) { uris.add(uri); rows.add(values); return uri; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void pairIsWrittenIntoTheHostProviderByItsKeysPath() {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(HostProvider.class, context.getPackageName() + ".eventlog");

        // The key column receives the enum entry's name, ALTERNATE_PATH_SECOND, as checked below.
        EventLogger.INSTANCE.AchievementRepository_Event_Internal(context, AchievementRepository.ALTERNATE_PATH_SECOND.getKey(), "7");
        // A null value is still inserted, which is why two rows are expected.
        EventLogger.INSTANCE.AchievementRepository_Event_Internal(context, "other", null);

        assertEquals(2, rows.size());
        assertEquals("content://" + context.getPackageName() + ".eventlog/achievements", uris.get(0).toString());
        assertEquals("ALTERNATE_PATH_SECOND", rows.get(0).getAsString("key"));
        assertEquals("7", rows.get(0).getAsString("value"));
        assertEquals("events", uris.get(1).getLastPathSegment());
        assertEquals("other", rows.get(1).getAsString("key"));
    }
}
