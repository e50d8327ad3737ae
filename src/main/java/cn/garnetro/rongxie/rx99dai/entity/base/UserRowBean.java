package cn.garnetro.rongxie.rx99dai.entity.base;

/**
 * 登录、注册和贷款申请的结果都带回的用户信息
 */
public class UserRowBean extends BaseBean {
    private String userid;
    private String name;
    private String sex;
    private String moble;
    private String photo;
    private String token;
    private String iswanzheng;

    public String getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getMoble() {
        return moble;
    }

    public String getPhoto() {
        return photo;
    }

    public String getToken() {
        return token;
    }

    public String getIswanzheng() {
        return iswanzheng;
    }
}
