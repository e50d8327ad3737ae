package com.quanora.framework.pahybrid.manager;

import android.content.Context;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.pahybrid.AppGlobal;
import com.quanora.framework.pahybrid.entity.ModuleInfo;
import com.quanora.framework.pahybrid.listener.ModulesScanListener;
import com.quanora.framework.pahybrid.utils.MD5;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模块资源清单（模块目录下的manifest.json：相对路径 -> MD5）的加载与校验。
 * 清单在安装模块资源时生成，加载后页面读取的本地文件与清单不符即报告被篡改。
 */
public class ModulesScaner {

    private static final String TAG = "ModulesScaner";
    private static final String MANIFEST = "manifest.json";
    private static final String FILE_SCHEME = "file://";

    private static final ModulesScaner INSTANCE = new ModulesScaner();

    /** file://绝对路径 -> MD5 */
    private final Map<String, String> fileMd5 = new ConcurrentHashMap<String, String>();
    /** 模块目录 -> 模块 */
    private final Map<String, ModuleInfo> loadedModules = new ConcurrentHashMap<String, ModuleInfo>();

    private ModulesScanListener modulesScanListener;

    private ModulesScaner() {
    }

    public static ModulesScaner getInstance() {
        return INSTANCE;
    }

    /**
     * 加载模块的资源清单；模块在本地没有资源目录（在线加载）时无需加载
     */
    public void loadManifest(ModuleInfo info) throws IOException, JSONException {
        File root = new File(info.getRootPath());
        if (!root.isDirectory()) {
            PALog.i(TAG, info.getMid() + " 没有本地资源，无需加载清单");
            return;
        }
        JSONObject manifest = new JSONObject(new String(readBytes(new FileInputStream(new File(root, MANIFEST))), "UTF-8"));
        Iterator<String> keys = manifest.keys();
        while (keys.hasNext()) {
            String relativePath = keys.next();
            fileMd5.put(FILE_SCHEME + root.getPath() + "/" + relativePath, manifest.getString(relativePath));
        }
        loadedModules.put(root.getPath(), info);
    }

    /**
     * 按模块目录中现有的文件生成资源清单
     */
    public void writeManifest(ModuleInfo info) throws IOException, JSONException {
        File root = new File(info.getRootPath());
        JSONObject manifest = new JSONObject();
        collect(root, "", manifest);
        FileOutputStream out = new FileOutputStream(new File(root, MANIFEST));
        out.write(manifest.toString().getBytes("UTF-8"));
        out.close();
    }

    private void collect(File dir, String prefix, JSONObject manifest) throws IOException, JSONException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String relativePath = prefix + file.getName();
            if (file.isDirectory()) {
                collect(file, relativePath + "/", manifest);
            } else if (!MANIFEST.equals(relativePath)) {
                manifest.put(relativePath, MD5.GetMD5Code(readBytes(new FileInputStream(file))));
            }
        }
    }

    /**
     * @param fileUrl file://地址，或assets中的文件名
     * @return 清单中记录的MD5；assets文件为其内容的MD5；未知时为null
     */
    public String getFileMD5(String fileUrl) {
        if (fileUrl == null) {
            return null;
        }
        String md5 = fileMd5.get(stripQuery(fileUrl));
        Context context = AppGlobal.getInstance().getApplicationContext();
        if (md5 == null && !fileUrl.startsWith(FILE_SCHEME) && context != null) {
            try {
                md5 = MD5.GetMD5Code(readBytes(context.getAssets().open(fileUrl)));
            } catch (IOException e) {
                PALog.d(TAG, "no asset " + fileUrl);
            }
        }
        return md5;
    }

    public void setModulesScanListener(ModulesScanListener listener) {
        this.modulesScanListener = listener;
    }

    public ModulesScanListener getModulesScanListener() {
        return modulesScanListener;
    }

    /**
     * 页面读取本地文件时校验其MD5，与清单不符时通知监听
     */
    public void onLoadResource(String url) {
        if (url == null || !url.startsWith(FILE_SCHEME)) {
            return;
        }
        String fileUrl = stripQuery(url);
        String expected = fileMd5.get(fileUrl);
        if (expected == null) {
            return;
        }
        String filePath = fileUrl.substring(FILE_SCHEME.length());
        String actual;
        try {
            actual = MD5.GetMD5Code(readBytes(new FileInputStream(filePath)));
        } catch (IOException e) {
            actual = null;
        }
        if (!expected.equals(actual) && modulesScanListener != null) {
            ModuleInfo module = null;
            for (Map.Entry<String, ModuleInfo> entry : loadedModules.entrySet()) {
                if (filePath.startsWith(entry.getKey() + "/")) {
                    module = entry.getValue();
                }
            }
            modulesScanListener.onModuleScanException(2, "资源被篡改", module, filePath);
        }
    }

    private static String stripQuery(String url) {
        int end = url.length();
        int query = url.indexOf('?');
        int fragment = url.indexOf('#');
        if (query >= 0) {
            end = query;
        }
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return url.substring(0, end);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
