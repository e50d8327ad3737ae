/*
 * Reads CPU details into a caller-supplied JSONObject. collectCpuInfo is the entry point. It first
 * calls readCpuInfo, which parses /proc/cpuinfo into cpu.* keys, then adds the maximum and minimum
 * frequency and the core count. The frequency and core readers run cat through runCommand on sysfs
 * files. Each caches the first positive parsed value in a static field, so later calls skip the
 * process. A zero, empty or unparsable result leaves its cache at 0, returns -1 and is tried again
 * on the next call.
 */
package cn.telratra.safe;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收集java层的cpu型号、频率信息
 */

public class CpuInfo {
    private static final String TAG = CpuInfo.class.getSimpleName();
    private static int unusedCounter = 0;

    /**
     * A value of 0 means "not read yet". Only a positive parse is stored, so a real reading of 0
     * is never cached.
     */
    private static int maxFreqCache = 0;
    private static int minFreqCache = 0;
    private static int maxFreqCoreCache = 0;


    // Below are the 3 methods to collect CPU Freq related params

    private static String KERNEL_MAX_PATH = "/sys/devices/system/cpu/kernel_max";

    public static long getMaxFreq() {
        long max = -1;
        if (maxFreqCache > 0) {
            max = maxFreqCache;
        } else {
            try {

                // Only cpu0's cpufreq file is read. The output is trimmed and parsed as an int. A
                // NumberFormatException is caught below and leaves max at -1.
                String ctxout = runCommand(new String[]{"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"});
                if (ctxout != null && !ctxout.trim().equals("")) {
                    maxFreqCache = Integer.parseInt(ctxout.trim());
                    max = maxFreqCache;
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        return max;
    }

    public static int getMinFreq() {

        int min = -1;
        if (minFreqCache > 0) {
            min = minFreqCache;
        } else {
            try {

                String ctxout = runCommand(new String[]{"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"});

                if (ctxout != null && !ctxout.trim().equals("")) {
                    minFreqCache = Integer.parseInt(ctxout.trim());
                    min = minFreqCache;
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        return min;

    }

    /**
     * kernel_max holds the highest CPU index, not a count. collectCpuInfo adds one to it, so "7"
     * becomes cpu.count 8.
     */
    public static int getKernelMaxCpu() {
        int num = -1;
        if (maxFreqCoreCache > 0) {
            num = maxFreqCoreCache;
        } else {
            try {

                String ctxout = runCommand(new String[]{"/system/bin/cat", KERNEL_MAX_PATH});
                if (ctxout != null && !ctxout.trim().equals("")) {
                    maxFreqCoreCache = Integer.parseInt(ctxout.trim());
                    num = maxFreqCoreCache;
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        return num;
    }

    /**
     * Starts the command directly from its argument array, with no shell. It reads stdout in
     * 64-byte chunks until EOF, decoding each chunk with the platform default charset. stderr is
     * not read. Returns null only when an IOException occurs; otherwise it returns all collected
     * output, which may be empty.
     */
    public static String runCommand(String[] command) {
        ProcessBuilder cmd;
        String result = null;

        try {
            cmd = new ProcessBuilder(command);

            Process process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[64];
            StringBuilder sb = new StringBuilder();
            int read;
            while ((read = in.read(re)) != -1) {
                sb.append(new String(re, 0, read));
            }
            in.close();
            // The process is destroyed only after stdout reaches EOF, so all output has been
            // collected by then.
            process.destroy();
            result = sb.toString();

            if (Log2.enabled) {
                Log2.debug(TAG, "CMD: " + sb.toString());
            }
        } catch (IOException ex) {

            ex.printStackTrace();
        }
        if (result == null) {
            return null;
        }
        return result;
    }

    /**
     * Any exception stops parsing and stores its text under cpu.err, and keys already put stay in
     * obj. An empty file counts as an error, because a null first line throws on substring. A bad
     * value for Integer.decode also counts as an error.
     */
    public static void readCpuInfo(JSONObject obj) {

        try {
            LineNumberReader lnr = new LineNumberReader(new InputStreamReader(new FileInputStream(
                    "/proc/cpuinfo")));
            int n = 1;
            String line = "";
            String content = "";
            String vendor_id = null;
            // the first line is the market name, handle this line separately
            line = lnr.readLine();
            // Takes the text after the first colon. If the line has no colon, indexOf gives -1,
            // and -1 + 1 = 0 keeps the whole trimmed line.
            content = line.substring(line.indexOf(":") + 1, line.length()).trim();
            obj.put("cpu.name", content);
            // n starts at 1, so at most 99 more lines are read after the first.
            while (n < 100) {
                ++n;
                line = lnr.readLine();
                if (line == null) {
                    break;
                }
                if (!line.trim().equals("")) {
                    // Each line is matched against the substrings in this order, and the first
                    // match wins. For example, "CPU revision : 4" goes to cpu.version and never
                    // reaches the later "Revision" branch.
                    if (line.indexOf("Hardware") > -1) {
                        // Get some name for this device Hardware
                        content = line.substring(line.indexOf(":") + 1, line.length()).trim();
                        obj.put(DeviceKeys.cpuHdKey, content);

                    } else if (line.indexOf("vendor_id") > -1) {
                        vendor_id = line.substring(line.indexOf(":") + 1, line.length()).trim();
                        obj.put("cpu.vend", vendor_id);

                    } else if (vendor_id != null && vendor_id.equals("GenuineIntel") && line.indexOf(
                            "model name") > -1) {
                        content = line.substring(line.indexOf(":") + 1, line.length()).trim();
                        obj.put("cpu.model", content);

                    } else if (line.indexOf("CPU implementer") > -1) {
                        content = line.substring(line.indexOf(":") + 1, line.length()).trim();
                        // Integer.decode accepts hexadecimal, so "0x41" is stored as the number
                        // 65.
                        obj.put("cpu.impl", Integer.decode(content));

                    } else if (line.indexOf("CPU architecture") > -1) {
                        content = line.substring(line.indexOf(":") + 1, line.length()).trim();
                        obj.put("cpu.arch", content);

                    } else if (line.indexOf("CPU variant") > -1) {
                        content = line.substring(line.indexOf(":") + 1, line.length()).trim();
                        obj.put("cpu.vari", content);

                    } else if (line.indexOf("CPU part") > -1) {
                        content = line.substring(line.indexOf(":") + 1, line.length()).trim();
                        obj.put("cpu.part", content);

                    } else if (line.indexOf("CPU revision") > -1) {
                        content = line.substring(line.indexOf(":") + 1, line.length()).trim();
                        obj.put("cpu.version", content);

                    } else if (line.indexOf("Serial") > -1) {
                        content = line.substring(line.indexOf(":") + 1, line.length()).trim();
                        obj.put("cpu.serial", content);

                    } else if (line.indexOf("Revision") > -1) {
                        content = line.substring(line.indexOf(":") + 1, line.length()).trim();
                        obj.put("cpu.revision1", content);

                    }
                }
            }
            lnr.close();
        } catch (Exception e) {
            try {
                obj.put("cpu.err", e.toString());
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            Log2.debug(TAG, e.toString());
        }

    }

    public static void collectCpuInfo(JSONObject obj) {
        readCpuInfo(obj);


        try {
            obj.put("cpu.maxfreq", getMaxFreq());
            obj.put("cpu.minfreq", getMinFreq());
            // The second call usually hits the cache. If kernel_max reads as 0, the cache stays 0,
            // the command runs again and cpu.count becomes 1.
            if(getKernelMaxCpu() >= 0) {
                obj.put("cpu.count", getKernelMaxCpu() + 1);
            }else {
                // -1 marks a core count that could not be read.
                obj.put("cpu.count", -1);
            }
        } catch (JSONException e) {
            try {
                obj.put("cpu.err", e.toString());
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }
}
