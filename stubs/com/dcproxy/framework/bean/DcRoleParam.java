/* 替身(stand-in)：宿主框架的角色信息 */
package com.dcproxy.framework.bean;

public class DcRoleParam {

	private final String serverId;
	private final String serverName;
	private final String roleId;
	private final String roleName;
	private final int roleLevel;

	public DcRoleParam(String serverId, String serverName, String roleId, String roleName, int roleLevel) {
		this.serverId = serverId;
		this.serverName = serverName;
		this.roleId = roleId;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
	}

	public String getServerId() { return serverId; }
	public String getServerName() { return serverName; }
	public String getRoleId() { return roleId; }
	public String getRoleName() { return roleName; }
	public int getRoleLevel() { return roleLevel; }
}
