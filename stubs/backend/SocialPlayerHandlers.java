// Stand-in for the back end's player, block and invitation services (part of BackendStandIn, which see): the
// social operations of com.netflix.nfgsdk.internal.graphql.data added after SocialHandlers (block: getClockTicksPerSecond,
// unblock: CpuMetrics, accept invitation: CpuFrequencyMetrics, received / sent invitations: copyArrayInto / Utilities,
// suggestions: checkNotNull, players by id / by handle: ProcFileReader / readFieldAsS, the two acknowledgements:
// set / getMetric, account players: DeviceBatteryMetricsCollector1), on SocialHandlers' shared state
// ("friendships", "invitations", "blocks", "players"), plus
//   "suggestions": { <profile guid>: [ <suggested player id>, ... ] }     (a test may write it)
// A player of "players" may carry "evidence": [ <type>, ... ]. The profile is the header
// X-Netflix-Internal-Profile-Guid; without it the operation fails (401).
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class SocialPlayerHandlers implements BackendStandIn.Module {
    @Override
    public void install(BackendStandIn backend) {
        backend.handle("BlockPlayer", call -> {
            String profile = SocialHandlers.profile(call);
            String player = call.variables.getJSONObject("input").getString("blockedPlayerId");
            JSONObject state = call.state();
            synchronized (state) {
                JSONArray blocked = SocialHandlers.list(BackendStandIn.section(state, "blocks"), profile);
                JSONObject outcome;
                if (indexOf(blocked, player) >= 0) {
                    outcome = SocialHandlers.error("NGPSocial_PlayerAlreadyBlockedError", "already blocked: " + player);
                } else {
                    blocked.put(player);
                    outcome = new JSONObject().put("__typename", "NGPSocial_BlockPlayerSuccess").put("blockedPlayerId", player);
                }
                return new JSONObject().put("blockPlayer", outcome);
            }
        });
        backend.handle("UnblockPlayer", call -> {
            String profile = SocialHandlers.profile(call);
            String player = call.variables.getJSONObject("input").getString("blockedPlayerId");
            JSONObject state = call.state();
            synchronized (state) {
                JSONObject outcome = remove(SocialHandlers.list(BackendStandIn.section(state, "blocks"), profile), player)
                        ? new JSONObject().put("__typename", "NGPSocial_UnblockPlayerSuccess").put("unblockedPlayerId", player)
                        : SocialHandlers.error("NGPSocial_BlockedPlayerNotFoundError", "not blocked: " + player);
                return new JSONObject().put("unblockPlayer", outcome);
            }
        });
        backend.handle("AcceptInvitation", call -> {
            String profile = SocialHandlers.profile(call);
            String inviting = call.variables.getJSONObject("input").getString("invitingPlayerId");
            JSONObject state = call.state();
            synchronized (state) {
                JSONObject outcome;
                if (remove(SocialHandlers.list(BackendStandIn.section(state, "invitations"), profile), inviting)) {
                    SocialHandlers.list(BackendStandIn.section(state, "friendships"), profile).put(inviting);
                    SocialHandlers.list(BackendStandIn.section(state, "friendships"), inviting).put(profile);
                    outcome = new JSONObject().put("__typename", "NGPFriendship_AcceptInvitationSuccess").put("friendPlayerId", inviting);
                } else {
                    outcome = SocialHandlers.error("NGPFriendship_InvitationNotFoundError", "no invitation from: " + inviting);
                }
                return new JSONObject().put("acceptInvitation", outcome);
            }
        });
        backend.handle("ReceivedInvitations", call -> {
            String profile = SocialHandlers.profile(call);
            JSONObject state = call.state();
            synchronized (state) {
                JSONArray edges = new JSONArray();
                JSONArray inviting = peek(state, "invitations", profile);
                for (int i = 0; i < inviting.length(); i++) {
                    edges.put(new JSONObject().put("node", player(state, profile, inviting.getString(i))));
                }
                return new JSONObject().put("receivedInvitations", connection(edges));
            }
        });
        backend.handle("SentInvitations", call -> {
            String profile = SocialHandlers.profile(call);
            JSONObject state = call.state();
            synchronized (state) {
                JSONArray edges = new JSONArray();
                JSONObject invitations = BackendStandIn.section(state, "invitations");
                for (Iterator<String> it = invitations.keys(); it.hasNext(); ) {
                    String invited = it.next();
                    if (indexOf(invitations.getJSONArray(invited), profile) >= 0) {
                        edges.put(new JSONObject().put("node", player(state, profile, invited)));
                    }
                }
                return new JSONObject().put("sentInvitations", connection(edges));
            }
        });
        backend.handle("SuggestedFriends", call -> {
            String profile = SocialHandlers.profile(call);
            JSONObject state = call.state();
            synchronized (state) {
                JSONArray edges = new JSONArray();
                JSONArray suggested = peek(state, "suggestions", profile);
                for (int i = 0; i < suggested.length(); i++) {
                    edges.put(new JSONObject().put("node", player(state, profile, suggested.getString(i))));
                }
                return new JSONObject().put("suggestedFriends", connection(edges));
            }
        });
        backend.handle("Players", call -> {
            String profile = SocialHandlers.profile(call);
            JSONArray ids = call.variables.getJSONArray("playerIds");
            JSONObject state = call.state();
            synchronized (state) {
                JSONArray players = new JSONArray();
                for (int i = 0; i < ids.length(); i++) {
                    players.put(outcome(state, profile, ids.getString(i)));
                }
                return new JSONObject().put("players", players);
            }
        });
        backend.handle("PlayerByHandle", call -> {
            String profile = SocialHandlers.profile(call);
            JSONObject input = call.variables.getJSONObject("input");
            JSONObject state = call.state();
            synchronized (state) {
                // A handle nobody has is answered as a player id nobody has (NGPPlayerNotFoundError).
                String id = input.has("handle") ? "?" + input.getString("handle") : input.optString("id", "");
                JSONObject players = BackendStandIn.section(state, "players");
                for (Iterator<String> it = players.keys(); it.hasNext() && input.has("handle"); ) {
                    String key = it.next();
                    if (input.getString("handle").equals(players.getJSONObject(key).optString("handle"))) {
                        id = key;
                    }
                }
                return new JSONObject().put("player", outcome(state, profile, id));
            }
        });
        backend.handle("AcknowledgeInvitations", call -> acknowledged(call, "acknowledgeInvitations"));
        backend.handle("AcknowledgeAcceptedInvitations", call -> acknowledged(call, "acknowledgeAcceptedInvitations"));
        backend.handle("AccountPlayers", call -> {
            String profile = SocialHandlers.profile(call);
            JSONObject state = call.state();
            synchronized (state) {
                JSONObject player = player(state, profile, profile).getJSONObject("profile");
                return new JSONObject().put("currentAccount", new JSONObject()
                        .put("players", new JSONObject().put("list", new JSONArray().put(player))));
            }
        });
    }

    private static JSONObject acknowledged(BackendStandIn.Call call, String field) throws JSONException {
        SocialHandlers.profile(call);
        return new JSONObject().put(field, new JSONObject().put("__typename", "NGPSocial_AcknowledgeNotificationSuccess"));
    }

    /** A player id answered as NGPPlayer, or as NGPPlayerLookupError (empty id) / NGPPlayerNotFoundError. */
    private static JSONObject outcome(JSONObject state, String profile, String id) throws JSONException {
        if (id.isEmpty()) {
            return new JSONObject().put("__typename", "NGPPlayerLookupError").put("message", "no id");
        }
        if (state.optJSONObject("players") == null || !state.getJSONObject("players").has(id)) {
            return new JSONObject().put("__typename", "NGPPlayerNotFoundError").put("message", "no player " + id);
        }
        return player(state, profile, id).put("__typename", "NGPPlayer");
    }

    /** The player selection of [id] as [profile] sees it. */
    private static JSONObject player(JSONObject state, String profile, String id) throws JSONException {
        JSONObject players = state.optJSONObject("players");
        JSONObject player = players == null ? null : players.optJSONObject(id);
        if (player == null) {
            player = new JSONObject();
        }
        String friendship = indexOf(peek(state, "friendships", profile), id) >= 0 ? "FRIENDS"
                : indexOf(peek(state, "invitations", id), profile) >= 0 ? "SENT_FRIEND_INVITE"
                : indexOf(peek(state, "invitations", profile), id) >= 0 ? "RECEIVED_FRIEND_INVITE" : "NONE";
        JSONArray evidence = new JSONArray();
        JSONArray types = player.optJSONArray("evidence");
        for (int i = 0; types != null && i < types.length(); i++) {
            evidence.put(new JSONObject().put("type", types.getString(i)));
        }
        return new JSONObject()
                .put("profile", new JSONObject().put("ucid", id)
                        .put("gameHandle", new JSONObject().put("handle", new JSONObject().put("value", player.optString("handle", id))))
                        .put("avatar", new JSONObject().put("image", new JSONObject().put("url", player.optString("avatarUrl", "")))))
                .put("presence", new JSONObject().put("current", new JSONObject()
                        .put("state", player.optString("presence", "OFFLINE"))
                        .put("updatedAt", player.opt("presenceUpdatedAt"))))
                .put("suggestion", new JSONObject().put("evidence", evidence))
                .put("block", new JSONObject().put("status", new JSONObject()
                        .put("isBlocked", indexOf(peek(state, "blocks", profile), id) >= 0)))
                .put("friendship", new JSONObject().put("status", new JSONObject().put("state", friendship)));
    }

    private static JSONObject connection(JSONArray edges) throws JSONException {
        return new JSONObject().put("connection", new JSONObject().put("edges", edges));
    }

    private static int indexOf(JSONArray array, String value) {
        for (int i = 0; i < array.length(); i++) {
            if (value.equals(array.optString(i))) {
                return i;
            }
        }
        return -1;
    }

    private static boolean remove(JSONArray array, String value) {
        int index = indexOf(array, value);
        if (index >= 0) {
            array.remove(index);
        }
        return index >= 0;
    }

    /** The list [key] of the section [name], empty when there is none; writes nothing. */
    private static JSONArray peek(JSONObject state, String name, String key) {
        JSONObject section = state.optJSONObject(name);
        JSONArray list = section == null ? null : section.optJSONArray(key);
        return list == null ? new JSONArray() : list;
    }
}
