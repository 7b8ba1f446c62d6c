/* 替身(stand-in)：宿主框架交给插件的支付参数 */
package com.dcproxy.framework.bean;

public class DcPayParam {

	private String orderID;
	// 以元为单位，如 "6.00"
	private String price;
	private String productName;
	private String productDesc;
	private String roleId;
	private String roleName;
	private String serverId;
	private String serverName;

	public String getOrderID() { return orderID; }
	public void setOrderID(String orderID) { this.orderID = orderID; }
	public String getPrice() { return price; }
	public void setPrice(String price) { this.price = price; }
	public String getProductName() { return productName; }
	public void setProductName(String productName) { this.productName = productName; }
	public String getProductDesc() { return productDesc; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public String getRoleId() { return roleId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public String getServerId() { return serverId; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public String getServerName() { return serverName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
}
