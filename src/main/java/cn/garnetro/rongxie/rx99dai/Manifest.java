package cn.garnetro.rongxie.rx99dai;

public final class Manifest {
  public static final class permission {
    /**
     * The suffix matches APPLICATION_ID in BuildConfig.
     */
    public static final String getuiPermission = "getui.permission.GetuiService.cn.garnetro.jiuyicha";
  }
}
