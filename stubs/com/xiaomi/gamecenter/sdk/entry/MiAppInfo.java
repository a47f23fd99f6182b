// Stand-in for the Mi game SDK's app settings.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
    private String appId;
    private String appKey;
    private ScreenOrientation orientation;
    private MiAppType appType;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setOrientation(ScreenOrientation orientation) {
        this.orientation = orientation;
    }

    public void setAppType(MiAppType appType) {
        this.appType = appType;
    }

    @Override
    public String toString() {
        return "appId=" + appId + ", orientation=" + orientation + ", appType=" + appType;
    }
}
