package cn.garnetro.rongxie.rx99dai.camera;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 调用相机拍照. 相机把照片写入媒体库的一项, 结果(requestCode 101)到达后由getPhotoPath复制到图片目录
 */
public class CameraAlbumUtils {
    public static final int REQUEST_CAMERA = 101;
    private Activity activity;
    private String fileName;
    private Uri photoUri;

    public CameraAlbumUtils(Activity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    public void openCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        photoUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    Uri getPhotoUri() {
        return photoUri;
    }

    /**
     * 拍好的照片在图片目录中的路径, 没有照片时返回null
     */
    public String getPhotoPath() {
        if (photoUri == null) {
            return null;
        }
        File file = new File(FileUtils.getImageDirPath(activity) + fileName);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = activity.getContentResolver().openInputStream(photoUri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
