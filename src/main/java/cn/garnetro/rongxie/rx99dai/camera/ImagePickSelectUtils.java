package cn.garnetro.rongxie.rx99dai.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * 拍照或从相册选一张图片(可再裁剪为正方形), 结果由getResultBitmap从onActivityResult中取出
 */
public class ImagePickSelectUtils {
    private static final int REQUEST_ALBUM = 102;
    private static final int REQUEST_CROP = 103;
    private Activity activity;
    private CameraAlbumUtils camera;
    private boolean crop;

    public ImagePickSelectUtils(Activity activity, String fileName) {
        this.activity = activity;
        this.camera = new CameraAlbumUtils(activity, fileName);
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void showPicker() {
        MdDialogUtils.createListBuilder(activity, new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
            if (which == 0) {
                camera.openCamera();
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                activity.startActivityForResult(intent, REQUEST_ALBUM);
            }
        }).show();
    }

    /**
     * 选好的图片; 其他请求、取消, 或要先裁剪时返回null
     */
    public Bitmap getResultBitmap(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        Uri uri = null;
        if (requestCode == CameraAlbumUtils.REQUEST_CAMERA) {
            uri = camera.getPhotoUri();
        } else if (requestCode == REQUEST_ALBUM && data != null) {
            uri = data.getData();
        } else if (requestCode == REQUEST_CROP && data != null) {
            return data.getParcelableExtra("data");
        }
        if (uri == null) {
            return null;
        }
        if (crop) {
            startCrop(uri);
            return null;
        }
        return decode(uri);
    }

    private void startCrop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 按长边不超过1024解码
     */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = activity.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            if (in != null) in.close();
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1024) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            in = activity.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (in != null) in.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
