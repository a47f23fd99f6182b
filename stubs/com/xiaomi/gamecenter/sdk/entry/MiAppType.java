// Stand-in for the Mi game SDK's app type.
package com.xiaomi.gamecenter.sdk.entry;

public enum MiAppType {
    online
}
