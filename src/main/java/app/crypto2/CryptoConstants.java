package app.crypto2;

import com.netflix.mediaclient.util.DeviceInfo2;

public abstract class CryptoConstants {


    //--------------------------------------------------------------------------
    // members

    public static final String VALUE;

    static {
        // reads DeviceInfo2 so that class is initialised first
        int level = DeviceInfo2.tabletCache;
        VALUE = LanguageEntry.decode("");
    }

}
