// Stand-in for the game SDK framework's logger: writes to android.util.Log.
package com.dcproxy.framework.util;

import android.util.Log;

public class DcLogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String msg) {
        Log.d("DcLogUtil", msg);
    }
}
