package crash;

import org.json.JSONException;
import org.json.JSONObject;

/** A crash saved by the uncaught-exception handler: the model's error as JSON. */
public class CrashInfo {
    public final String errorSource;
    public final String details;
    private final String json;

    public CrashInfo(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        this.errorSource = object.optString("errorSource", null);
        this.details = object.optString("details", null);
        this.json = json;
    }

    @Override
    public String toString() {
        return json;
    }
}
