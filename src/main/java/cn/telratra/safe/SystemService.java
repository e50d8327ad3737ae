/*
 * Static getters that fetch Android system managers from the collector's shared context and cast
 * them to their typed classes. Each call reads CollectClient.getContext() afresh, so that context
 * must be available before any getter runs. None of them caches or checks the result, so a null
 * from getSystemService goes straight to the caller.
 */
package cn.telratra.safe;

import android.accounts.AccountManager;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.DownloadManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.SearchManager;
import android.app.UiModeManager;
import android.app.WallpaperManager;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.hardware.input.InputManager;
import android.hardware.usb.UsbManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaRouter;
import android.net.ConnectivityManager;
import android.net.nsd.NsdManager;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pManager;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.DropBoxManager;
import android.os.PowerManager;
import android.os.UserManager;
import android.os.Vibrator;
import android.os.storage.StorageManager;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.view.textservice.TextServicesManager;

public class SystemService {

	/**
	 * TargetApi only silences lint for this API 4 call; nothing in this class checks Build.VERSION
	 * at runtime, so callers on older releases must guard annotated getters themselves.
	 */
	@TargetApi(Build.VERSION_CODES.DONUT)
	public static AccessibilityManager getAccessibilityManager() {
		// The cast is unchecked at compile time; a service object of another class would throw
		// ClassCastException here.
		return (AccessibilityManager) CollectClient.getContext()
				.getSystemService(Context.ACCESSIBILITY_SERVICE);
	}

	/**
	 * Annotated for API 5.
	 */
	@TargetApi(Build.VERSION_CODES.ECLAIR)
	public static AccountManager getAccountManager() {
		return (AccountManager) CollectClient.getContext().getSystemService(
				Context.ACCOUNT_SERVICE);
	}

	public static ActivityManager getActivityManager() {
		return (ActivityManager) CollectClient.getContext().getSystemService(
				Context.ACTIVITY_SERVICE);
	}

	public static AlarmManager getAlarmManager() {
		return (AlarmManager) CollectClient.getContext().getSystemService(
				Context.ALARM_SERVICE);
	}

	public static AudioManager getAudioManager() {
		return (AudioManager) CollectClient.getContext().getSystemService(
				Context.AUDIO_SERVICE);
	}

	/**
	 * Annotated for API 18, the release that added BluetoothManager and BLUETOOTH_SERVICE.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public static BluetoothManager getBluetoothManager() {
		return (BluetoothManager) CollectClient.getContext().getSystemService(
				Context.BLUETOOTH_SERVICE);
	}

	public static ClipboardManager getClipboardManager() {
		return (ClipboardManager) CollectClient.getContext().getSystemService(
				Context.CLIPBOARD_SERVICE);
	}

	public static ConnectivityManager getConnectivityManager() {
		return (ConnectivityManager) CollectClient.getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public static DevicePolicyManager getDevicePolicyManager() {
		return (DevicePolicyManager) CollectClient.getContext()
				.getSystemService(Context.DEVICE_POLICY_SERVICE);
	}

	/**
	 * Annotated for API 17, when DisplayManager and DISPLAY_SERVICE appeared.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public static DisplayManager getDisplayManager() {
		return (DisplayManager) CollectClient.getContext().getSystemService(
				Context.DISPLAY_SERVICE);
	}

	public static DownloadManager getDownloadManager() {
		return (DownloadManager) CollectClient.getContext().getSystemService(
				Context.DOWNLOAD_SERVICE);
	}

	public static DropBoxManager getDropBoxManager() {
		return (DropBoxManager) CollectClient.getContext().getSystemService(
				Context.DROPBOX_SERVICE);
	}

	public static InputMethodManager getInputMethodManager() {
		return (InputMethodManager) CollectClient.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * InputManager is annotated for API 16, like MediaRouter and NsdManager below.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static InputManager getInputManager() {
		return (InputManager) CollectClient.getContext().getSystemService(
				Context.INPUT_SERVICE);
	}

	public static KeyguardManager getKeyguardManager() {
		return (KeyguardManager) CollectClient.getContext().getSystemService(
				Context.KEYGUARD_SERVICE);
	}

	/**
	 * Views inflated with this inflater are bound to the collector context and take its theme.
	 */
	public static LayoutInflater getLayoutInflater() {
		return (LayoutInflater) CollectClient.getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	public static LocationManager getLocationManager() {
		return (LocationManager) CollectClient.getContext().getSystemService(
				Context.LOCATION_SERVICE);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static MediaRouter getMediaRouter() {
		return (MediaRouter) CollectClient.getContext().getSystemService(
				Context.MEDIA_ROUTER_SERVICE);
	}

	public static NfcManager getNfcManager() {
		return (NfcManager) CollectClient.getContext().getSystemService(
				Context.NFC_SERVICE);
	}

	public static NotificationManager getNotificationManager() {
		return (NotificationManager) CollectClient.getContext()
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static NsdManager getNsdManager() {
		return (NsdManager) CollectClient.getContext().getSystemService(
				Context.NSD_SERVICE);
	}

	public static PowerManager getPowerManager() {
		return (PowerManager) CollectClient.getContext().getSystemService(
				Context.POWER_SERVICE);
	}

	public static SearchManager getSearchManager() {
		return (SearchManager) CollectClient.getContext().getSystemService(
				Context.SEARCH_SERVICE);
	}

	public static SensorManager getSensorManager() {
		return (SensorManager) CollectClient.getContext().getSystemService(
				Context.SENSOR_SERVICE);
	}

	public static StorageManager getStorageManager() {
		return (StorageManager) CollectClient.getContext().getSystemService(
				Context.STORAGE_SERVICE);
	}

	/**
	 * Annotated for API 14, the release that added TextServicesManager.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static TextServicesManager getTextServicesManager() {
		return (TextServicesManager) CollectClient.getContext()
				.getSystemService(Context.TEXT_SERVICES_MANAGER_SERVICE);
	}

	public static UiModeManager getUiModeManager() {
		return (UiModeManager) CollectClient.getContext().getSystemService(
				Context.UI_MODE_SERVICE);
	}

	public static UsbManager getUsbManager() {
		return (UsbManager) CollectClient.getContext().getSystemService(
				Context.USB_SERVICE);
	}

	/**
	 * Annotated for API 17, the release that added UserManager and USER_SERVICE.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public static UserManager getUserManager() {
		return (UserManager) CollectClient.getContext().getSystemService(
				Context.USER_SERVICE);
	}

	public static Vibrator getVibrator() {
		return (Vibrator) CollectClient.getContext().getSystemService(
				Context.VIBRATOR_SERVICE);
	}

	public static WallpaperManager getWallpaperService() {
		return (WallpaperManager) CollectClient.getContext().getSystemService(
				Context.WALLPAPER_SERVICE);
	}

	public static WifiP2pManager getWifiP2pManager() {
		return (WifiP2pManager) CollectClient.getContext().getSystemService(
				Context.WIFI_P2P_SERVICE);
	}

	public static WifiManager getWifiManager() {
		return (WifiManager) CollectClient.getContext().getSystemService(
				Context.WIFI_SERVICE);
	}

	public static WindowManager getWindowManager() {
		return (WindowManager) CollectClient.getContext().getSystemService(
				Context.WINDOW_SERVICE);
	}

}
