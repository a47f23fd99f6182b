// Stand-in for the game SDK framework's settings: each setting is the JVM system property of that
// name (appId, appKey, orientation, JYSL_GAME_PKG, JYSL_GAMEID, JYSL_PARTNERID, JYSL_CHANNEL_ID).
package com.dcproxy.framework.util;

public class PlatformConfig {
    private static PlatformConfig instance;

    public static PlatformConfig getInstance() {
        if (instance == null) {
            instance = new PlatformConfig();
        }
        return instance;
    }

    public String getData(String key, String defaultValue) {
        return System.getProperty(key, defaultValue);
    }
}
