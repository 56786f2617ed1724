/*
 * Returns the bytes usable in a directory, or logs an error and returns 0 when the argument is
 * null, missing or not a directory.
 */
package com.netflix.mediaclient.util;

import com.netflix.mediaclient.Log;

import java.io.File;

public abstract class StorageUtils
{

    // String table entries for this class
    static String logTag;
    static String logPrefix;


    public static long getUsableSpaceBytes(File file)
    {
        if(file == null || !file.exists() || !file.isDirectory())
        {
            // The logged flag is true only when the path exists but is not a directory, which
            // tells that case apart from a null or missing path.
            String tmp = logPrefix + (file != null && file.exists());
            Log.error(logTag, tmp);
            return 0;
        } else
        {
            return file.getUsableSpace();
        }
    }

    public StorageUtils()
    {
    }

    static
    {
        initStrings(false);
    }

    public static void initStrings(boolean resetPrevious) {
      if(resetPrevious) initStrings(false);
        logTag = StringDecoder.decode("");
        logPrefix = StringDecoder.decode("");
        return;
    }





}
