package cn.garnetro.rongxie.rx99dai.dao;

import org.litepal.crud.DataSupport;

/**
 * 登录用户的本地记录(登录、注册、申请贷款成功后由 RxApplication 保存). loginState 为 1 表示已登录.
 */
public class UserInfo extends DataSupport {
    private int id;
    private int loginState;
    private String userId;
    private String name;
    private String sex;
    private String mobile;
    private String token;
    private String dkuser;
    private String iswanzheng;
    private String status;

    public void setId(int id) {
        this.id = id;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDkuser() {
        return dkuser;
    }

    public void setDkuser(String dkuser) {
        this.dkuser = dkuser;
    }

    public String getIswanzheng() {
        return iswanzheng;
    }

    public void setIswanzheng(String iswanzheng) {
        this.iswanzheng = iswanzheng;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
