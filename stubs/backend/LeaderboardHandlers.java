// Stand-in for the back end's leaderboard reads (part of BackendStandIn, which see): the five operations of
// com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation, answered from the shared state.
//
// State read (written by the stats handlers or by a test):
//   "leaderboards": { <board name>: { "stat": <stat name>, "startDate": .., "nextStartDate": .. } }
//   "stats":        { <profile guid>: { <stat name>: <value> } }
//   "handles":      { <profile guid>: <handle> }                      (optional)
// A board ranks every profile that has a value of its stat, highest first (ties share a rank; among them the
// profile guid orders). The current player is the profile of the header X-Netflix-Internal-Profile-Guid.
// Cursors are "entry:<position>".
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LeaderboardHandlers implements BackendStandIn.Module {
    private static final String PROFILE_HEADER = "X-Netflix-Internal-Profile-Guid";

    @Override
    public void install(BackendStandIn backend) {
        backend.handle("LeaderboardInfo", call -> answer(call, (board, rows, me) -> {
            board.put("entryCount", rows.size());
        }));
        backend.handle("LeaderboardTopEntries", call -> answer(call, (board, rows, me) -> {
            board.put("page", page(rows, 1, call.variables.getInt("first")));
        }));
        backend.handle("LeaderboardEntriesAroundPlayer", call -> answer(call, (board, rows, me) -> {
            int count = call.variables.getInt("count");
            if (me == 0) {
                board.put("page", JSONObject.NULL);
                board.put("currentPlayerEntry", new JSONObject().put("__typename", "LeaderboardEntryNotFound"));
                return;
            }
            int start = Math.max(1, me - count / 2);
            int end = Math.min(rows.size(), start + count - 1);
            board.put("page", page(rows, Math.max(1, end - count + 1), count));
        }));
        backend.handle("LeaderboardMoreEntries", call -> answer(call, (board, rows, me) -> {
            String cursor = call.variables.getString("cursor");
            if (!cursor.startsWith("entry:")) {
                throw new BackendStandIn.Failure(400, "bad cursor " + cursor);
            }
            int at = Integer.parseInt(cursor.substring(6));
            int count = call.variables.getInt("count");
            boolean after = "AFTER".equals(call.variables.getString("direction"));
            board.put("page", after ? page(rows, at + 1, count) : page(rows, Math.max(1, at - count), Math.min(count, at - 1)));
        }));
        backend.handle("LeaderboardCurrentPlayerEntry", call -> answer(call, (board, rows, me) -> {
            board.put("currentPlayerEntry", me == 0
                    ? new JSONObject().put("__typename", "LeaderboardEntryNotFound")
                    : rows.get(me - 1));
        }));
    }

    private interface Fill {
        void fill(JSONObject board, List<JSONObject> rows, int myPosition) throws JSONException;
    }

    private static Object answer(BackendStandIn.Call call, Fill fill) throws JSONException {
        String name = call.variables.getString("name");
        JSONObject state = call.state();
        JSONObject board = new JSONObject();
        synchronized (state) {
            JSONObject boards = state.optJSONObject("leaderboards");
            JSONObject definition = boards == null ? null : boards.optJSONObject(name);
            if (definition == null) {
                board.put("__typename", "UnknownLeaderboard");
                return new JSONObject().put("leaderboard", board);
            }
            List<JSONObject> rows = rows(state, definition.getString("stat"));
            List<String> me = call.headers.get(PROFILE_HEADER);
            int myPosition = 0;
            for (JSONObject row : rows) {
                if (me != null && me.contains(row.getString("playerId"))) {
                    myPosition = row.getInt("position");
                }
            }
            board.put("__typename", "Leaderboard")
                    .put("name", name)
                    .put("startDate", definition.opt("startDate"))
                    .put("nextStartDate", definition.opt("nextStartDate"));
            fill.fill(board, rows, myPosition);
        }
        return new JSONObject().put("leaderboard", board);
    }

    /** The board's entries in order: position 1 is the highest value. */
    private static List<JSONObject> rows(JSONObject state, String stat) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        JSONObject stats = state.optJSONObject("stats");
        JSONObject handles = state.optJSONObject("handles");
        if (stats != null) {
            for (Iterator<String> it = stats.keys(); it.hasNext(); ) {
                String profile = it.next();
                JSONObject values = stats.getJSONObject(profile);
                if (values.has(stat)) {
                    rows.add(new JSONObject()
                            .put("__typename", "LeaderboardEntry")
                            .put("playerId", profile)
                            .put("handle", handles == null ? JSONObject.NULL : handles.opt(profile))
                            .put("score", values.getLong(stat)));
                }
            }
        }
        rows.sort((a, b) -> {
            int byScore = Long.compare(b.optLong("score"), a.optLong("score"));
            return byScore != 0 ? byScore : a.optString("playerId").compareTo(b.optString("playerId"));
        });
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.get(i);
            boolean tied = i > 0 && rows.get(i - 1).getLong("score") == row.getLong("score");
            row.put("position", i + 1).put("rank", tied ? rows.get(i - 1).getInt("rank") : i + 1);
        }
        return rows;
    }

    /** Up to count entries from position start (1-based). */
    private static JSONObject page(List<JSONObject> rows, int start, int count) throws JSONException {
        JSONArray entries = new JSONArray();
        int end = Math.min(rows.size(), start + count - 1);
        for (int p = start; p <= end; p++) {
            entries.put(rows.get(p - 1));
        }
        boolean empty = entries.length() == 0;
        return new JSONObject()
                .put("startCursor", empty ? JSONObject.NULL : "entry:" + start)
                .put("endCursor", empty ? JSONObject.NULL : "entry:" + end)
                .put("hasNextPage", end < rows.size())
                .put("hasPreviousPage", start > 1 && !rows.isEmpty())
                .put("entries", entries);
    }
}
