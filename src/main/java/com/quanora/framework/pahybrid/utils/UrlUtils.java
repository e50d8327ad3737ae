/*
 * Builds the URLs that the hybrid web view loads. A relative path is resolved against a configured
 * base URL or against a module's local file path, and then a version query parameter is added.
 * Outside the "prd" environment, environment parameters are also added. Configuration is read once
 * in the static block, so every call uses those first values.
 */
package com.quanora.framework.pahybrid.utils;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.quanora.framework.pahybrid.AppGlobal;
import com.quanora.framework.pahybrid.PAConfig;
import com.quanora.framework.pahybrid.PAHappy;
import com.quanora.framework.pahybrid.entity.ModuleInfo;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class UrlUtils {
	private static boolean isOnlineForH5 = false;
	private static String baseUrl = "";
	private static String ssEnv;
	private static String pafEnv;
	static {
		ssEnv = PAConfig.getConfig("SS_ENV");
		pafEnv = PAConfig.getConfig("PAF_ENV");
		isOnlineForH5 = "true".equals(PAConfig.getConfig("IS_ONLINE_FOR_H5"));
		// A system property with this name, when set, takes precedence over the configured base
		// URL.
		baseUrl = System.getProperty("rx99dai.sdkSite", PAConfig.getConfig("url_baseUrl"));
	}
	public static String computePath(String project ,String url) {
		if(!TextUtils.isEmpty(url) ){
			// Only strings that are neither network nor file URLs are resolved; absolute URLs keep
			// their path and only get parameters appended.
			if(!URLUtil.isNetworkUrl(url) && !URLUtil.isFileUrl(url)){
				if(isOnlineForH5){
					url = baseUrl + "/" + url;
				}else{
					ModuleInfo moduleInfo = PAHappy.getInstance().getModuleInfo(project);
					// With no module found for the project, the relative path is kept as it is.
					if(moduleInfo!=null){
						url = moduleInfo.getFileAbsolutePath(url);
					}
				}
			}
			
			String versionUrl = "ydandroid_version=" + AppGlobal.versionCode;
			// This check stops a second call from adding the version twice; for example, "a.html"
			// with version 12 becomes "a.html?ydandroid_version=12".
			if(url.indexOf(versionUrl) < 0){
				if(url.indexOf("?")>0){
					url = url + "&"+versionUrl;
				}else{
					url = url + "?"+versionUrl;
				}
			}
			url = appendEnv(url);
		}
		return url;
	}
	
	public static String computePath(String project ,String url,List<NameValuePair> params) {
		url = computePath(project,url);
		if(params!=null && params.size()>0 && !TextUtils.isEmpty(url)){
			if(url.indexOf("?")>0){
				url = url + "&";
			}else{
				url = url + "?";
			}
			// Extra parameters are form-encoded as UTF-8 and placed after the version and
			// environment parameters.
			url = url +  URLEncodedUtils.format(params, "utf-8");
		}
		return url;
	}
	
	private static String appendEnv(String url) {
		if(!"prd".equalsIgnoreCase(ssEnv)){
			if(url.indexOf("?")>0){
				url = url + "&ssEnv="+ssEnv+"&pafEnv="+pafEnv;
			}else{
				url = url + "?ssEnv="+ssEnv+"&pafEnv="+pafEnv;
			}
		}
		return url;
	}

	public static boolean isUrl(String str) {
		return !TextUtils.isEmpty(str) && str.contains("://");
	}

	public static String getSimpleUrl(String url) {
		if (!TextUtils.isEmpty(url)) {
			int indexOf = url.indexOf("?");
			// A "?" at index 0 is not treated as a query start, so the whole string is returned.
			if (indexOf <= 0) {
				return url;
			}
			return url.substring(0, indexOf);
		} else {
			return "";
		}
	}
}
