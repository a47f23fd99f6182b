// Stand-in for the game SDK framework's pay channel entry.
package com.dcproxy.framework.recharge;

public class DcPayChannelInfo {
    public String name;
    public String ico;
    public String pay;
}
