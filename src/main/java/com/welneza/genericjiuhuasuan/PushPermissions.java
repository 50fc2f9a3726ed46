/*
 * Holds the custom permission string used for JPush message delivery in this package.
 */
package com.welneza.genericjiuhuasuan;

//JPush 消息权限
public final class PushPermissions {
  public static final class JPushPermission {
    public static final String JPUSH_MESSAGE_PERMISSION = "com.welneza.genericjiuhuasuan.permission.JPUSH_MESSAGE";
  }
}
