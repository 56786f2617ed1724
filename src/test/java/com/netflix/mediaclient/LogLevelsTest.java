/*
 * Checks that the app's Log wrapper writes each call at the matching android.util.Log level, and
 * that its format and throwable variants build the expected message. It also checks that a status
 * survives a trip through a Bundle. ShadowLog captures every write, and last() reads the newest
 * entry for a tag, so each assertion checks the call just before it.
 */
package com.netflix.mediaclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Log;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.android.app.ValidationStatus;
import com.netflix.mediaclient.util.CpuFrequencyMetricsCollectorInitializer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Each of the names callers log with writes at its own level; statuses pass through a Bundle. */
@RunWith(RobolectricTestRunner.class)
public class LogLevelsTest {

    /**
     * Returns the newest entry logged under the tag. If nothing was logged there, get(-1) throws
     * and fails the test.
     */
    private static ShadowLog.LogItem last(String tag) {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
        return items.get(items.size() - 1);
    }

    @Test
    public void eachNameLogsAtItsLevel() {
        // The wrapper is named in full because android.util.Log is imported under the same simple
        // name.
        com.netflix.mediaclient.Log.debug("t", "d");
        assertEquals(Log.DEBUG, last("t").type);
        com.netflix.mediaclient.Log.warn("t", "w");
        assertEquals(Log.WARN, last("t").type);
        com.netflix.mediaclient.Log.info("t", "i");
        assertEquals(Log.INFO, last("t").type);
        com.netflix.mediaclient.Log.verbose("t", "v");
        assertEquals(Log.VERBOSE, last("t").type);
        com.netflix.mediaclient.Log.error("t", "e");
        assertEquals(Log.ERROR, last("t").type);
    }

    @Test
    public void formatCallsFormatAndKeepTheCause() {
        com.netflix.mediaclient.Log.debugFormat("f", "count %d", 3);
        assertEquals("count 3", last("f").msg);
        // Without arguments the message is kept as it is, even with a percent sign.
        com.netflix.mediaclient.Log.debugFormat("f", "100%");
        assertEquals("100%", last("f").msg);

        // The throwable is appended after a newline, so the message starts with "failed\n" and
        // contains the exception's own message.
        com.netflix.mediaclient.Log.errorWithThrowable("f", "failed", new IllegalStateException("boom"));
        ShadowLog.LogItem item = last("f");
        assertEquals(Log.ERROR, item.type);
        assertTrue(item.msg.startsWith("failed\n"));
        assertTrue(item.msg.contains("boom"));
    }

    @Test
    public void aStatusSurvivesABundle() {
        ValidationStatus status = new ValidationStatus(StatusCode.MEMBERSHIP_CHANGED);
        status.setShouldShowMessage(true);
        status.setShouldDisplayMessage("changed");
        // Round trip: the code, the validity flag and the display message must all come back from
        // the Bundle.
        Bundle bundle = CpuFrequencyMetricsCollectorInitializer.INSTANCE.toBundle(status);

        Status read = CpuFrequencyMetricsCollectorInitializer.fromBundle(bundle, 0);
        assertEquals(StatusCode.MEMBERSHIP_CHANGED, read.getStatusCode());
        assertTrue(read.isValid());
        assertEquals("changed", read.displayMessage());

        // A value no code has reads back as UNKNOWN.
        Bundle unknown = new Bundle();
        // The key is written by hand, so it must match the key toBundle uses for the code. 12345
        // matches no code, and it reads back as UNKNOWN rather than null.
        unknown.putInt("status_code_int_value", 12345);
        assertEquals(StatusCode.UNKNOWN, CpuFrequencyMetricsCollectorInitializer.fromBundle(unknown, 0).getStatusCode());
    }
}
