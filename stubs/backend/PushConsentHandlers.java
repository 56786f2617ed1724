// Stand-in for the back end's push consent service (part of BackendStandIn, which see): the push token
// registration and revocation of model.ClientInfoAction and model.PlayerSuggestHandleUseCase, on the shared state.
//
// State:
//   "pushTokens": { <token>: <device id> }    (written here)
// Registering a blank token fails; revoking a token that is not registered fails (success false).
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PushConsentHandlers implements BackendStandIn.Module {
    @Override
    public void install(BackendStandIn backend) {
        backend.handle("PushConsent", call -> {
            String token = call.variables.getString("token");
            boolean ok = !token.trim().isEmpty();
            JSONObject state = call.state();
            synchronized (state) {
                if (ok) {
                    BackendStandIn.section(state, "pushTokens").put(token, call.variables.getString("deviceId"));
                }
            }
            return new JSONObject().put("consent", infos(ok));
        });
        backend.handle("RevokePushConsent", call -> {
            String token = call.variables.getString("token");
            JSONObject state = call.state();
            boolean ok;
            synchronized (state) {
                ok = BackendStandIn.section(state, "pushTokens").remove(token) != null;
            }
            return new JSONObject().put("revokePushConsent", infos(ok));
        });
    }

    private static JSONObject infos(boolean success) throws org.json.JSONException {
        return new JSONObject().put("infos", new JSONArray().put(new JSONObject().put("success", success)));
    }
}
