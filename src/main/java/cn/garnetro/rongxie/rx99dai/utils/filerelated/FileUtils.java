package cn.garnetro.rongxie.rx99dai.utils.filerelated;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * 文件读写: 头像图片放在缓存目录(清除缓存时一并删除), 文本文件放在应用的files目录
 */
public class FileUtils {
    private static final String AVATAR_NAME = "avatar.jpg";

    /**
     * 图片目录, 以分隔符结尾
     */
    public static String getImageDirPath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    public static void saveAvatarBitmap(Context context, Bitmap bitmap) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(getImageDirPath(context) + AVATAR_NAME);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * 没有保存过头像时返回null
     */
    public static Bitmap getAvatarBitmap(Context context) {
        File file = new File(getImageDirPath(context) + AVATAR_NAME);
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    /**
     * 写文本到files目录下的fileName, append为false时覆盖
     */
    public static void writeFile(Context context, String content, String fileName, boolean append) {
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(new File(context.getFilesDir(), fileName), append), "UTF-8");
            writer.write(content);
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(writer);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
