package cn.telratra.safe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Copies each battery broadcast into the monitor's info.
 */
class BatteryReceiver extends BroadcastReceiver {
    private final BatteryMonitor monitor;

    BatteryReceiver(BatteryMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BatteryInfo info = monitor.info;
        info.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 10000);
        info.status = monitor.getStatusText(intent.getIntExtra(BatteryManager.EXTRA_STATUS, 1));
        info.health = String.valueOf(intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 1));
        info.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
    }
}
