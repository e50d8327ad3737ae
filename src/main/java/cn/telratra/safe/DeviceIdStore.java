/*
 * Keeps one persistent device UUID in two places: a properties file on external storage and the
 * private SharedPreferences file "sb". Each copy carries its creation time in seconds and a hash
 * of uuid+time. syncDeviceId loads both copies and keeps only those whose hash verifies. It
 * creates and writes a new record if neither is usable, and copies a lone valid record to the
 * missing place. When the two differ, it keeps the one with the earlier time and overwrites the
 * other. The chosen id and time go into the caller's DeviceIdHolder.
 */
package cn.telratra.safe;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Properties;
import java.util.UUID;

public class DeviceIdStore {

    /**
     * Recomputes HashUtil.hash over uuid concatenated with time, encoded as UTF-8, and compares it
     * with the stored hash. A null time concatenates as the text "null". An encoding exception
     * yields false.
     */
    public static boolean verifySignature(String uuid, String time, String hash) {

        String str = uuid + time;
        try {
            if (hash.equals(HashUtil.hash(str, "utf-8"))) {
                return true;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The file path is the external storage root, then dir, then fileName, with parent directories
     * created as needed. The return value shows only whether storage was mounted, because IO
     * errors are printed rather than returned.
     */
    public static boolean saveToExternal(String dir, String fileName,
                                         DeviceRecord record) {
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File destDir = new File(Environment.getExternalStorageDirectory().toString()
                    + File.separator + dir + File.separator + fileName);

            if (!destDir.getParentFile().exists()) {
                destDir.getParentFile().mkdirs();
            }
            if (!destDir.exists()) {
                try {
                    destDir.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                Properties properties = new Properties();
                // Existing properties are loaded before the output stream opens, because
                // FileOutputStream truncates the file. Any keys besides K1, K2 and ctime survive
                // the rewrite.
                FileInputStream fileInputStream = new FileInputStream(destDir);
                properties.load(fileInputStream);
                fileInputStream.close();

                FileOutputStream fos = new FileOutputStream(destDir);
                properties.setProperty("K1", record.uuid);
                properties.setProperty("K2", record.hash);
                properties.setProperty("ctime", record.time);
                // store writes the "init" header comment and a timestamp line ahead of the three
                // entries.
                properties.store(fos, "init");
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    public static DeviceRecord loadFromExternal(String dir, String fileName) {
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File destDir = new File(Environment.getExternalStorageDirectory().toString()
                    + File.separator + dir + File.separator + fileName);
            if (destDir.exists()) {
                try {
                    Properties properties = new Properties();
                    FileInputStream fileInputStream = new FileInputStream(
                            destDir);
                    properties.load(fileInputStream);
                    fileInputStream.close();
                    String uuid = properties.getProperty("K1");
                    String hash = properties.getProperty("K2");
                    String time = properties.getProperty("ctime");
                    // A record is returned only when both fields are present and the hash
                    // verifies, so an edited uuid or ctime is rejected.
                    if (TextUtils.isEmpty(hash) || TextUtils.isEmpty(uuid)) {
                        return null;
                    }
                    if (!TextUtils.isEmpty(uuid)) {
                        boolean b = verifySignature(uuid, time, hash);
                        if (b) {
                            DeviceRecord record = new DeviceRecord();
                            record.uuid = uuid;
                            record.time = time;
                            record.hash = hash;
                            return record;
                        }
                    }

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return null;
    }

    /**
     * The key argument is unused. Every record goes under the same three fixed keys in "sb", so
     * the app keeps one record. commit writes synchronously.
     */
    public static boolean saveToPrefs(Context context, String key, DeviceRecord record) {
        SharedPreferences rawSave = context.getSharedPreferences("sb",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = rawSave.edit();
        editor.putString("K1", record.uuid);
        editor.putString("K2", record.hash);
        editor.putString("ctime", record.time);
        editor.commit();

        return true;
    }

    /**
     * Missing entries default to empty strings. An empty uuid, a failed hash check or any
     * exception gives null.
     */
    public static DeviceRecord loadFromPrefs(Context context, String key) {
        DeviceRecord record = null;
        try {
            SharedPreferences rawSave = context.getSharedPreferences("sb",
                    Context.MODE_PRIVATE);
            String uuid = rawSave.getString("K1", "");
            String hash = rawSave.getString("K2", "");
            String time = rawSave.getString("ctime", "");
            if (!TextUtils.isEmpty(uuid)) {
                boolean verifySignature = verifySignature(uuid, time, hash);
                if (verifySignature) {
                    record = new DeviceRecord();
                    record.time = time;
                    record.uuid = uuid;
                    record.hash = hash;
                    return record;
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return record;
        }
    }


    /**
     * Synchronized on the class, so concurrent calls cannot each generate and save a different new
     * UUID. The time is epoch seconds as a decimal string.
     */
    public static synchronized void syncDeviceId(Context context, String dir,
                                                 String fileName, DeviceIdHolder idHolder) {
        DeviceRecord externalRecord = DeviceIdStore.loadFromExternal(dir, fileName);
        DeviceRecord prefsRecord = DeviceIdStore.loadFromPrefs(context, fileName);
        String time = System.currentTimeMillis() / 1000 + "";


        // With no valid copy anywhere, a new UUID is created, hashed with its time, written to
        // both stores, and used for both variables.
        if (externalRecord == null && prefsRecord == null) {
            DeviceRecord recordFirst = new DeviceRecord();
            String uuid = UUID.randomUUID().toString();
            recordFirst.uuid = uuid;
            recordFirst.time = time;
            String str = uuid + time;
            try {
                recordFirst.hash = HashUtil.hash(str, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            saveRecord(context, dir, fileName, recordFirst);
            externalRecord = recordFirst;
            prefsRecord = externalRecord;

        }
        // A copy valid in only one store is written to the other, so both variables are non-null
        // from here on.
        if (externalRecord == null) {
            saveToExternal(dir, fileName, prefsRecord);
            externalRecord = prefsRecord;
        }
        if (prefsRecord == null) {
            saveToPrefs(context, fileName, externalRecord);
            prefsRecord = externalRecord;
        }
        if (externalRecord.equals(prefsRecord)) {
            idHolder.deviceId = externalRecord.uuid;
            idHolder.time = externalRecord.time;
        } else {
            // 两处记录不一致时，以创建时间较早的记录为准
            long t1, t2;
            // A non-numeric ctime makes parseLong throw NumberFormatException out of this method.
            t1 = Long.parseLong(externalRecord.time);
            t2 = Long.parseLong(prefsRecord.time);
            // For example, with external time 500 and prefs time 300, the prefs record wins and is
            // written to external storage. With equal times, the external record is used and
            // nothing is rewritten.
            if (t2 < t1) {
                saveToExternal(dir, fileName, prefsRecord);
                idHolder.time = prefsRecord.time;
                idHolder.deviceId = prefsRecord.uuid;
            } else if (t2 > t1) {
                saveToPrefs(context, fileName, externalRecord);
                idHolder.time = externalRecord.time;
                idHolder.deviceId = externalRecord.uuid;
            } else {
                idHolder.time = externalRecord.time;
                idHolder.deviceId = externalRecord.uuid;
            }
        }
    }

    /**
     * Writes external storage first, then preferences.
     */
    public static void saveRecord(Context context, String dir, String fileName, DeviceRecord record) {
        saveToExternal(dir, fileName, record);
        saveToPrefs(context, fileName, record);
    }


}
