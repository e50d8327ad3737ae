package cn.telratra.safe;

/**
 * A system-state monitor that registers a receiver once.
 */
abstract class MonitorBase {
    boolean registered;
}
