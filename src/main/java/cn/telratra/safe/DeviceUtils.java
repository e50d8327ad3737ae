/*
 * Small static helpers that read device uptime and screen brightness.
 */
package cn.telratra.safe;

import android.content.ContentResolver;
import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;

public class DeviceUtils {
	private static final String TAG = DeviceUtils.class.getSimpleName();

	public static long getElapsedRealtimeSeconds() {
		long l = SystemClock.elapsedRealtime();
		// Integer division truncates, so 1999 ms since boot gives 1.
		return l / 1000L;
	}

	/**
	 * Scales the 0–255 brightness setting to a truncated percentage, so 128 becomes 50; -1 means
	 * the setting was not found.
	 */
	public static int getScreenBrightnessPercent(Context context) {
		double maxBrightness = 255.0D;
		ContentResolver contentResolver = context.getContentResolver();
		int i = -1;
		double percent;
		try {
			int brightness = Settings.System.getInt(contentResolver,
					"screen_brightness");
			double value = brightness;
			percent = value / maxBrightness;
			double scale = 100.0D;
			percent *= scale;
			i = (int) percent;

		} catch (Settings.SettingNotFoundException e) {
		}

		return i;
	}
}
