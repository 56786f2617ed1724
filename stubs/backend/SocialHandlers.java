// Stand-in for the back end's friendship service (part of BackendStandIn, which see): the social operations of
// com.netflix.nfgsdk.internal.graphql.data (send invitation: CpuFrequencyMetricsCollector, remove friend:
// sparseIntArrayEquals, friends list: simpleArrayMapEquals, presence: hasNext (PlayersPresence), blocks:
// CpuMetricsCollector), on the shared state.
//
// State:
//   "friendships": { <profile guid>: [ <friend's player id>, ... ] }   (both sides are kept; a test may write it)
//   "invitations": { <invited player id>: [ <inviting player id>, ... ] }          (written here)
//   "blocks":      { <player id>: [ <blocked player id>, ... ] }                    (a test may write it)
//   "players":     { <player id>: { "handle", "avatarUrl", "presence", "presenceUpdatedAt" } }  (a test may write it)
// An invitation between players where either blocks the other is an InvitedPlayerBlockedError; a second one
// to the same player a DuplicateInvitationError. A friendship is mutual: removing it takes each player off the
// other's list. Removing a player who is not a friend is a FriendshipNotFoundError. The profile is the header
// X-Netflix-Internal-Profile-Guid; without it (the program sends the social mutations and the player lookups
// without one: in the real service MSL's user authentication names the player, which the MSL stand-in does not
// carry) the profile a request named last (BackendStandIn.Call.sessionProfile), else the operation fails
// (401); the presence lookup (social.network.getSnapshot) needs no profile: its answer does not depend on who asks.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SocialHandlers implements BackendStandIn.Module {
    @Override
    public void install(BackendStandIn backend) {
        backend.handle("SendInvitation", call -> {
            String profile = profile(call);
            String invited = call.variables.getJSONObject("input").getString("invitedPlayerId");
            JSONObject state = call.state();
            JSONObject outcome;
            synchronized (state) {
                JSONObject blocks = BackendStandIn.section(state, "blocks");
                JSONArray invitations = list(BackendStandIn.section(state, "invitations"), invited);
                if (contains(blocks.optJSONArray(profile), invited) || contains(blocks.optJSONArray(invited), profile)) {
                    outcome = error("NGPFriendship_InvitedPlayerBlockedError", "blocked: " + invited);
                } else if (contains(invitations, profile)) {
                    outcome = error("NGPFriendship_DuplicateInvitationError", "already invited: " + invited);
                } else {
                    invitations.put(profile);
                    outcome = new JSONObject().put("__typename", "NGPFriendship_SendInvitationSuccess")
                            .put("invitedPlayerId", invited);
                }
            }
            return new JSONObject().put("sendInvitation", outcome);
        });
        backend.handle("Friends", call -> {
            String profile = profile(call);
            JSONObject state = call.state();
            JSONArray edges = new JSONArray();
            synchronized (state) {
                JSONArray friends = BackendStandIn.section(state, "friendships").optJSONArray(profile);
                JSONObject players = BackendStandIn.section(state, "players");
                for (int i = 0; friends != null && i < friends.length(); i++) {
                    String id = friends.getString(i);
                    JSONObject player = players.optJSONObject(id);
                    if (player == null) {
                        player = new JSONObject();
                    }
                    JSONObject node = new JSONObject()
                            .put("profile", profileOf(players, id))
                            .put("presence", new JSONObject().put("current", new JSONObject()
                                    .put("state", player.optString("presence", "OFFLINE"))
                                    .put("updatedAt", player.opt("presenceUpdatedAt"))));
                    edges.put(new JSONObject().put("node", node).put("cursor", String.valueOf(i)));
                }
            }
            return new JSONObject().put("friends", new JSONObject().put("connection", new JSONObject().put("edges", edges)));
        });
        backend.handle("Blocks", call -> {
            String profile = profile(call);
            JSONObject state = call.state();
            JSONArray edges = new JSONArray();
            synchronized (state) {
                JSONArray blocked = BackendStandIn.section(state, "blocks").optJSONArray(profile);
                for (int i = 0; blocked != null && i < blocked.length(); i++) {
                    edges.put(new JSONObject().put("node", new JSONObject()
                            .put("profile", profileOf(BackendStandIn.section(state, "players"), blocked.getString(i)))));
                }
            }
            return new JSONObject().put("blocks", new JSONObject().put("connection", new JSONObject().put("edges", edges)));
        });
        backend.handle("RemoveFriend", call -> {
            String profile = profile(call);
            String friend = call.variables.getJSONObject("input").getString("friendPlayerId");
            JSONObject state = call.state();
            JSONObject outcome;
            synchronized (state) {
                JSONObject friendships = BackendStandIn.section(state, "friendships");
                if (remove(friendships, profile, friend)) {
                    remove(friendships, friend, profile);
                    outcome = new JSONObject().put("__typename", "NGPFriendship_RemoveFriendSuccess")
                            .put("friendPlayerId", friend);
                } else {
                    outcome = error("NGPFriendship_FriendshipNotFoundError", "not friends: " + friend);
                }
            }
            return new JSONObject().put("removeFriend", outcome);
        });
        backend.handle("PlayersPresence", call -> {
            JSONArray ids = call.variables.getJSONArray("playerIds");
            JSONObject state = call.state();
            JSONArray presences = new JSONArray();
            synchronized (state) {
                JSONObject players = BackendStandIn.section(state, "players");
                for (int i = 0; i < ids.length(); i++) {
                    String id = ids.getString(i);
                    JSONObject player = players.optJSONObject(id);
                    if (id.isEmpty()) {
                        presences.put(new JSONObject().put("__typename", "NGPPlayerLookupError").put("playerId", id));
                    } else if (player == null) {
                        presences.put(new JSONObject().put("__typename", "NGPPlayerNotFoundError").put("playerId", id));
                    } else {
                        presences.put(new JSONObject().put("__typename", "NGPPlayer").put("ucid", id)
                                .put("presence", new JSONObject().put("current", new JSONObject()
                                        .put("state", player.optString("presence", "OFFLINE")))));
                    }
                }
            }
            return new JSONObject().put("playersPresence", presences);
        });
    }

    static String profile(BackendStandIn.Call call) throws JSONException {
        return call.sessionProfile();
    }

    private static boolean remove(JSONObject friendships, String owner, String player) {
        JSONArray list = friendships.optJSONArray(owner);
        if (list == null) {
            return false;
        }
        for (int i = 0; i < list.length(); i++) {
            if (player.equals(list.optString(i))) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    private static JSONObject profileOf(JSONObject players, String id) throws JSONException {
        JSONObject player = players.optJSONObject(id);
        if (player == null) {
            player = new JSONObject();
        }
        return new JSONObject().put("ucid", id)
                .put("gameHandle", new JSONObject().put("handle", new JSONObject().put("value", player.optString("handle", id))))
                .put("avatar", new JSONObject().put("image", new JSONObject().put("url", player.optString("avatarUrl", ""))));
    }

    static JSONObject error(String type, String message) throws JSONException {
        return new JSONObject().put("__typename", type).put("message", message);
    }

    private static boolean contains(JSONArray array, String value) {
        if (array == null) {
            return false;
        }
        for (int i = 0; i < array.length(); i++) {
            if (value.equals(array.optString(i))) {
                return true;
            }
        }
        return false;
    }

    static JSONArray list(JSONObject parent, String key) throws JSONException {
        JSONArray child = parent.optJSONArray(key);
        if (child == null) {
            child = new JSONArray();
            parent.put(key, child);
        }
        return child;
    }
}
