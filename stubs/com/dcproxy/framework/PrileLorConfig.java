// Stand-in for the game SDK framework's shared state: the game's identifiers, the user that the
// framework's server accepted, and the init and login flags.
package com.dcproxy.framework;

public class PrileLorConfig {
    private static PrileLorConfig instance;
    public static String JYSL_GAMEID = "";
    public static String JYSL_PARTNERID = "";
    public static String JYSL_CHANNEL_ID = "";
    public static String sUid = "";
    public static String sAccount = "";
    private boolean mIsInit;
    private boolean mIsLogin;

    public static PrileLorConfig getInstance() {
        if (instance == null) {
            instance = new PrileLorConfig();
        }
        return instance;
    }

    public void setIsInit(boolean isInit) {
        mIsInit = isInit;
    }

    public void setIsLogin(boolean isLogin) {
        mIsLogin = isLogin;
    }
}
