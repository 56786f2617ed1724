// Stand-in for the back end's friendship service (part of BackendStandIn, which see): the social operations of
// com.netflix.nfgsdk.internal.graphql.data (remove friend: sparseIntArrayEquals), on the shared state.
//
// State:
//   "friendships": { <profile guid>: [ <friend's player id>, ... ] }   (both sides are kept; a test may write it)
// A friendship is mutual: removing it takes each player off the other's list. Removing a player who is not a
// friend is a FriendshipNotFoundError. The profile is the header X-Netflix-Internal-Profile-Guid; without it
// the operation fails (401).
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class SocialHandlers implements BackendStandIn.Module {
    private static final String PROFILE_HEADER = "X-Netflix-Internal-Profile-Guid";

    @Override
    public void install(BackendStandIn backend) {
        backend.handle("RemoveFriend", call -> {
            String profile = profile(call);
            String friend = call.variables.getJSONObject("input").getString("friendPlayerId");
            JSONObject state = call.state();
            JSONObject outcome;
            synchronized (state) {
                JSONObject friendships = section(state, "friendships");
                if (remove(friendships, profile, friend)) {
                    remove(friendships, friend, profile);
                    outcome = new JSONObject().put("__typename", "NGPFriendship_RemoveFriendSuccess")
                            .put("friendPlayerId", friend);
                } else {
                    outcome = new JSONObject().put("__typename", "NGPFriendship_FriendshipNotFoundError")
                            .put("message", "not friends: " + friend);
                }
            }
            return new JSONObject().put("removeFriend", outcome);
        });
    }

    private static String profile(BackendStandIn.Call call) {
        List<String> values = call.headers.get(PROFILE_HEADER);
        if (values == null || values.isEmpty()) {
            throw new BackendStandIn.Failure(401, "no profile");
        }
        return values.get(0);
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

    private static JSONObject section(JSONObject parent, String key) throws JSONException {
        JSONObject child = parent.optJSONObject(key);
        if (child == null) {
            child = new JSONObject();
            parent.put(key, child);
        }
        return child;
    }
}
