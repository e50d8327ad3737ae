/*
 * Extends the base client so that every loaded resource is also checked as a possible bridge call.
 * A resource URL with a non-standard protocol and a "pahybridkit" protocol type either registers
 * plugins, when it is the JS-ready event, or is passed to Bridge as a native call. Other URLs only
 * get the base logging and MD5 handling.
 */
package com.quanora.framework.pahybrid.webview.client;

import android.webkit.WebView;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.pahybrid.bridge.Bridge;
import com.quanora.framework.pahybrid.utils.ParamDecoder;
import com.quanora.framework.pahybrid.utils.UrlParse;
import com.quanora.framework.pahybrid.webview.BaseWebView;

import java.util.Map;

public class InjectBridgeWebViewClient extends BaseWebViewClient {

	public InjectBridgeWebViewClient(BaseWebView baseWebView) {
		super(baseWebView);
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		PALog.d(TAG, "URL---->" + url);
		// The base handling runs first, so resource logging and the MD5 check happen before any
		// bridge dispatch.
		super.onLoadResource(view, url);

		handleLoadResource(url);
	}


	public void handleLoadResource(String url) {
		String protocol = UrlParse.getProtocol(url);
		if (!UrlParse.isStandardProtocol(protocol)) {
			// 1、分析参数
			Map<String, String> paramsMap = ParamDecoder
					.decodeUrl(url);
			String protocolType = paramsMap
					.get(ParamDecoder.PROTOCOL_TYPE);
			// Unknown protocol types are only logged. For the JS-ready event this client calls
			// addPlugins, where the chrome client calls addDynamicPlugins.
			if (!"pahybridkit".equals(protocolType)) {
				PALog.d(TAG,
						"This protocol is not support.---->"
								+ protocolType);
			} else {
				// 2、调用native方法
				if ("event.domEvent".equals(paramsMap
						.get(ParamDecoder.PLUGIN_NAME))
						&& "onPAHybridKitJSReady".equals(paramsMap
						.get(ParamDecoder.FUNCTION_NAME))) {
					// js加载完毕后再注册接口, sdk这边才可register接口
					baseWebView.addPlugins();
				} else {
					// Every other pahybridkit resource URL is handed to Bridge for this client's
					// web view.
					Bridge.getInstance().jsCallNative(baseWebView, url);
				}
			}
		}
	}
}
