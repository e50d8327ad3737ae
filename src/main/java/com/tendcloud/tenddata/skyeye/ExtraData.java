/*
 * Mutable holder for an extras Bundle, an untyped payload and a status code.
 */
package com.tendcloud.tenddata.skyeye;

import android.os.Bundle;

final class ExtraData {
  Bundle extras = new Bundle();
  Object payload = null;
  int status = 0;
}
