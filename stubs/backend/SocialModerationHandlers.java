// Stand-in for the back end's invitation-decline and player-report services (part of BackendStandIn, which see):
// the decline-invitation mutation (com.netflix.nfgsdk.internal.graphql.data.readCoreStats, "RejectInvitation")
// takes the sender off the profile's received invitations in SocialHandlers' shared state ("invitations":
// { <invited profile>: [ <inviting player id>, ... ] }); the report mutation (graphql.data.getPath, "ReportPlayer")
// keeps each report it takes under
//   "reports": { <reporting profile>: [ <the mutation's input>, ... ] }
// and refuses (isSuccess false) a report without a player or of the reporting profile itself. The profile is the
// header X-Netflix-Internal-Profile-Guid; without it the operation fails (401).
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SocialModerationHandlers implements BackendStandIn.Module {
    @Override
    public void install(BackendStandIn backend) {
        backend.handle("RejectInvitation", call -> {
            String profile = SocialHandlers.profile(call);
            String sender = call.variables.getJSONObject("input").getString("senderId");
            JSONObject state = call.state();
            synchronized (state) {
                JSONArray inviting = SocialHandlers.list(BackendStandIn.section(state, "invitations"), profile);
                JSONObject outcome = SocialHandlers.error("NGPFriendship_InvitationNotFoundError", "no invitation from: " + sender);
                for (int i = 0; i < inviting.length(); i++) {
                    if (sender.equals(inviting.optString(i))) {
                        inviting.remove(i);
                        outcome = new JSONObject().put("__typename", "NGPFriendship_RejectInvitationSuccess").put("senderId", sender);
                        break;
                    }
                }
                return new JSONObject().put("rejectInvitation", outcome);
            }
        });
        backend.handle("ReportPlayer", call -> {
            String profile = SocialHandlers.profile(call);
            JSONObject input = call.variables.getJSONObject("input");
            String player = input.optString("playerUCID", "");
            boolean taken = !player.isEmpty() && !player.equals(profile);
            if (taken) {
                JSONObject state = call.state();
                synchronized (state) {
                    SocialHandlers.list(BackendStandIn.section(state, "reports"), profile).put(input);
                }
            }
            return new JSONObject().put("reportPlayer",
                    new JSONObject().put("__typename", "GameModerationResponse").put("isSuccess", taken));
        });
    }
}
