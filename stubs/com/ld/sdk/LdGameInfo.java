/* 替身(stand-in)：渠道 SDK 的进入游戏角色信息 */
package com.ld.sdk;

public class LdGameInfo {
	public String uid;
	public String serverId;
	public String serverName;
	public String roleId;
	public String roleName;
	public String roleType;
	public String level;
	public String money;
	public String partyName;
}
