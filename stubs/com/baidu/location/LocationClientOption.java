// Stand-in for the location SDK's request options.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    int scanSpan;
    boolean needAddress;
    boolean openGps;

    /** Every enabled Android provider is used (GPS only with setOpenGps(true)). */
    public void setLocationMode(LocationMode mode) {
    }

    /** Coordinates are reported as Android gives them, whatever type is asked for. */
    public void setCoorType(String coorType) {
    }

    /** Below 1000 ms one fix is reported, otherwise one per span. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
    }
}
