/*
 * Callbacks for session start and end; NavigationLevelCollector implements it to keep the open
 * navigation levels.
 */
package com.netflix.cl.util;

import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.model.event.session.SessionEnded;

/** Hears sessions start and end. */
public interface SessionListener {
    void onStartSession(Session session);

    void onEndSession(Session session, SessionEnded endAction);
}
