// Stand-in for the back end's cloud save service (part of BackendStandIn, which see): the blob read, write and
// name listing of com.netflix.nfgsdk.internal.graphql.data.BlobOperations, on the shared state.
//
// State:
//   "blobs": { <profile guid>: { <blob name>: { "value": <Base64>, "snapshotId": <id>, "timestamp": <ms> } } }
// A write names the snapshot it was made on (baseSnapshotId); when the stored blob has another snapshot, the
// write is refused as a BlobConflict carrying the stored blob. A write without value deletes the blob. A write
// without name is a BlobValidationError. The profile is the header X-Netflix-Internal-Profile-Guid; without it
// the operation fails (401).
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class CloudSaveHandlers implements BackendStandIn.Module {
    private static final String PROFILE_HEADER = "X-Netflix-Internal-Profile-Guid";

    @Override
    public void install(BackendStandIn backend) {
        backend.handle("GetBlob", call -> {
            String name = call.variables.getString("name");
            JSONObject state = call.state();
            synchronized (state) {
                JSONObject stored = blobs(call).optJSONObject(name);
                return new JSONObject().put("blob", stored == null
                        ? new JSONObject().put("__typename", "BlobNotFound")
                        : blob("Blob", name, stored));
            }
        });
        backend.handle("SetBlob", call -> {
            String name = call.variables.optString("name", "");
            String value = call.variables.isNull("value") ? null : call.variables.getString("value");
            String base = call.variables.isNull("baseSnapshotId") ? null : call.variables.getString("baseSnapshotId");
            if (name.isEmpty()) {
                return new JSONObject().put("setBlob",
                        new JSONObject().put("__typename", "BlobValidationError").put("message", "no name"));
            }
            JSONObject state = call.state();
            synchronized (state) {
                JSONObject mine = blobs(call);
                JSONObject stored = mine.optJSONObject(name);
                if (stored != null && !stored.getString("snapshotId").equals(base)) {
                    return new JSONObject().put("setBlob",
                            new JSONObject().put("__typename", "BlobConflict").put("blob", blob("Blob", name, stored)));
                }
                if (value == null) {
                    mine.remove(name);
                    return new JSONObject().put("setBlob", new JSONObject().put("__typename", "BlobDeleted"));
                }
                JSONObject written = new JSONObject().put("value", value)
                        .put("snapshotId", UUID.randomUUID().toString())
                        .put("timestamp", String.valueOf(System.currentTimeMillis()));
                mine.put(name, written);
                return new JSONObject().put("setBlob", blob("Blob", name, written));
            }
        });
        backend.handle("GetNames", call -> {
            JSONObject state = call.state();
            synchronized (state) {
                JSONArray names = new JSONArray();
                for (Iterator<String> it = blobs(call).keys(); it.hasNext(); ) {
                    names.put(new JSONObject().put("name", it.next()));
                }
                return new JSONObject().put("names", names);
            }
        });
    }

    private static JSONObject blobs(BackendStandIn.Call call) throws JSONException {
        List<String> values = call.headers.get(PROFILE_HEADER);
        if (values == null || values.isEmpty()) {
            throw new BackendStandIn.Failure(401, "no profile");
        }
        return BackendStandIn.section(BackendStandIn.section(call.state(), "blobs"), values.get(0));
    }

    private static JSONObject blob(String type, String name, JSONObject stored) throws JSONException {
        return new JSONObject().put("__typename", type).put("name", name)
                .put("value", stored.get("value"))
                .put("snapshotId", stored.get("snapshotId"))
                .put("timestamp", stored.get("timestamp"));
    }
}
