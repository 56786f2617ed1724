/*
 * Checks two behaviours of client logging. First, logged events are held until `Logger.flush` or a
 * full batch, then handed once to the event sender inside an envelope. The test captures envelopes
 * in a list through `setEventSender` and starts the logger with a platform whose local logger
 * stays silent. Second, an operation added to a `ReverseDelta` from another thread while the delta
 * is being written does not enter the array being written.
 */
package com.netflix.cl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.netflix.cl.model.envelope.LoggingEnvelope;
import com.netflix.cl.model.envelope.ReverseDelta;
import com.netflix.cl.model.envelope.SimpleOperation;
import com.netflix.cl.model.event.discrete.DebugEvent;
import com.netflix.cl.model.event.session.action.Navigate;
import com.netflix.cl.model.AppView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The logger keeps events until they are sent, batches them into envelopes, and sends each once. */
@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void eventsWaitUntilFlushedAndGoOutOnceInOneEnvelope() throws Exception {
        // Every envelope the logger sends lands here, so its size counts sends and its items show
        // each envelope's contents.
        List<LoggingEnvelope> sent = new ArrayList<>();
        Logger.INSTANCE.setEventSender(sent::add);
        // The local logger reports no debug mode and drops every message, so `start` needs nothing
        // else from the platform.
        Logger.INSTANCE.start(new Platform() {
            @Override
            protected LocalLogger localLogger() {
                return new LocalLogger() {
                    public boolean isDebug() { return false; }
                    public void debug(String message) { }
                    public void debug(String format, Object... args) { }
                    public void error(String message) { }
                    public void error(String format, Object... args) { }
                };
            }
        });
        // Flushing and clearing after `start` leaves `sent` empty, so later counts include only
        // envelopes caused by this test's own events.
        Logger.flush();
        sent.clear();

        Long sessionId = Logger.INSTANCE.startSession(new Navigate(AppView.nmLanding, null, null, null));
        assertNotNull(sessionId);
        assertTrue(Logger.INSTANCE.existExclusiveSession("Navigate"));
        Logger.INSTANCE.logEvent(new DebugEvent(new JSONObject().put("k", "v")));
        Logger.INSTANCE.logEvent(new DebugEvent(new JSONObject().put("k", "w")));
        // Logging alone sends nothing; the two events stay queued until a flush.
        assertTrue(sent.isEmpty());

        Logger.flush();
        assertEquals(1, sent.size());
        // One flush sends both queued events together in a single envelope.
        assertEquals(2, sent.get(0).getNumberOfEvents());
        assertTrue(sent.get(0).toJSONObject().length() > 0);

        // A second flush with nothing new queued sends no envelope, so the count stays at 1.
        Logger.flush();
        assertEquals(1, sent.size());

        assertTrue(Logger.INSTANCE.endSession(sessionId));
        assertFalse(Logger.INSTANCE.existExclusiveSession("Navigate"));
        // Logging `BATCH_SIZE` events with no flush still sends an envelope: the full batch goes
        // out by itself as the second envelope, holding exactly `BATCH_SIZE` events.
        for (int i = 0; i < Logger.BATCH_SIZE; i++) {
            Logger.INSTANCE.logEvent(new DebugEvent(new JSONObject()));
        }
        assertEquals(2, sent.size());
        assertEquals(Logger.BATCH_SIZE, sent.get(1).getNumberOfEvents());
    }

    @Test
    public void anOperationAddedWhileADeltaIsWrittenWaitsUntilTheWritingEnds() throws Exception {
        ReverseDelta delta = new ReverseDelta();
        // This thread's add is attempted only while the first operation is being written, because
        // that operation starts it.
        Thread adder = new Thread(() -> delta.add((SimpleOperation) ary -> ary.put("second")));
        delta.add((SimpleOperation) ary -> {
            adder.start();
            while (adder.getState() != Thread.State.BLOCKED && adder.getState() != Thread.State.TERMINATED) Thread.yield();
            return ary.put("first");
        });
        JSONArray written = delta.addItself(new JSONArray());
        // Joining makes sure the blocked add has run before the written array is checked.
        adder.join();
        // Element 0 holds only "first": the operation added mid-write did not reach the array
        // being written.
        assertEquals(1, written.getJSONArray(0).length());
    }
}
