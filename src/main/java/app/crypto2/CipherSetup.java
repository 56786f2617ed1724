package app.crypto2;

import android.content.Context;

import app.device.DeviceIdentity;

import com.netflix.mediaclient.util.NestedItem;

import org.json.JSONException;

/**
 * Base class that checks its context and settings and then calls
 * {@link #setUp()}.
 */
public abstract class CipherSetup {

    static String contextError;
    static String settingsError;

    //--------------------------------------------------------------------------
    static {

        // initialize module constants
        initCipherStrings(false);
    }


    //--------------------------------------------------------------------------
    // members

    public final Context context;

    public final DeviceIdentity settings;


    //--------------------------------------------------------------------------
    // constructor

    public CipherSetup(Context context, DeviceIdentity settings)
        throws JSONException {

        NestedItem.checkNotNull(context, contextError);
        NestedItem.checkNotNull(settings, settingsError);

        this.settings = settings;
        this.context = context;

        // let the subclass finish its setup
        setUp();
    }


    //--------------------------------------------------------------------------
    // methods

    /**
     * Completes the setup in the subclass.
     */
    public abstract void setUp()
        throws JSONException;


    //--------------------------------------------------------------------------
    // class methods

    //--------------------------------------------------------------------------
    public static void initCipherStrings(boolean init) {

        if (init) {
            initCipherStrings(false);
        }

        contextError = LanguageEntry.decode("");
        settingsError = LanguageEntry.decode("");
    }
}
