package cn.garnetro.rongxie.rx99dai;

public final class BuildConfig {
  public static final boolean DEBUG_FLAG = false;
  public static final String APPLICATION_ID = "cn.garnetro.jiuyicha";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1099;
  public static final String VERSION_NAME = "1.0";
}
