/*
 * Mutable message record: text fields, raw bytes, an extra object, a sent flag and a retry count.
 */
package com.tendcloud.tenddata.skyeye;

final class Payload {
  String title = null;
  String content = null;
  String key = null;
  String url = null;
  String tag = null;
  byte[] data = null;
  Object extra = null;
  boolean sent = false;
  int retryCount = 0;
}
