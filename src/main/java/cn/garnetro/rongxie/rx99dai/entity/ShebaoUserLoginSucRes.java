package cn.garnetro.rongxie.rx99dai.entity;

/**
 * 社保/公积金登录(找回密码)的结果
 */
public class ShebaoUserLoginSucRes {
    private String result;

    public String getResult() {
        return result;
    }
}
