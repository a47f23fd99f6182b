// Stand-in for the game SDK framework's list of the pay channels that the server sent.
package com.dcproxy.framework.recharge;

import android.content.Context;

import java.util.ArrayList;

public class DcPayChannelList {
    private static ArrayList<DcPayChannelInfo> sServerPayList = new ArrayList<>();

    public static void setServerPayList(ArrayList<DcPayChannelInfo> list, Context context) {
        sServerPayList = list;
    }

    public static ArrayList<DcPayChannelInfo> getServerPayList() {
        return sServerPayList;
    }
}
