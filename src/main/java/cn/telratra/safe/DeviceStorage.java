/*
 * Reports storage and memory figures. It gives the free and total bytes of the internal data
 * partition and of primary external storage through StatFs. It also reads total RAM from
 * /proc/meminfo and returns the raw eMMC CID through ShellExecutor. Every StatFs size is block
 * size times block count. It uses the int getters below API 18 and the long getters from 18 on.
 * The external methods return -1 when the storage is not mounted.
 */
package cn.telratra.safe;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.text.DecimalFormat;

public class DeviceStorage {
    private static DecimalFormat integerFormat = new DecimalFormat("#0");
    private static DecimalFormat decimalFormat = new DecimalFormat("#0.#");

    /**
     * 判断外部存储是否可用
     */
    public static boolean isExternalStorageMounted(){
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取手机内部空间大小
     * 剩余内部存储大小
     */
    @SuppressLint("NewApi")
    public static long getDataAvailableSize(){
        long blockSize,availableBlocks;
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // getBlockSizeLong and the other long getters only exist from API 18. The int results are
        // widened to long before multiplying. For example, 4096 × 1,000,000 gives 4,096,000,000
        // without int overflow.
        if(Build.VERSION.SDK_INT < 18) {
            //获取每一个block的字节大小
            blockSize = statFs.getBlockSize();
            //获取可供程序使用的Block的数量
            availableBlocks = statFs.getAvailableBlocks();
        }else {
            blockSize = statFs.getBlockSizeLong();
            availableBlocks = statFs.getAvailableBlocksLong();
        }
        return (blockSize * availableBlocks);
    }

    /**
     * 手机总的内部存储容量
     */
    @SuppressLint("NewApi")
    public static long getDataTotalSize(){
        long blockSize,totalBlocks;
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        if(Build.VERSION.SDK_INT < 18) {
            //获取每一个block的字节大小
            blockSize = statFs.getBlockSize();
            //获取block的总数量
            totalBlocks = statFs.getBlockCount();
        }else {
            blockSize = statFs.getBlockSizeLong();
            totalBlocks = statFs.getBlockCountLong();
        }
        return (blockSize * totalBlocks);
    }

    /**
     * 获取本机外部存储剩余空间大小，不可用时返回-1
     */
    @SuppressLint("NewApi")
    public static long getExternalAvailableSize(){
        if(isExternalStorageMounted()){
            long blockSize,availableBlocks;
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(sdcardDir.getPath());
            if(Build.VERSION.SDK_INT < 18) {
                //获取SD卡上每一个block的字节大小
                blockSize = statFs.getBlockSize();
                //获取可供程序使用的Block的数量
                availableBlocks = statFs.getAvailableBlocks();
            }else {
                blockSize = statFs.getBlockSizeLong();
                availableBlocks = statFs.getAvailableBlocksLong();
            }
            return (blockSize * availableBlocks);
        }
        // -1 separates "not mounted" from a mounted volume with 0 free bytes.
        return -1;
    }

    /**
     * 获取外部存储的总容量，不可用时返回-1
     */
    @SuppressLint("NewApi")
    public static long getExternalTotalSize(){
        if(isExternalStorageMounted()) {
            long blockSize, totalBlocks;
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(sdcardDir.getPath());
            if(Build.VERSION.SDK_INT < 18) {
                //获取SD卡上每一个block的字节大小
                blockSize = statFs.getBlockSize();
                //获取SD卡上block的总数量
                totalBlocks = statFs.getBlockCount();
            }else {
                blockSize = statFs.getBlockSizeLong();
                totalBlocks = statFs.getBlockCountLong();
            }
            //计算总存储空间大小
            return (blockSize * totalBlocks);
        }
        return -1;
    }

    /**
     * Looks at no more than the first nine lines for MemTotal and takes the number before the
     * first space after the colon. For example, "MemTotal:  3809460 kB" gives 3809460, in the
     * file's kB. It returns 0 if the line is missing or anything throws.
     */
    public static int getMemTotal() {
        int mTotal = 0;
        String path = "/proc/meminfo";
        try {
            LineNumberReader reader = new LineNumberReader(new InputStreamReader(
                    new FileInputStream(path)));
            int i = 1;
            String line = "";
            String content = "";
            while (i<10){
                line = reader.readLine();
                if (line == null) {
                    break;
                }
                if (line.indexOf("MemTotal")>-1) {
                    content = line.substring(line.indexOf(":")+1, line.length()).trim();
                    String mS = content.substring(0,content.indexOf(" ")).trim();
                    mTotal = Integer.valueOf(mS);
                    // Setting i to 10 makes the i++ below end the loop right after the match.
                    i= 10;
                }
                i++;
            }
            reader.close();
        }catch (Exception e){

        }
        return mTotal;
    }

    public static String getEmmcCid(){
        String cid = "";
        ShellResult result = ShellExecutor.execute("cat /sys/class/mmc_host/mmc*/mmc*:*/cid", false, true);
        // Returns the command output only when the exit code is 0 and the output is non-empty.
        // Otherwise it returns "".
        if(result.exitCode == 0 && result.output != null && result.output.length() > 0){
            try {
                cid = result.output;
            }catch (NumberFormatException e){

            }
        }
        return cid;
    }


}
