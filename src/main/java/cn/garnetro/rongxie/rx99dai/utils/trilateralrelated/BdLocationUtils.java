/*
 * Wraps a Baidu LocationClient behind a builder. The Builder creates the client and an option
 * object at once, and each setter writes its value both to a field and to the option.
 * setLocationListener registers a forwarding listener on the client right away. build() applies
 * the option to the client before handing it over. The resulting object then starts, stops and
 * finally releases that client; after release the client is null, and start, isStarted and stop
 * throw IllegalArgumentException.
 */
package cn.garnetro.rongxie.rx99dai.utils.trilateralrelated;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * =======================================
 * 描述：定位框架
 * =========================================
 */
public class BdLocationUtils {
    private Context context;
    private int scanSpan;
    /**
     * These are boxed, so they stay null when the matching setter was never called.
     */
    private Boolean needAddress, openGps, needLocationDescribe;
    private BDLocationListener bdListener;
    private String coorType;
    private LocationListener locationListener;
    private LocationClientOption.LocationMode mode;
    private LocationClient client;
    private LocationClientOption option;

    public BdLocationUtils(Builder builder) {
        this.context = builder.context;
        this.client = builder.client;
        this.option = builder.option;
        this.mode = builder.mode;
        this.coorType = builder.coorType;
        this.scanSpan = builder.scanSpan;
        this.needAddress = builder.needAddress;
        this.openGps = builder.openGps;
        this.needLocationDescribe = builder.needLocationDescribe;
        this.locationListener = builder.locationListener;
        this.bdListener = builder.bdListener;
    }

    public void start() {
        if (client == null) {
            throw new IllegalArgumentException("locationclien is null..can't invoke this start method");
        }
        client.start();
    }

    public Boolean isStarted() {
        if (client == null) {
            throw new IllegalArgumentException("locationclien is null..can't invoke this isStart method");
        }
        return client.isStarted();
    }

    public void stop() {
        if (client == null) {
            throw new IllegalArgumentException("locationclien is null.. can't invoke this stop method");
        }
        client.stop();
    }

    /**
     * Stops the client first only if it is running, then removes the listener and drops the
     * client. A second call does nothing because client is already null.
     */
    public void release() {
        if (client != null) {
            if (client.isStarted()) {
                client.stop();
                client.unRegisterLocationListener(bdListener);
                client = null;
            } else {
                client.unRegisterLocationListener(bdListener);
                client = null;
            }
        }
    }

    /**
     * App-facing callback, fed by the BDLocationListener the Builder creates.
     */
    public interface LocationListener {
        void onLocation(BDLocation bdLocation);
    }

    public static class Builder {
        private Context context;
        private BDLocationListener bdListener;
        private int scanSpan;
        private Boolean needAddress, openGps, needLocationDescribe;
        private LocationClient client;
        private LocationClientOption option;
        private LocationClientOption.LocationMode mode;
        private String coorType;
        private LocationListener locationListener;

        public Builder(Context ctx) {
            context = ctx;
            // The client is created with ctx as soon as the Builder is made, before any option is
            // set.
            client = new LocationClient(ctx);
            option = new LocationClientOption();
        }

        public Builder setLocationMode(LocationClientOption.LocationMode mode) {
            this.mode = mode;
            option.setLocationMode(mode);
            return this;
        }

        public Builder setCoorType(String coorType) {
            this.coorType = coorType;
            option.setCoorType(coorType);
            return this;
        }

        public Builder setScanSpan(int scanSpan) {
            this.scanSpan = scanSpan;
            option.setScanSpan(scanSpan);
            return this;
        }

        public Builder setNeedAddress(boolean needAddress) {
            this.needAddress = needAddress;
            option.setIsNeedAddress(needAddress);
            return this;
        }

        public Builder setOpenGps(boolean openGps) {
            this.openGps = openGps;
            option.setOpenGps(openGps);
            return this;
        }

        public Builder setNeedLocationDescribe(boolean needLocationDescribe) {
            this.needLocationDescribe = needLocationDescribe;
            option.setIsNeedLocationDescribe(needLocationDescribe);
            return this;
        }

        public Builder setLocationListener(LocationListener locationListener) {
            this.locationListener = locationListener;
            // Reads Builder.this.locationListener at callback time, so if this setter runs twice,
            // both registered wrappers forward to the last listener given.
            bdListener = new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    Builder.this.locationListener.onLocation(bdLocation);
                }

                @Override
                public void onConnectHotSpotMessage(String s, int i) {

                }
            };
            // Registration happens here rather than in build(), so the listener is attached before
            // the options are applied.
            client.registerLocationListener(bdListener);
            return this;
        }
        public BdLocationUtils build() {
            // Call the option setters before build(), because this is where the gathered option is
            // handed to the client.
            client.setLocOption(option);
            return new BdLocationUtils(this);
        }
    }
}
