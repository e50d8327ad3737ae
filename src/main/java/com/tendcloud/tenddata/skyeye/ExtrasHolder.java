/*
 * Mutable holder for a Bundle, an arbitrary tag and integer flags, all starting empty.
 */
package com.tendcloud.tenddata.skyeye;

import android.os.Bundle;

final class ExtrasHolder {
	Bundle extras = new Bundle();
	Object tag = null;
	int flags = 0;
}
