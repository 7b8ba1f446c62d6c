/* 替身(stand-in)：宿主框架的支付渠道条目 */
package com.dcproxy.framework.recharge;

public class DcPayChannelInfo {
	public String name;
	public String ico;
	public String pay;
}
