/*
 * Tracks battery state through a lazily created singleton. The singleton registers a receiver for
 * battery-changed broadcasts on the collector context, and that receiver fills the shared info
 * object. getInfo exposes the info once it holds data.
 */
package cn.telratra.safe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

public class BatteryMonitor extends MonitorBase {
	private static BatteryMonitor instance;
	BatteryInfo info = new BatteryInfo();

	String serviceName = "BatteryService";

	private BroadcastReceiver receiver = new BatteryReceiver(this);

	private BatteryMonitor() {
		this.registered = false;
	}

	/**
	 * Codes 2, 3 and 5 are Android's charging, discharging and full battery statuses; any other
	 * code, such as 4, yields the unknown key.
	 */
	final String getStatusText(int status) {
		String log = DeviceKeys.unknownKey;
		switch (status) {
		case 3:
			log = DeviceKeys.dischargingKey;
			break;
		case 2:
			log = DeviceKeys.chargingKey;
			break;
		case 5:
			log = DeviceKeys.fullKey;
			break;
		}
		return log;
	}

	public static synchronized BatteryMonitor getInstance() {
		if (instance == null) {
			instance = new BatteryMonitor();
		}
		return instance;
	}

	/**
	 * The registered flag stops repeated calls from registering or unregistering the receiver
	 * twice, and both methods always return true.
	 */
	public boolean register() {
		if (!registered) {
			CollectClient.getInstance((Context) null);
			CollectClient.getContext()
					.registerReceiver(this.receiver,
							new IntentFilter("android.intent.action.BATTERY_CHANGED"));
		}
		registered = true;
		return true;
	}

	public boolean unregister() {
		if (registered) {
			CollectClient.getInstance((Context) null);
			CollectClient.getContext()
					.unregisterReceiver(receiver);
		}
		registered = false;
		return true;
	}

	public BatteryInfo getInfo() {
		// A level of 10000 with empty status, health and technology counts as no reading yet, so
		// callers get null instead of the empty object.
		if ((this.info.level == 10000) && (TextUtils.isEmpty(this.info.status))
				&& (TextUtils.isEmpty(this.info.health))
				&& (TextUtils.isEmpty(this.info.technology))) {
			return null;
		}
		return this.info;
	}
}
