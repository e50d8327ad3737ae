/*
 * Mutable bag of request fields, each starting at null, false or 0.
 */
package com.tendcloud.tenddata.skyeye;

final class RequestData {
	String url = null;
	String method = null;
	String body = null;
	String contentType = null;
	String charset = null;
	byte[] data = null;
	Object tag = null;
	boolean compressed = false;
	int status = 0;
}
