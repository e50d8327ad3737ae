/*
 * Sends a one-shot device statistics request. sendLogType gathers the uid, package name, MAC
 * address, IMEI, brand and model, OS release, local time, action code and version into a query
 * string. buildStatUrl sorts those pairs by key, URL-encodes them and appends an MD5 signature as
 * vd2. pingUrl then issues the request on a new thread, through a connection from openConnection,
 * which picks a direct link or a carrier HTTP proxy from the available network. Exceptions are
 * logged and do not reach the caller.
 */
package cn.garnetro.rongxie.rx99dai.log;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class BaiduLog {
    private static String TAG = "BaiduLog";
    /**
     * Action codes sent as the act parameter; sendLog uses ACT_0.
     */
    public static int ACT_0 = 0;
    public static int ACT_1 = 1;
    public static int ACT_2 = 2;
    public static int ACT_3 = 3;
    public static int ACT_4 = 4;
    public static int ACT_5 = 5;
    public static int ACT_6 = 6;

    private String uid;
    /**
     * Sent as v=lite_1.1.
     */
    private String version = "1.1";

    /**
     * 连接超时40s
     */
    private static final int CONNECT_TIMEOUT = 40 * 1000;
    /**
     * 读取超时60s
     */
    private static final int READ_TIMEOUT = 60 * 1000;
    /**
     * HTTP proxies used only by openConnection, for mobile APNs that start with one of the wap
     * prefixes it checks.
     */
    private static final Proxy CMWAP_PROXY = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.172", 80));
    private static final Proxy CTWAP_PROXY = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.200", 80));

    /**
     * 服务地址
     */
    private static final String baiduLogUrl = System.getProperty("rx99dai.baiduLogSite", "http://mobads-logs.baidu.com/") + "dz.zb";

    public BaiduLog(String uid) {
        this.uid = uid;
    }

    public BaiduLog() {
        // Without a uid, requests carry the fixed uid testuid.
        this("testuid");
    }

    /**
     * Returns true once any HTTP status is read, whatever its code, and false on any exception;
     * reading the response code completes the request, and the connection is disconnected in every
     * case.
     */
    private boolean pingUrl(Context context, String url) {
        boolean res = false;
        HttpURLConnection conn = null;
        try {
            conn = openConnection(context, url, CONNECT_TIMEOUT, READ_TIMEOUT);
            conn.connect();
            conn.getResponseCode();
            res = true;
        } catch (Exception e) {
            res = false;
            Log.d(TAG, Log.getStackTraceString(e));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return res;
    }

    /**
     * 连接URL
     *
     * @param urlString
     * @param connTimeout 连接超时
     * @param readTimeout 读取超时
     * @return 返回HttpURLConnection
     * @throws IOException
     */
    private HttpURLConnection openConnection(Context context, String urlString, int connTimeout, int readTimeout) throws IOException {
        // Wi-Fi is checked first and wins even when mobile data is also available. On mobile, the
        // APN from getExtraInfo is lowercased (empty when null) and matched by prefix: "cmwap",
        // "uniwap" or "3gwap" use CMWAP_PROXY, "ctwap" uses CTWAP_PROXY, anything else connects
        // directly. With neither network available it also connects directly.
        URL url = new URL(urlString);
        String mMobileApn = "";
        HttpURLConnection conn = null;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi != null && wifi.isAvailable()) {
            conn = (HttpURLConnection) url.openConnection();
        } else if (mobile != null && mobile.isAvailable()) {
            mMobileApn = mobile.getExtraInfo();
            mMobileApn = mMobileApn != null ? mMobileApn.toLowerCase(Locale.getDefault()) : "";
            if (mMobileApn.startsWith("cmwap") || mMobileApn.startsWith("uniwap") || mMobileApn.startsWith("3gwap")) {
                // 如果是wap网络，则需要代理
                conn = (HttpURLConnection) url.openConnection(CMWAP_PROXY);
            } else if (mMobileApn.startsWith("ctwap")) {
                // 电信wap网络
                conn = (HttpURLConnection) url.openConnection(CTWAP_PROXY);
            } else {
                conn = (HttpURLConnection) url.openConnection();
            }
        } else {
            conn = (HttpURLConnection) url.openConnection();
        }
        // Both timeouts apply whichever branch created the connection; pingUrl passes 40 s and 60
        // s.
        conn.setConnectTimeout(connTimeout);
        conn.setReadTimeout(readTimeout);

        return conn;
    }

    /**
     * md5 string.
     *
     * @param str
     * @return
     */
    private String md5(String str) {
        // Hashes the platform default encoding of str and returns 32 lowercase hex characters, or
        // null if MD5 is unavailable.
        MessageDigest digest;
        String md5 = null;

        byte[] data = str.getBytes();

        final char HEX_DIC[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(data);
            byte md5Text[] = digest.digest();
            char md5Data[] = new char[md5Text.length * 2];
            int k = 0;
            // An MD5 digest is 16 bytes, matching the fixed bound. Each byte becomes two hex
            // digits, high nibble first: 0x3A gives '3' then 'a'. The & 0xf after >>> 4 removes
            // sign extension, so a negative byte such as 0xF1 still gives 'f' then '1'.
            for (int i = 0; i < 16; i++) {
                byte byte0 = md5Text[i];
                md5Data[k++] = HEX_DIC[byte0 >>> 4 & 0xf];
                md5Data[k++] = HEX_DIC[byte0 & 0xf];
            }
            md5 = new String(md5Data);
        } catch (NoSuchAlgorithmException e) {
            Log.d(TAG, Log.getStackTraceString(e));
        }
        return md5;
    }

    /**
     * urlencode string
     *
     * @param str
     * @return
     */
    private String urlEncode(String str) {
        // Form-encodes as UTF-8, then turns "+" into "%20" and restores ! ' ( ) ~ to literal form.
        // Example: "a b(1)" encodes to "a+b%281%29" and ends as "a%20b(1)". If encoding throws,
        // the input is returned unchanged.
        String result = str;
        try {
            result = URLEncoder.encode(result, "UTF-8");
            result = result.replaceAll("\\+", "%20");
            result = result.replaceAll("\\%21", "!");
            result = result.replaceAll("\\%27", "'");
            result = result.replaceAll("\\%28", "(");
            result = result.replaceAll("\\%29", ")");
            result = result.replaceAll("\\%7E", "~");

        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 从包含了请求参数的URL中抽取参数，如
     * <p>
     * url = http://mobads-logs.baidu.com/dz.zb?type=xxx&p1=xxx&p2=xxx
     * </p>
     * 提取
     * <p>
     * params = {p1=xxx,p2=xxx}
     * </p>
     * 并将params按键排序后拼接成统计地址，附加签名vd2
     */
    private String buildStatUrl(String url, int type) {
        // 解析url
        JSONObject dogParams = new JSONObject();

        // indexOf returns -1 when there is no '?', so the whole string is parsed; sendLogType
        // passes a bare query string and relies on this.
        String paramsStr = url.substring(url.indexOf("?") + 1);
        String[] params = paramsStr.split("&");

        for (int idx = 0; idx < params.length; idx++) {
            try {
                // Pairs without a value and the key type are dropped.
                String[] pair = params[idx].split("=");
                if (pair.length > 1 && !pair[0].equals("type")) {
                    dogParams.putOpt(pair[0], pair[1]);
                }
            } catch (Exception e) {
                Log.d(TAG, Log.getStackTraceString(e));
            }
        }

        StringBuilder logParams = new StringBuilder();

        // TreeMap orders keys by natural String order, so the signed text does not depend on the
        // order the parameters were given in.
        Map<String, String> sortParams = new TreeMap<String, String>();

        try {
            Iterator<String> keys = dogParams.keys();
            while (keys.hasNext()) {
                try {
                    String key = keys.next();
                    if (key != null && !key.equals("")) {

                        String value = dogParams.optString(key);
                        sortParams.put(key, value);
                    }
                } catch (Exception e) {
                    Log.d(TAG, Log.getStackTraceString(e));
                }
            }

        } catch (Exception e) {
            Log.d(TAG, Log.getStackTraceString(e));
        }

        Iterator<String> keys = sortParams.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = sortParams.get(key);
            if (key != null && value != null) {
                logParams.append(urlEncode(key) + "=" + urlEncode(value) + "&");
            }
        }
        // Example: input u=x&pk=p gives pk=p&u=x&. vd2 is the MD5 of exactly that text, trailing
        // '&' included, and is itself followed by '&'.
        logParams.append("vd2=" + md5(logParams.toString()) + "&");

        // baiduLogUrl is read from the rx99dai.baiduLogSite system property, or a built-in base
        // when unset, with dz.zb appended directly, so a custom base must end with a slash. The
        // passed type becomes the first query parameter.
        return baiduLogUrl + "?type=" + type + "&" + logParams;
    }

    /**
     * 字符串非空判断
     *
     * @param str 输入的字符串
     * @return 返回检查好的字符串如果为null则默认返回""空字符串
     */
    private String nonNull(String str) {
        String n = str;
        if (str == null) {
            n = "";
        }
        return n;
    }

    /**
     * 获取mac地址
     *
     * @return
     */
    private String getMacAddress() {
        String str = "";
        String macSerial = "";
        Process pp = null;
        try {
            // Reads the Wi-Fi interface address through a shell cat and keeps the first line,
            // trimmed; the process is destroyed in finally whether or not reading succeeded.
            pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            for (; null != str; ) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();
                    break;
                }
            }
            input.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (pp != null) {
                pp.destroy();
            }
        }
        // Falls back to the wired interface file, upper-cased and cut to 17 characters, the length
        // of a colon-separated six-byte address. If both reads fail the result is the empty
        // string, never null.
        if (macSerial == null || "".equals(macSerial)) {
            try {
                macSerial = readFileText("/sys/class/net/eth0/address").toUpperCase(Locale.getDefault()).substring(0, 17);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return macSerial;
    }

    private String readFileText(String fileName) throws Exception {
        FileReader reader = new FileReader(fileName);
        String text = readAll(reader);
        reader.close();
        return text;
    }

    /**
     * Reads in 4096-char chunks until read returns -1 at end of stream; closing the reader is left
     * to the caller.
     */
    private String readAll(Reader reader) throws Exception {
        StringBuilder fileContent = new StringBuilder();
        char[] tmp = new char[4096];
        int numRead = reader.read(tmp);
        while (numRead >= 0) {
            fileContent.append(tmp, 0, numRead);
            numRead = reader.read(tmp);
        }
        return fileContent.toString();
    }

    /**
     * 获取设备imei
     *
     * @param context
     * @return
     */
    private String getImei(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Any exception here is caught in sendLogType, and then no request is sent.
        return telephonyManager.getDeviceId();
    }

    /**
     * 发送默认类型的日志
     */
    public void sendLog(final Context context) {
        sendLogType(context, ACT_0);
    }

    public void sendLogType(final Context context, int act) {
        try {
            // Values are joined without encoding; buildStatUrl later splits on & and = and encodes
            // each piece.
            String param = "u=" + uid;
            param += "&pk=" + context.getPackageName();
            param += "&mac=" + getMacAddress().toUpperCase(Locale.getDefault());
            param += "&imei=" + getImei(context);
            param += "&dev=" + nonNull(android.os.Build.BRAND) + "-" + nonNull(android.os.Build.MODEL);
            param += "&os=android-" + android.os.Build.VERSION.RELEASE;
            // yyyyMMddHHmmss gives 14 digits in the device's default time zone.
            param += "&t=" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
            param += "&act=" + act;
            param += "&v=lite_" + version;
            // 13 becomes the type parameter of the final URL.
            String url = buildStatUrl(param, 13);
            final String finalUrl = url;
            // The request runs on a new thread because Android does not allow network I/O on the
            // main thread; sendLogType returns without waiting for it.
            new Thread(
                    new Runnable() {
                        @Override
                        public void run() {
                            pingUrl(context, finalUrl);
                        }
                    }
            ).start();
        } catch (Exception ex) {
            Log.d(TAG, Log.getStackTraceString(ex));
        }

    }
}
