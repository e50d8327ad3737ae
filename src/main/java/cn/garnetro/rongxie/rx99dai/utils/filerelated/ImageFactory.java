/*
 * Decodes, scales, recompresses and saves bitmaps as JPEG files. Its decode paths use RGB_565,
 * which stores two bytes per pixel and no alpha. decodeFileScaled and compressScaled share a
 * two-pass pattern: a bounds-only decode reads the size, a sample size is chosen from the longer
 * side, and then a real decode runs. The file-level helpers chain a decode with saveAsJpeg or
 * saveCompressed and can delete the source afterwards.
 */
package cn.garnetro.rongxie.rx99dai.utils.filerelated;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFactory{
    /** 加载图片方法，设置加载模式，比例，颜色模式
     *
     * @param path
     * @return
     */
    public static Bitmap loadBitmap(String path){
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;// 这里要false，才会加载图片
        opts.inPurgeable = true;// 同时设置才会有效
        opts.inInputShareable = true;// 当系统内存不够时候图片自动被回收
        // A sample size of 1 decodes at full resolution, so memory grows with the image's pixel
        // count.
        opts.inSampleSize = 1;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        // decodeFile returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path, opts);
    }
    /**
     * 存储为jpeg格式的文件
     * @param b
     * @param path
     * @throws FileNotFoundException
     */
    public static void saveAsJpeg(Bitmap b, String path) throws FileNotFoundException{
        // The stream is closed in finally even if compress throws, and close errors are swallowed.
        FileOutputStream out = new FileOutputStream(path);
        try{
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally{
            try{
                out.close();
            } catch(IOException e){
                // ignore close failure
            }
        }
    }

    /** 加载本地的图片，并根据长宽进行缩放
     *
     * @param path
     * @param width
     * @param height
     * @return
     */
    public static Bitmap decodeFileScaled(String path, float width, float height){
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;// 这里要true，此时opts.outWidth就能拿到原图大小了
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        // This pass returns no bitmap; it only fills outWidth and outHeight.
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;// 这里要false，接着加载图片
        int w = opts.outWidth;
        int h = opts.outHeight;

        // The sample size is the whole-number ratio of the longer side to its limit, e.g.
        // 4000x3000 with width 1000 gives 4. A square image uses the width limit, and ratios
        // under 1 fall back to 1.
        int be = 0;
        // Portrait images are compared only against the height limit; for example, 1000x3000 with
        // height 1500 gives 2.
        if(w >= h && w > width){
            be = (int) (opts.outWidth / width);
        } else if(w < h && h > height){
            be = (int) (opts.outHeight / height);
        }
        if(be <= 0)
            be = 1;
        opts.inSampleSize = be;
        return BitmapFactory.decodeFile(path, opts);
    }
    /** 压缩图片
     *
     * @param b
     * @param w
     * @param h
     * @return
     */
    public static Bitmap compressScaled(Bitmap b, float w, float h){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Because of integer KB division, re-encoding at quality 50 starts only from 1025 KB,
        // which is 1,049,600 bytes.
        if(baos.toByteArray().length / 1024 > 1024){
            baos.reset();// 重置baos即清空baos
            b.compress(Bitmap.CompressFormat.JPEG, 50, baos);// 这里压缩50%，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        // bitmap is null here, because this decode only measures the encoded image.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int bw = newOpts.outWidth;
        int bh = newOpts.outHeight;
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 0;
        // Uses the same rule as decodeFileScaled, applied to the size of the re-encoded image.
        if(bw >= bh && bw > w){
            be = (int) (newOpts.outWidth / w);
        } else if(bw < bh && bh > h){
            be = (int) (newOpts.outHeight / h);
        }
        if(be <= 0)
            be = 1;
        newOpts.inSampleSize = be;// 设置采样率

        // A fresh stream is needed because the bounds pass consumed isBm.
        ByteArrayInputStream isBm2 = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm2, null, newOpts);

        return bitmap;
    }
    /**
     * 将图片进行处理，存到本地，但会失真
     *
     * @param b
     * @param filePath
     * @param maxKb
     * @throws IOException
     */
    public static void saveCompressed(Bitmap b, String filePath, int maxKb) throws IOException{
        int quality = 100;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Quality steps down by 10 from 100, so at most ten re-encodes happen. Size is compared in
        // whole KB; for example, maxKb 200 accepts up to 205,823 bytes. If even quality 0 exceeds
        // maxKb, that result is written anyway.
        while(baos.toByteArray().length / 1024 > maxKb && quality > 0){ // 循环判断压缩后图片是否大于maxKb,大于继续压缩
            baos.reset();
            quality -= 10;
            b.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        FileOutputStream fos = new FileOutputStream(filePath);
        fos.write(baos.toByteArray());// 把压缩后的数据baos存放到指定路径文件中
        fos.flush();
        fos.close();
    }
    public static void compressFile(String path, String compressedPath, int maxKb, boolean deleteSource) throws IOException{
        Bitmap bitmap = loadBitmap(path);
        saveCompressed(bitmap, compressedPath, maxKb);
        // The source is deleted only after saving returned normally; an exception leaves it in
        // place.
        if(deleteSource){
            File file = new File(path);
            if(file.exists())
                file.delete();
        }
    }
    public static void saveScaled(Bitmap b, String path, float width, float height) throws FileNotFoundException{
        // The bitmap goes through JPEG encoding twice: once inside compressScaled and again at
        // quality 100 here.
        Bitmap bitmap = compressScaled(b, width, height);
        saveAsJpeg(bitmap, path);
    }
    public static void scaleFile(String path, String compressPath, float width, float height, boolean deleteSource) throws FileNotFoundException{
        Bitmap bitmap = decodeFileScaled(path, width, height);
        saveAsJpeg(bitmap, compressPath);
        // As in compressFile, the source is removed only after the scaled copy was written.
        if(deleteSource){
            File file = new File(path);
            if(file.exists())
                file.delete();
        }
    }
    /**
     * 加载位图同步
     *
     */
    public static Bitmap loadBitmapSync(Context context, String url) throws Exception{
        // get() blocks the calling thread until Glide delivers a bitmap sized for a 200 by 200
        // target, and load failures come out as the thrown exception.
        Bitmap bitmap = Glide.with(context).load(url).asBitmap().into(200, 200).get();
        return bitmap;
    }
}
