package app.client;

import android.content.Context;

import com.netflix.mediaclient.util.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The MSL client's store: the tokens of its handshake and the user ID tokens by identity (user or profile),
 * kept in the app's preferences.
 */
public final class MslStore {
    private static final String PREF_KEY = "msl_store";

    public final List<String> tokens = new ArrayList<>();
    public final Map<String, String> identityEntries = new HashMap<>();
    private final Context context;

    public MslStore(Context context) {
        this.context = context;
        String saved = PrefsHelper.getString(context, PREF_KEY, null);
        if (saved != null) {
            try {
                JSONObject entries = new JSONObject(saved);
                for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                    String identity = keys.next();
                    identityEntries.put(identity, entries.getString(identity));
                }
            } catch (JSONException e) {
                identityEntries.clear();
            }
        }
    }

    /** The user ID token stored for the identity, or null. */
    public synchronized String lookup(String identity) {
        return identityEntries.get(identity);
    }

    public synchronized String getUserIdToken(String identity) {
        return lookup(identity);
    }

    /** Stores the user ID token for the identity (e.g. a profile's copy of the account's token). */
    public synchronized void addUserIdToken(String identity, String userIdToken) {
        identityEntries.put(identity, userIdToken);
        save();
    }

    public synchronized void save() {
        PrefsHelper.putString(context, PREF_KEY, new JSONObject(identityEntries).toString());
    }

    public synchronized void clear() {
        tokens.clear();
        identityEntries.clear();
        PrefsHelper.remove(context, PREF_KEY);
    }
}
