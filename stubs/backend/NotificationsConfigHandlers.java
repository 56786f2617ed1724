// Stand-in for the back end's notifications configuration (part of BackendStandIn, which see): the Firebase
// credentials that com.netflix.fcm.e.NotificationsConfigurationQuery reads.
//
// State:
//   "firebaseConfig": { apiKey, applicationId, projectId, gcmSenderId }    (read here; a test or setup writes it)
// Without it the answer's firebaseConfig is null (the game has no credentials on the server).
package backend;

import org.json.JSONObject;

public final class NotificationsConfigHandlers implements BackendStandIn.Module {
    @Override
    public void install(BackendStandIn backend) {
        backend.handle("NotificationsConfiguration", call -> {
            JSONObject state = call.state();
            Object config;
            synchronized (state) {
                JSONObject stored = state.optJSONObject("firebaseConfig");
                config = stored == null ? JSONObject.NULL
                        : new JSONObject(stored.toString()).put("__typename", "NGPMessaging_FirebaseConfig");
            }
            return new JSONObject().put("notificationsConfiguration", new JSONObject().put("firebaseConfig", config));
        });
    }
}
