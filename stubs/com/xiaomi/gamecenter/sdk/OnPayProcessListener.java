// Stand-in for the Mi game SDK's billing listener.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
