package cn.telratra.safe;

/**
 * Receives the collected device data of an event (Base64 text).
 */
public interface ICollectDataListener {
    void collectComplete(String data);
}
