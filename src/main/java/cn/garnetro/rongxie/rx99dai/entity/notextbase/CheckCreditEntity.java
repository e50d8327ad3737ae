package cn.garnetro.rongxie.rx99dai.entity.notextbase;

/**
 * 用户的征信/社保/公积金/芝麻分状态
 */
public class CheckCreditEntity {
    private String result;
    private String zhengxin;
    private String shebao;
    private String gongjijin;
    private String zhimafen;

    public String getResult() {
        return result;
    }

    public String getZhengxin() {
        return zhengxin;
    }

    public String getShebao() {
        return shebao;
    }

    public String getGongjijin() {
        return gongjijin;
    }

    public String getZhimafen() {
        return zhimafen;
    }
}
