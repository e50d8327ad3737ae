package com.quanora.iloanlib.platform.components.login.dto;

import com.quanora.iloanlib.api.LoginInfo;

/**
 * SDK的登录用户，由宿主App传入的LoginInfo生成；服务端才会下发的字段（token、消息数等）为空
 */
public class UserDTO {

    private String custName;
    private String account;
    private String msgCnt;
    private String token;
    private String custId;
    private String mobile;
    private String city;
    private String cityName;
    private String sysDate;
    private String ad;
    private String paPayToken;
    private String platform;
    private String accountId;
    private String mark;
    private String id;
    private String pointsSwitch;
    private String isOrangebankCust;
    private String invitationCode;
    private String isNew;
    private String machineId;
    private String version;
    private String machineSN;
    private String channel_code;

    /**
     * @param machineId 设备号
     * @param version   SDK版本
     * @param sysDate   登录时间
     */
    public UserDTO(LoginInfo info, String machineId, String version, String sysDate) {
        custName = info.getLoginCustName();
        account = info.getLoginId();
        custId = info.getLoginId();
        accountId = info.getLoginId();
        id = info.getLoginId();
        mobile = info.getLoginMobile();
        city = info.getLoginCity();
        cityName = info.getLoginCity();
        channel_code = info.getLoginChannelId();
        platform = "A";
        msgCnt = "0";
        this.machineId = machineId;
        this.machineSN = machineId;
        this.version = version;
        this.sysDate = sysDate;
    }

    public String getCustName() {
        return custName;
    }

    public String getAccount() {
        return account;
    }

    public String getMsgCnt() {
        return msgCnt;
    }

    public String getToken() {
        return token;
    }

    public String getCustId() {
        return custId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getSysDate() {
        return sysDate;
    }

    public String getAd() {
        return ad;
    }

    public String getPaPayToken() {
        return paPayToken;
    }

    public void setPaPayToken(String paPayToken) {
        this.paPayToken = paPayToken;
    }

    public String getPlatform() {
        return platform;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getMark() {
        return mark;
    }

    public String getId() {
        return id;
    }

    public String getPointsSwitch() {
        return pointsSwitch;
    }

    public String getIsOrangebankCust() {
        return isOrangebankCust;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getIsNew() {
        return isNew;
    }

    public String getMachineId() {
        return machineId;
    }

    public String getVersion() {
        return version;
    }

    public String getMachineSN() {
        return machineSN;
    }

    public String getChannel_code() {
        return channel_code;
    }
}
