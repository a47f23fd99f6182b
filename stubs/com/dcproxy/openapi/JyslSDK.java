// Stand-in for the game SDK framework (the host that loads this plug-in): the entry point through
// which the game hands over its activity and the callback that receives every result.
package com.dcproxy.openapi;

import android.app.Activity;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.util.PlatformConfig;

import org.json.JSONObject;

public class JyslSDK {
    private static JyslSDK instance;
    private Activity mActivity;
    private ResultCallback mResultCallback;

    public interface ResultCallback {
        void onResult(int code, JSONObject data);
    }

    public static JyslSDK getInstance() {
        if (instance == null) {
            instance = new JyslSDK();
        }
        return instance;
    }

    /** The game calls this first; the game's identifiers are read from its settings here. */
    public void init(Activity activity, ResultCallback callback) {
        mActivity = activity;
        mResultCallback = callback;
        PrileLorConfig.JYSL_GAMEID = PlatformConfig.getInstance().getData("JYSL_GAMEID", "");
        PrileLorConfig.JYSL_PARTNERID = PlatformConfig.getInstance().getData("JYSL_PARTNERID", "");
        PrileLorConfig.JYSL_CHANNEL_ID = PlatformConfig.getInstance().getData("JYSL_CHANNEL_ID", "");
    }

    public Activity getActivity() {
        return mActivity;
    }

    public ResultCallback getResultCallback() {
        return mResultCallback;
    }
}
