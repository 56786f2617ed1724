/*
 * Holds one pending Event and a position between startTimer and the next setActive call, and hands
 * the event out once through takePendingEvent. startTimer records both values and then calls
 * setActive(true) only when canProceed() allows it. Once ready is set, setActive passes the flag
 * to the subclass's onTimerStopped, restarts startTime and zeroes the position.
 */
package com.netflix.mediaclient.util;

import android.os.SystemClock;

import com.netflix.cl.model.event.Event;
import com.netflix.mediaclient.Log;

import app.gate.ListenerGate;
import gate.PendingEventGate;

public abstract class EventTimer extends ListenerGate implements PendingEventGate {
    private int position;
    private Event pendingEvent;

    // String table entries for this:
    static String notStartedMessage2;
    static String stopLogMessage;
    static String startLogMessage;


    @Override
    public synchronized Event takePendingEvent() {
        // Reading and clearing under the lock means each stored event is returned at most once;
        // later calls get null until startTimer stores another.
        Event event = pendingEvent;
        pendingEvent = null;
        return event;
    }

    @Override
    public void setActive(boolean returnValue) {
        // If ready is unset, only a warning is logged, and position and startTime keep their
        // values.
        if(!ready.get()) {
            Log.warn(tag, notStartedMessage2);
        } else {
            Log.debugFormat(tag, stopLogMessage, position, returnValue);
            // The subclass callback runs before the reset, so it can still read the position
            // through getCount().
            onTimerStopped(returnValue);
            startTime = SystemClock.elapsedRealtime();
            position = 0;
        }
    }

    public abstract void onTimerStopped(boolean timerRunning);

    @Override
    public int getCount() {
       return position;
    }

    public synchronized boolean startTimer(Event event, int position) {
        this.position = position;
        pendingEvent = event;
        Log.debugFormat(tag, startLogMessage, position);
        // When canProceed() is false, the event and position stay stored and false is returned.
        if(canProceed()) {
          setActive(true);
          return true;
        }

        return false;
    }

    static {
        initStrings23(false);
    }

    public static void initStrings23(boolean resetPrevious) {
      if(resetPrevious) initStrings23(false);
        stopLogMessage = StringDecoder.decode("");
        notStartedMessage2 = StringDecoder.decode("");
        startLogMessage = StringDecoder.decode("");
        return;
    }


}
