// Stand-in for the back end's player identity service (part of BackendStandIn, which see): the preferred
// language and the handle operations of com.netflix.nfgsdk.internal.graphql.data (AuthFailureError, onReceive,
// JSONException, NoConnectionError), on the shared state.
//
// State:
//   "preferredLanguage": the language saved for the profile (written here; removed by a reset)
//   "defaultLanguage":   the language a reset falls back to (read only; a test may write it)
//   "takenHandles":      { <handle>: true }  (written here: a handle that was set is taken)
// A blank language is invalid; a blank handle fails validation; a taken handle is unavailable.
package backend;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerIdentityHandlers implements BackendStandIn.Module {
    @Override
    public void install(BackendStandIn backend) {
        backend.handle("NgpSavePreferredLanguage", call -> {
            String language = call.variables.getString("preferredLanguage");
            if (language.trim().isEmpty()) {
                return data("savePreferredLanguage",
                        typed("NGPPlayer_PreferredLanguageInvalidError").put("description", "invalid language"));
            }
            synchronized (call.state()) {
                call.state().put("preferredLanguage", language);
            }
            return data("savePreferredLanguage",
                    typed("NGPPlayer_SavePreferredLanguageSuccess").put("preferredLanguage", language));
        });
        backend.handle("NgpResetPreferredLanguage", call -> {
            Object fallback;
            synchronized (call.state()) {
                call.state().remove("preferredLanguage");
                fallback = call.state().opt("defaultLanguage");
            }
            return data("resetPreferredLanguage", typed("NGPPlayer_ResetPreferredLanguageSuccess")
                    .put("preferredLanguage", fallback == null ? JSONObject.NULL : fallback));
        });
        backend.handle("NgpCheckHandleAvailability", call -> {
            String handle = call.variables.getString("handle");
            boolean taken;
            synchronized (call.state()) {
                taken = BackendStandIn.section(call.state(), "takenHandles").has(handle);
            }
            return data("checkHandleAvailability", taken
                    ? typed("UPIHandleUnavailable").put("description", "taken")
                    : typed("NGPPublicUser").put("handle", handle));
        });
        backend.handle("NgpSetHandle", call -> {
            String handle = call.variables.getString("handle");
            if (handle.trim().isEmpty()) {
                return data("setHandle", typed("UPIHandleValidationError").put("description", "invalid"));
            }
            synchronized (call.state()) {
                JSONObject taken = BackendStandIn.section(call.state(), "takenHandles");
                if (taken.has(handle)) {
                    return data("setHandle", typed("UPIHandleUnavailableError").put("description", "taken"));
                }
                taken.put(handle, true);
            }
            return data("setHandle", typed("UPISetHandleSuccess")
                    .put("handle", new JSONObject().put("fullHandle", handle).put("handle", handle)));
        });
    }

    private static JSONObject typed(String typename) throws JSONException {
        return new JSONObject().put("__typename", typename);
    }

    /** The "data" object: the operation's root field and its answer. */
    private static JSONObject data(String field, JSONObject value) throws JSONException {
        return new JSONObject().put(field, value);
    }
}
