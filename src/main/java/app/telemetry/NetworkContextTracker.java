/*
 * Keeps the logging library's exclusive connection contexts (mobile, Wi-Fi, wired) in line with
 * Android's active network. The static updateConnectionContext looks up ConnectivityManager, reads
 * the active NetworkInfo, adds the matching context when that network is connected or connecting,
 * and removes the other two. With no manager or no active network all three are removed. The
 * service name and log strings are set by initStrings from the static initializer.
 */
package app.telemetry;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.MobileConnection;
import com.netflix.cl.model.context.WifiConnection;
import com.netflix.cl.model.context.WiredConnection;
import com.netflix.mediaclient.Log;

/**
 * Keeps track of the application's network connection
 */
public final class NetworkContextTracker {
    static String noManagerMessage;
    static String connectivityServiceName;
    static String logTag;
    static String noNetworkMessage;
    static String unknownTypeMessage;
    static String connectedLabel;
    static String typeLabel;
    static String updateMessage;

    static {
        initStrings(false);
    }

    /**
     * Creates an instance of this network context tracker.
     */
    public NetworkContextTracker() {
    }

    /**
     * Updates the tracked networking contexts for the server.
     *
     * @param context An Android application context.
     */
    public static void updateConnectionContext(Context context) {
        Context appContext = context.getApplicationContext();

        Log.debug(logTag, updateMessage);
        appContext = appContext.getApplicationContext();
        // connectivityServiceName is passed to getSystemService and the result cast to
        // ConnectivityManager; a null result is handled like having no network.
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(connectivityServiceName);
        if (connectivityManager == null) {
            Log.warn(logTag, noManagerMessage);
            Logger cl = Logger.INSTANCE;
            cl.removeExclusiveContext(WiredConnection.class);
            cl.removeExclusiveContext(WifiConnection.class);
            cl.removeExclusiveContext(MobileConnection.class);
            return;
        }

        // Without an active network all three connection contexts are removed, so later events
        // carry none.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            Log.warn(logTag, noNetworkMessage);
            Logger cl = Logger.INSTANCE;
            cl.removeExclusiveContext(WiredConnection.class);
            cl.removeExclusiveContext(WifiConnection.class);
            cl.removeExclusiveContext(MobileConnection.class);
            return;
        }

        // isConnectedOrConnecting counts a network still being set up as connected, so its context
        // is added early.
        boolean connected = networkInfo.isConnectedOrConnecting();
        int type = networkInfo.getType();

        if (Log.enabled) {
            String text = connectedLabel + connected + typeLabel + type;
            Log.debug(logTag, text);
        }

        // 0 and 6 are mobile and WiMAX, 1 is Wi-Fi, 9 is Ethernet
        if ((type == 0 || type == 6)) {
            // Example: type 0 while connected adds MobileConnection and removes the wired and
            // Wi-Fi contexts; type 6 is handled the same way.
            Logger cl = Logger.INSTANCE;
            if (connected) {
                MobileConnection mobileContext = new MobileConnection();
                cl.addContext(mobileContext);
            } else {
                cl.removeExclusiveContext(MobileConnection.class);
            }

            cl.removeExclusiveContext(WiredConnection.class);
            cl.removeExclusiveContext(WifiConnection.class);
            return;
        } else if (type != 1) {
            // Type 9 is handled the same way for the wired context, clearing the Wi-Fi and mobile
            // ones.
            if (type == 9) {
                Logger cl = Logger.INSTANCE;
                if (connected) {
                    cl.addContext(new WiredConnection());
                } else {
                    cl.removeExclusiveContext(WiredConnection.class);
                }

                cl.removeExclusiveContext(WifiConnection.class);
                cl.removeExclusiveContext(MobileConnection.class);
                return;
            } else {
                // Other types, such as Bluetooth or VPN, are only logged; the previous connection
                // contexts stay in place.
                String message = unknownTypeMessage + type;
                Log.debug(logTag, message);
                return;
            }
        }

        // Reached only for type 1: connected adds WifiConnection, otherwise it is removed, and the
        // wired and mobile contexts are cleared either way.
        Logger cl = Logger.INSTANCE;
        if (connected) {
            WifiConnection wifiContext = new WifiConnection();
            cl.addContext(wifiContext);
        } else {
            cl.removeExclusiveContext(WifiConnection.class);
        }

        cl.removeExclusiveContext(WiredConnection.class);
        cl.removeExclusiveContext(MobileConnection.class);
    }

    /**
     * Initializes the string constants.
     */
    public static void initStrings(boolean z) {
        // A true argument only runs the assignments twice.
        if (z) {
            initStrings(false);
        }
        String typeLabel = PlatformLogger.decodeString("");
        NetworkContextTracker.typeLabel = typeLabel;
        String connectedLabel = PlatformLogger.decodeString("");
        NetworkContextTracker.connectedLabel = connectedLabel;
        String connectivityServiceName = PlatformLogger.decodeString("");
        NetworkContextTracker.connectivityServiceName = connectivityServiceName;
        String noManagerMessage = PlatformLogger.decodeString("");
        NetworkContextTracker.noManagerMessage = noManagerMessage;
        String unknownTypeMessage = PlatformLogger.decodeString("");
        NetworkContextTracker.unknownTypeMessage = unknownTypeMessage;
        String logTag = PlatformLogger.decodeString("");
        NetworkContextTracker.logTag = logTag;
        String updateMessage = PlatformLogger.decodeString("");
        NetworkContextTracker.updateMessage = updateMessage;
        String noNetworkMessage = PlatformLogger.decodeString("");
        NetworkContextTracker.noNetworkMessage = noNetworkMessage;
    }
}
