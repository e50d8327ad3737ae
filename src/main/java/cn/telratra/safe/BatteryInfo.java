package cn.telratra.safe;

/**
 * The last battery state; level 10000 means not known yet.
 */
public class BatteryInfo {
    public int level = 10000;
    public String status;
    public String health;
    public String technology;
}
