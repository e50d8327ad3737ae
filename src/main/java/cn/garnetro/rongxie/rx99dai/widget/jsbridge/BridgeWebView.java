package cn.garnetro.rongxie.rx99dai.widget.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;

import cn.garnetro.rongxie.rx99dai.widget.AdvancedWebView;

import org.json.JSONObject;

/**
 * WebView that carries messages between its page and the app. The page calls
 * WebViewJavascriptBridge.send(data, callback); the data reaches the default handler on the main
 * thread, and the handler's answer is passed to the page's callback.
 */
public class BridgeWebView extends AdvancedWebView {
    /**
     * Page side, put into each page by BridgeWebViewClient. It fires WebViewJavascriptBridgeReady
     * on the document once the bridge can be used.
     */
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var callbacks={},seq=0;"
            + "window.WebViewJavascriptBridge={"
            + "send:function(data,callback){var id='';if(callback){id='cb'+(++seq);callbacks[id]=callback;}"
            + "AndroidJsBridge.send(typeof data==='string'?data:JSON.stringify(data),id);},"
            + "_reply:function(id,data){var f=callbacks[id];delete callbacks[id];if(f)f(data);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DefaultHandler defaultHandler = new DefaultHandler();
    private boolean scroll = true;

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(this, "AndroidJsBridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(DefaultHandler handler) {
        defaultHandler = handler;
    }

    /**
     * With false, dragging no longer scrolls the page (taps still work), so an enclosing scrolling
     * view takes the drag.
     */
    public void setScroll(boolean scroll) {
        this.scroll = scroll;
        setVerticalScrollBarEnabled(scroll);
        setHorizontalScrollBarEnabled(scroll);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scroll && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Called by the page (on the JavaScript thread).
     *
     * @param callbackId id of the page's callback, empty when the page gave none
     */
    @JavascriptInterface
    public void send(final String data, final String callbackId) {
        mainHandler.post(() -> defaultHandler.handle(data, response -> {
            if (!callbackId.isEmpty()) {
                mainHandler.post(() -> evaluateJavascript("WebViewJavascriptBridge._reply("
                        + JSONObject.quote(callbackId) + "," + JSONObject.quote(response) + ")", null));
            }
        }));
    }
}
