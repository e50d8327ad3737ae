/*
 * Carries a result string and a message, both readable only through getters.
 */
package cn.garnetro.rongxie.rx99dai.entity.base;

public class BaseBean {
    private String result;
    private String msg;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
