// Stand-in for the back end's stats service (part of BackendStandIn, which see): the stat submission and the
// aggregated-stat read of com.netflix.nfgsdk.internal.graphql.data.StatOperations, on the shared state.
//
// State:
//   "statDefinitions": { <stat name>: { "aggregation": "SUM" | "MAX" | "LATEST" } }    (read; a test writes it)
//   "stats":           { <profile guid>: { <stat name>: <aggregated value> } }           (written here)
//   "statSubmissions": [ <stat row id>, ... ]                                            (written here)
// A stat whose name has no definition, or whose value is negative, is a StatValidationError; a row id sent
// before is not counted twice. The profile is the header X-Netflix-Internal-Profile-Guid; without it, the
// profile a request named last (BackendStandIn.Call.sessionProfile), else the operation fails (401).
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatsHandlers implements BackendStandIn.Module {
    @Override
    public void install(BackendStandIn backend) {
        backend.handle("SubmitStatValues", call -> {
            String profile = profile(call);
            JSONArray values = call.variables.getJSONArray("statValues");
            JSONArray outcomes = new JSONArray();
            JSONObject state = call.state();
            synchronized (state) {
                JSONObject mine = BackendStandIn.section(BackendStandIn.section(state, "stats"), profile);
                JSONArray sent = state.optJSONArray("statSubmissions");
                if (sent == null) {
                    sent = new JSONArray();
                    state.put("statSubmissions", sent);
                }
                for (int i = 0; i < values.length(); i++) {
                    JSONObject value = values.getJSONObject(i);
                    String name = value.getString("name");
                    String aggregation = aggregation(state, name);
                    if (aggregation == null || value.getLong("value") < 0) {
                        outcomes.put(new JSONObject().put("__typename", "StatValidationError"));
                        continue;
                    }
                    String id = value.getString("id");
                    if (!contains(sent, id)) {
                        sent.put(id);
                        mine.put(name, aggregate(aggregation, mine.has(name) ? mine.getLong(name) : null, value.getLong("value")));
                    }
                    outcomes.put(success("StatSubmitSuccess", name, mine.getLong(name)));
                }
            }
            return new JSONObject().put("submitStatValues", outcomes);
        });
        backend.handle("AggregatedStat", call -> {
            String profile = profile(call);
            String name = call.variables.getString("name");
            JSONObject state = call.state();
            synchronized (state) {
                if (aggregation(state, name) == null) {
                    return new JSONObject().put("aggregatedStat", new JSONObject().put("__typename", "StatValidationError"));
                }
                JSONObject mine = BackendStandIn.section(BackendStandIn.section(state, "stats"), profile);
                return new JSONObject().put("aggregatedStat",
                        success("AggregatedStatSuccess", name, mine.has(name) ? mine.getLong(name) : 0L));
            }
        });
    }

    private static String profile(BackendStandIn.Call call) throws JSONException {
        return call.sessionProfile();
    }

    private static String aggregation(JSONObject state, String name) {
        JSONObject definitions = state.optJSONObject("statDefinitions");
        JSONObject definition = definitions == null ? null : definitions.optJSONObject(name);
        return definition == null ? null : definition.optString("aggregation", "SUM");
    }

    private static long aggregate(String aggregation, Long current, long value) {
        if (current == null || "LATEST".equals(aggregation)) {
            return value;
        }
        return "MAX".equals(aggregation) ? Math.max(current, value) : current + value;
    }

    private static JSONObject success(String type, String name, long value) throws JSONException {
        return new JSONObject().put("__typename", type)
                .put("aggregatedStat", new JSONObject().put("statDefinitionName", name).put("aggregatedStatValue", value));
    }

    private static boolean contains(JSONArray array, String value) {
        for (int i = 0; i < array.length(); i++) {
            if (value.equals(array.optString(i))) {
                return true;
            }
        }
        return false;
    }
}
