/*
 * Gives the app-specific external "apk" directory, which is null when shared storage is
 * unavailable.
 */
package com.quavoto.chocolate.util;

import android.content.Context;
import java.io.File;

public class FileUtils
{
    public static File getApkFileDir(Context context)
    {
        return context.getExternalFilesDir("apk");
    }
}
