// Stand-in for the X5 engine's ValueCallback: the same as Android's, so it goes straight to android.webkit.WebView.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
