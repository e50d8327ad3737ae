package cn.garnetro.rongxie.rx99dai.net.rxevent;

/**
 * RxBus 按编号发送的消息: postCode 用它包装事件, toObservableCode 按 code 过滤后取出 object
 */
public class RxBusBaseMessage {
    private int code;
    private Object object;

    public RxBusBaseMessage() {
    }

    public RxBusBaseMessage(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    public int getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }
}
