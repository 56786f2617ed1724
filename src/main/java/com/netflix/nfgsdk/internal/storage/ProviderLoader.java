/*
 * Abstract loader that reads one column from each of a list of content provider URIs on an
 * executor. It reports one result per URI to a StoreReadCollector. start starts the collector's
 * timer and queues loadAll. loadAll either completes the collector as empty, or tells it how many
 * responses to expect and queues one loadFromUri per URI. Subclasses choose the column through
 * getColumnName and turn the text they read into a value through parseValue.
 */
package com.netflix.nfgsdk.internal.storage;

import android.content.ContentProviderClient;
import android.database.Cursor;
import android.net.Uri;

import com.netflix.mediaclient.Log;

import java.util.List;

import loader.ContentLoader;
import loader.ContentLoaderConfig;

public abstract class ProviderLoader extends ContentLoader {
    static String valueLogMessage;
    static String nullCursorMessage;
    static String logLabel;
    static String logTag;
    public final StoreReadCollector resultCallback;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        logTag = StoreReadCollector.decryptString("");
        logLabel = StoreReadCollector.decryptString("");
        nullCursorMessage = StoreReadCollector.decryptString("");
        valueLogMessage = StoreReadCollector.decryptString("");
    }

    public ProviderLoader(ContentLoaderConfig config, NgpStoreApi.NgpStoreReadListener storeReadListener) {
        super(config);
        this.resultCallback = new StoreReadCollector(storeReadListener);
    }

    // Queries one provider URI; the value of the last row that has the column is parsed and reported.
    public final void loadFromUri(Uri uri) {
        if (Log.enabled) {
            Log.infoFormat(logTag, logLabel, Thread.currentThread().getName(), getColumnName(), platformContext.getContext().getPackageName(), uri);
        }
        Object result = null;
        // The client is closed by try-with-resources. Any failure inside, including a null client
        // or an exception from parseValue, is swallowed and leaves result null.
        try (ContentProviderClient client = platformContext.getContext().getApplicationContext().getContentResolver().acquireUnstableContentProviderClient(uri)) {
            Cursor cursor = client.query(uri, null, null, null, null);
            if (cursor == null) {
                Log.info(logTag, nullCursorMessage);
            } else {
                String value;
                if (cursor.moveToFirst()) {
                    value = null;
                    do {
                        int columnIndex = cursor.getColumnIndex(getColumnName());
                        if (columnIndex >= 0) {
                            value = cursor.getString(columnIndex);
                        }
                        if (Log.enabled) {
                            Log.infoFormat(logTag, valueLogMessage, Thread.currentThread().getName(), getColumnName(), platformContext.getContext().getPackageName(), uri, value);
                        }
                    } while (cursor.moveToNext());
                } else {
                    value = null;
                }
                cursor.close();
                // A missing column, an empty cursor or a null cell each leave value null, so
                // parseValue is never given null.
                if (value != null) {
                    result = parseValue(value);
                }
            }
        } catch (Exception ignored) {
        }
        // Reached both on success and after any caught failure, so each URI queued by loadAll
        // produces one response and matches the count given to setExpectedResponses.
        this.resultCallback.onResponse(uri.toString(), result);
    }

    public final void loadAll() {
        List<Uri> uris = uriSource.getUris();
        // With no URIs, no task is queued and the collector is completed directly.
        if (uris.isEmpty()) {
            this.resultCallback.completeEmpty();
            return;
        }
        // Set before any task is queued, so the collector knows the total before the first
        // response can arrive.
        this.resultCallback.setExpectedResponses(uris.size());
        for (final Uri uri : uris) {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    ProviderLoader.this.loadFromUri(uri);
                }
            });
        }
    }

    public final void start() {
        // The collector's timer is started on the calling thread before loadAll is handed to the
        // executor.
        this.resultCallback.startTimer();
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                ProviderLoader.this.loadAll();
            }
        });
    }

    public abstract String getColumnName();

    public abstract Object parseValue(String value);
}
