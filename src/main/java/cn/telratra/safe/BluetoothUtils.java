/*
 * Reads the default Bluetooth adapter's hardware address; a missing adapter, a null address or any
 * exception yields an empty string, so the result is never null.
 */
package cn.telratra.safe;

import android.bluetooth.BluetoothAdapter;

public class BluetoothUtils {
	public static String getBluetoothAddress() {
		String result = null;
		try {
			BluetoothAdapter bluetoothAdapter = BluetoothAdapter
					.getDefaultAdapter();
			if (null != bluetoothAdapter) {
				result = bluetoothAdapter.getAddress();
			}
		} catch (Exception e) {

		}
		if (null == result) {
			result = "";
		}
		return result;
	}
}
