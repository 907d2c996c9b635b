/*
 * Writes bitmaps as PNG files under the app's external Pictures folder and asks the media scanner
 * to index them.
 */
package com.ixbenex.xaddcutbg.Util;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.ixbenex.xaddcutbg.AD.MyApp;

import java.io.File;
import java.io.FileOutputStream;

/**
 * <p>描述：图片工具</p>
 */
public class ImgUtil {

    /** 把图片以PNG保存到APP的截图目录，返回路径 */
    public static String saveBitmapToAPPFile(Bitmap bitmap, String name) {
        // The same name overwrites the earlier file.
        File file = new File(MyApp.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // A failed write is only printed and the path is still returned, so callers can't tell
            // that the file is missing or partial.
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /** 通知系统相册 */
    public static void noticeSystem(String path) {
        MediaScannerConnection.scanFile(MyApp.getContext(), new String[]{path}, null, null);
    }
}
