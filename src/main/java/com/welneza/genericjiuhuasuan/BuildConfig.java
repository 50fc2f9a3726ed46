package com.welneza.genericjiuhuasuan;

/***
 * 构建配置常量
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welneza.genericjiuhuasuan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baidu";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.2";
  public static final boolean ENABLED = true;
}
