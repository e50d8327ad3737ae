/*
 * Builds the "javascript:" strings loaded into a web view. pretreatment reads the bridge script
 * from the app's assets. getInjectString lists a plugin's public method names as a call to the
 * global PAHybridKit.inject function, so the page can expose them under the plugin's name.
 * PROTOCOL is also the value Bridge checks before dispatching a native call.
 */
package com.quanora.framework.pahybrid.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.pahybrid.plugin.IPlugin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

/**
 * JSJAVA交互桥
 */
public class JsInject {

    public static final String TAG = JsInject.class.getName();
    /**
     * JS的全局对象
     */
    private static final String INJECT_GLOBAL_VALUE = "PAHybridKit";
    /**
     * JS文件名称
     */
    private static final String JsFileName = "PAHybridKit.js";
    /**
     * 协议头
     */
    public static final String PROTOCOL_HEADER = "javascript:";
    /**
     * 协议
     */
    public static final String PROTOCOL = "pahybridkit";
    /**
     * JS调用Native的方法名称
     */
    public static final String CALL_PROTOCOL = "call";
    /**
     * 缺省插件名
     */
    public static final String DEFAULT_MODULE_NAME = "YD";

    /**
     * 加载JS
     *
     * @return
     */
    public static String pretreatment(Context context) {
        // If the asset cannot be read, the helper returns "", so the result is the bare
        // "javascript:" prefix.
        return PROTOCOL_HEADER + getStringFromAssetsFile(context, JsFileName);
    }

    /**
     * 把插件JAVA对象转成JS形式
     *
     * @param plugin
     * @return
     */
    public static String getInjectString(IPlugin plugin) {
        String moduleName = plugin.getPluginName();
        // A null or empty plugin name falls back to DEFAULT_MODULE_NAME.
        if (TextUtils.isEmpty(moduleName)) {
            moduleName = DEFAULT_MODULE_NAME;
        }
        // The runtime class is used, so methods declared on the concrete plugin subclass are
        // included.
        Class pluginClass = plugin.getClass();

        return getInjectString(pluginClass, moduleName);
    }

    /**
     * 把插件JAVA对象转成JS形式
     *
     * @param pluginClass
     * @param pluginName
     * @return
     */
    public static String getInjectString(Class pluginClass, String pluginName) {
        StringBuffer sb = new StringBuffer("");
        String str = PROTOCOL_HEADER + INJECT_GLOBAL_VALUE + ".inject(\"" + pluginName + "\", [";
        sb.append(str);
        StringBuffer injectBuffer = new StringBuffer();
        String s;
        // getMethods returns all public methods, including inherited ones such as those of Object,
        // and overloads yield repeated names.
        Method[] method = pluginClass.getMethods();
        int i = 0;
        // The counter separates names with ", " except after the last one. For example, methods a
        // and b on plugin "M" give javascript:PAHybridKit.inject("M", ["a", "b"]); and a class
        // with no methods would give an empty array.
        for (Method m : method) {
            if (i == method.length - 1) {
                s = "\"" + m.getName() + "\"";
            } else {
                s = "\"" + m.getName() + "\", ";
            }
            injectBuffer.append(s);
            i++;
        }
        sb.append(injectBuffer);
        sb.append("]);");
        PALog.d(TAG, "getInjectString:" + sb);
        return sb.toString();
    }

    /**
     * 加载文件为字符串
     *
     * @param context
     * @param fileName
     * @return
     */
    private static String getStringFromAssetsFile(Context context, String fileName) {
        String result = "";
        BufferedReader bufReader = null;
        try {
            // Lines are appended with no separator, so the script's line breaks are not kept.
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null)
                result += line;
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        } finally {
            // The reader is closed in finally whether or not reading succeeded; a failure while
            // closing is only printed.
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

}
