package com.quanora.framework.pahybrid.webview.client;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.pahybrid.plugin.IPlugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONObject;

public class InvokeNativeForCallProtocol {

    private final String TAG = InvokeNativeForCallProtocol.class.getName();
    /**
     * Maps a plugin name to its object and its method-key table.
     */
    protected HashMap<String, PluginMethodsVO> mClassMap = new HashMap<String, PluginMethodsVO>();

    private static InvokeNativeForCallProtocol invokeNativeForCallProtocol;

    private InvokeNativeForCallProtocol() {

    }

    public static InvokeNativeForCallProtocol getInstance() {
        // Each call creates a new instance with an empty table, so registered plugins belong only
        // to the instance that received them.
        return new InvokeNativeForCallProtocol();
    }

    /**
     * Pairs a plugin object with its methods, keyed as built by genJavaMethodSign.
     */
    class PluginMethodsVO {
        IPlugin plugin;
        HashMap<String, Method> mMethodsMap;

        PluginMethodsVO(IPlugin plugin) {
            mMethodsMap = new HashMap<String, Method>();
            this.plugin = plugin;
        }
    }

    /**
     * 注册插件，供call://协议调用
     *
     * @param plugin 插件
     * @param name   插件名
     */
    public void addJavascriptInterfaceSafe(IPlugin plugin, String name) {
        if (plugin == null || TextUtils.isEmpty(name))
            return;
        // A name already in use keeps its first plugin, and later registrations under that name
        // are dropped.
        if (mClassMap.containsKey(name))
            return;
        PluginMethodsVO pluginMethodsVO = new PluginMethodsVO(plugin);
        //map的key为exp:DevicePlugin
        mClassMap.put(name,
                pluginMethodsVO);
        loadOtherMethodsMap(pluginMethodsVO);
    }

    private void loadOtherMethodsMap(PluginMethodsVO pluginMethodsVO) {
        if (pluginMethodsVO == null)
            return;
        HashMap<String, Method> mMethodsMap = pluginMethodsVO.mMethodsMap;
        // Only methods declared on the plugin's own class are indexed, not inherited ones.
        // Overloads that map to the same key, such as foo(int) and foo(long) both giving "foo_N",
        // leave only one entry.
        Method[] methods = pluginMethodsVO.plugin.getClass().getDeclaredMethods();
        for (Method m : methods) {
            String sign = genJavaMethodSign(m);
            if (sign != null) {
                mMethodsMap.put(sign, m);
            }
        }

        return;
    }

    /**
     * Builds keys like "show_S_N" for show(String, int). Each number primitive maps to "_N", and
     * any type not listed maps to "_P".
     */
    private String genJavaMethodSign(Method method) {

        String signName = method.getName();
        Class<?>[] parameters = method.getParameterTypes();

        for (Class<?> p : parameters) {
            if (p == String.class)
                signName += "_S";
            else if (p == int.class || p == long.class || p == float.class || p == double.class)
                signName += "_N";
            else if (p == boolean.class)
                signName += "_B";
            else if (p == JSONObject.class)
                signName += "_O";
            else
                signName += "_P";
        }

        return signName;
    }

    public String callNative(WebView webView, String url) {
        PALog.i(TAG, "callNative url: " + url);
        // On API level 10 or lower nothing is parsed or invoked.
        if (Build.VERSION.SDK_INT > 10) {
            // Every path returns this empty string, so the prompt never receives a value from the
            // invoked method.
            String str = "";
            if (url.startsWith("call://")) {
                PALog.i(TAG, "call method :" + url);
                String className = null;
                String methodName = null;
                Object[] args = null;
                String[] typeArgs = null;
                try {
                    methodName = url.substring(url.indexOf("call://")
                            + "call://".length(), url.indexOf("("));
                    if (methodName.indexOf(".") > 0) {
                        className = methodName.substring(0, methodName.indexOf("."));
                        methodName = methodName.substring(
                                methodName.indexOf(".") + 1, methodName.length());
                    }
                    // The arguments are taken between the first "(" and the last ")", so a missing
                    // parenthesis throws and is caught below.
                    String parasStr = url.substring(url.indexOf("(") + 1, url.lastIndexOf(")"));
                    // 参数以"|"分隔，去掉首尾引号
                    String[] tArgs = null;
                    if (parasStr != null && parasStr.length() > 0) {
                        // The split uses the quote-pipe-quote sequence, so "a"|"b" becomes the
                        // pieces "a and b", and the outer quotes are trimmed next.
                        tArgs = parasStr.split("\"\\|\"");
                        if (tArgs.length == 1) {
                            // A single argument must be quoted; with no quotes the substring end
                            // is -1, which throws and makes the call return early.
                            tArgs[0] = tArgs[0].substring(tArgs[0].indexOf("\"") + 1,
                                    tArgs[0].lastIndexOf("\""));
                        } else {
                            // With several arguments only the first and last pieces carry the
                            // outer quotes; the inner pieces were already split clean.
                            String tArgs0Temp = tArgs[0];
                            String tArgsEndTemp = tArgs[tArgs.length - 1];
                            tArgs[0] = tArgs0Temp.substring(tArgs0Temp.indexOf("\"") + 1);
                            tArgs[tArgs.length - 1] = tArgsEndTemp.substring(0,
                                    tArgsEndTemp.lastIndexOf("\""));
                        }
                    }
                    if (tArgs != null) {
                        typeArgs = new String[tArgs.length];
                        args = new Object[tArgs.length];
                        for (int i = 0; i < args.length; i++) {
                            // Every argument is typed "string", so the lookup key always ends with
                            // one "_S" per argument, for example "getInfo_S_S".
                            typeArgs[i] = "string";
                            try {
                                // 将"||"还原为"|"
                                tArgs[i] = tArgs[i].replaceAll("\\|\\|", "\\|");
                                args[i] = tArgs[i];
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse failure returns the empty string without invoking anything.
                    return str;
                }

                if (!TextUtils.isEmpty(className)) {
                    PluginMethodsVO pluginMethodsVO = mClassMap.get(className);
                    if (pluginMethodsVO != null) {
                        IPlugin pluginObj = pluginMethodsVO.plugin;
                        HashMap<String, Method> mMap = pluginMethodsVO.mMethodsMap;
                        // With className "Device" and two arguments, the method is looked up under
                        // "getInfo_S_S" in Device's table.
                        Method tmpme = getMethod(mMap, methodName, typeArgs);
                        if (tmpme != null) {
                            try {
                                // Invocation errors are printed and swallowed; the return value of
                                // the plugin method is discarded.
                                tmpme.invoke(pluginObj, args);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        } else {
                            PALog.e(TAG, "not method :" + methodName);
                        }
                    } else {
                        PALog.e(TAG, "\u6ca1\u6709\u52a0\u8f7d\u540d\u5b57\u4e3a"
                                + className + "\u7684\u63d2\u4ef6");
                    }
                } else {
                    //未指定插件名时，使用通用插件OuterCommon
                    PluginMethodsVO pluginMethodsVO = mClassMap.get("OuterCommon");
                    if (pluginMethodsVO != null) {
                        IPlugin pluginObj = pluginMethodsVO.plugin;
                        HashMap<String, Method> mMap = pluginMethodsVO.mMethodsMap;
                        Method tmpme = getMethod(mMap, methodName, typeArgs);
                        if (tmpme != null) {
                            try {
                                tmpme.invoke(pluginObj, args);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        } else {
                            PALog.e(TAG, "not method :" + methodName);
                        }
                    } else {
                        PALog.e(TAG, "\u6ca1\u6709\u52a0\u8f7d\u540d\u5b57\u4e3a"
                                + "OuterCommon" + "\u7684\u63d2\u4ef6");
                    }
                }
            } else {
                PALog.i(TAG, "no call :" + url);
            }
            return str;
        }
        return "";
    }

    private Method getMethod(HashMap<String, Method> mMap, String methodName, String[] typeArgs) {
        if (TextUtils.isEmpty(methodName))
            return null;

        // With no arguments the bare method name is the key, matching a method that takes no
        // parameters.
        if (typeArgs != null && typeArgs.length > 0) {
            for (String args : typeArgs)
                if ("string".equals(args))
                    methodName += "_S";
                else if ("number".equals(args))
                    methodName += "_N";
                else if ("boolean".equals(args))
                    methodName += "_B";
                else if ("object".equals(args))
                    methodName += "_O";
                else if ("function".equals(args))
                    methodName += "_F";
                else
                    methodName += "_P";
        }

        // Returns null when no method was indexed under the built key, and callers then log "not
        // method".
        return mMap.get(methodName);
    }

}
