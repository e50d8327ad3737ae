/*
 * Reports whether the app was built debuggable, and scans the process listing for debugging and
 * hooking tools. collectDebugInfo first sets four dbg.* flags to false. It then runs ps and sets a
 * flag to true when a listing line ends with that tool's name. If the command fails, the flags
 * keep their false defaults.
 */
package cn.telratra.safe;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONObject;

/**
 * 收集调试的工具信息
 */

public class DebugDetector {
    /**
     * 判断应用是否处于调试状态
     */
    public static Boolean isDebuggable(Context context) {
        Boolean debuggable = false;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            // The FLAG_DEBUGGABLE bit comes from the manifest's android:debuggable attribute. A
            // failure to read ApplicationInfo yields false.
            debuggable = (0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        }catch (Exception e){
            debuggable = false;
        }
        return debuggable;
    }

    /**
     * 收集调试的工具信息，如果有true，则说明正在被调试
     */
    public static void collectDebugInfo(JSONObject jsonObject){
        BufferedReader streamReader = null;
        Process process = null;
        DataOutputStream outputStream = null;
        try {
            // The defaults are written first, so all four keys exist even if ps cannot run or its
            // output cannot be read.
            jsonObject.put("dbg.aserver",false);
            jsonObject.put("dbg.gdb",false);
            jsonObject.put("dbg.strace",false);
            jsonObject.put("dbg.xposed",false);
            // Runtime.exec splits on whitespace, so the trailing newline is dropped and ps runs
            // with no arguments.
            process = Runtime.getRuntime().exec("ps \n");
            outputStream = new DataOutputStream(process.getOutputStream());
            // Writes "exit" to the process's stdin, reads the listing, then waits for it to finish.
            outputStream.writeBytes("exit \n");
            outputStream.flush();
            streamReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = streamReader.readLine()) != null) {
                // endsWith checks the end of each ps line, where the process name is printed.
                // Because of the continue statements, one line sets at most one flag.
                if (line.endsWith("android_server")){
                    jsonObject.put("dbg.aserver",true);
                    continue;
                }
                if (line.endsWith("gdb")){
                    jsonObject.put("dbg.gdb",true);
                    continue;
                }
                if (line.endsWith("strace")){
                    jsonObject.put("dbg.strace",true);
                    continue;
                }
                if (line.endsWith("de.robv.android.xposed.installer")){
                    jsonObject.put("dbg.xposed",true);
                    continue;
                }
            }
            // waitFor comes after stdout has been read to EOF, so the process cannot block on a
            // full output pipe before being waited on.
            process.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }  finally {
            // The streams are closed first. The inner finally then destroys the process even if
            // closing a stream throws.
            try {
                if (streamReader != null) {
                    streamReader.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (process != null) {
                    process.destroy();
                }
            }
        }
    }
}
