/*
 * Static helpers that model classes call from toJSONObject to add one key at a time, plus a
 * converter from a Throwable to the model's Error. Each add returns without touching the JSON when
 * the value is null. Every write goes through put, which rethrows the checked JSONException as an
 * IllegalStateException, so callers need not declare it.
 */
package com.netflix.cl.util;

import com.netflix.cl.model.Error;
import com.netflix.cl.model.JsonSerializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;

/** JSON helpers of the logging model: each skips a null value. */
public final class ExtCLUtils {
    private ExtCLUtils() {
    }

    public static void addStringToJson(JSONObject json, String key, String value) {
        if (value == null) return;
        put(json, key, value);
    }

    public static void addJsonToJson(JSONObject json, String key, JSONObject value) {
        if (value == null) return;
        put(json, key, value);
    }

    public static void addStringArrayToJson(JSONObject json, String key, String[] values) {
        if (values == null) return;
        JSONArray array = new JSONArray();
        // Only a null array is skipped; the elements themselves are not checked for null here.
        for (String value : values) array.put(value);
        put(json, key, array);
    }

    /** Adds a value: a model object as its JSON, an enum by its name, anything else as JSON takes it. */
    public static void addObjectToJson(JSONObject json, String key, Object value) {
        if (value == null) return;
        try {
            // JsonSerializer is tested before Enum, so an enum that implements JsonSerializer is
            // written as its JSON, not its name.
            if (value instanceof JsonSerializer) {
                put(json, key, ((JsonSerializer) value).toJSONObject());
            } else if (value instanceof Enum) {
                put(json, key, ((Enum<?>) value).name());
            } else if (value instanceof Object[]) {
                JSONArray array = new JSONArray();
                for (Object item : (Object[]) value) {
                    // Each item gets the same serializer-then-enum rule as a single value. Nested
                    // arrays are put unchanged.
                    array.put(item instanceof JsonSerializer ? ((JsonSerializer) item).toJSONObject()
                            : item instanceof Enum ? ((Enum<?>) item).name() : item);
                }
                put(json, key, array);
            } else {
                put(json, key, value);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Error toError(String errorSource, Throwable throwable) {
        return toError(errorSource, null, throwable);
    }

    /** Turns a throwable into the model's error. */
    public static Error toError(String errorSource, String message, Throwable throwable) {
        // Without a throwable, a message alone still yields an Error, and having neither yields
        // null.
        if (throwable == null) {
            return message == null ? null : new Error(errorSource, null, message);
        }
        StringWriter stack = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stack));
        // For example, the message "save failed" with an IOException gives "save failed", a
        // newline, then the printed stack trace. A null message leaves just the trace.
        String details = (message != null ? message + "\n" : "") + stack;
        return new Error(errorSource, null, details); // the stack names the causes
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
