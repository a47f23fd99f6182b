// Stand-in for the game SDK framework's pay plug-in type.
package com.dcproxy.framework.plugin;

import com.dcproxy.framework.bean.DcPayParam;

public interface IPayPlugin {
    void pay(DcPayParam param);
}
