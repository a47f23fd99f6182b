// Stand-in for the game SDK framework's pay channel dialog: one button a channel, named by the
// channel, in the list's order. Paying through a channel is the framework's and is not rebuilt.
package com.dcproxy.framework.recharge;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dcproxy.framework.bean.DcPayParam;

public class DcRechargeSelectActivity extends Dialog {
    private static DcPayParam sDcPayParam;

    public DcRechargeSelectActivity(Activity activity) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (DcPayChannelInfo info : DcPayChannelList.getServerPayList()) {
            Button button = new Button(activity);
            button.setText(info.name);
            layout.addView(button);
        }
        setContentView(layout);
    }

    public static void setDcPayParam(DcPayParam param) {
        sDcPayParam = param;
    }
}
