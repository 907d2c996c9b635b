/*
 * Builds a confirmation dialog and a bottom image preview and sends both through show, which can
 * give the dialog an application-overlay window so it can appear from a non-Activity context or
 * over other apps.
 */
package com.ixbenex.xaddcutbg.Util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * <p>描述：对话框工具</p>
 */
public class LayoutDialogUtil {

    /** 对话框结果回调 */
    public interface OnResultClickListener {
        void result(boolean isSure);
    }

    /**
     * 确认对话框
     * @param isSystem 是否系统悬浮窗（从非Activity的context显示时需要）
     * @param showCancel 是否显示取消按钮
     * @param cancelable 是否可以点返回键或外部取消
     */
    public static void showSureDialog(Context context, boolean isSystem, String title, String msg, boolean showCancel, boolean cancelable, String cancelText, String sureText, final OnResultClickListener listener) {
        // AlertDialog dismisses itself after either button's callback. The listener must be
        // non-null, since clicks call it directly. A back-key or outside cancel triggers neither
        // button, so no result is delivered.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(sureText, (dialog, which) -> listener.result(true));
        if (showCancel) {
            // Without showCancel only the positive button exists, so the only result ever
            // delivered is true.
            builder.setNegativeButton(cancelText, (dialog, which) -> listener.result(false));
        }
        show(builder.create(), isSystem);
    }

    /** 底部对话框，预览保存的图片 */
    public static void bottomImgDialog(Context context, String path) {
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        Dialog dialog = new Dialog(context);
        dialog.setContentView(imageView);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // The preview always uses the overlay window type, so it can be shown from the application
        // context.
        show(dialog, true);
    }

    private static void show(Dialog dialog, boolean isSystem) {
        if (isSystem) {
            // The type must be set before show. TYPE_APPLICATION_OVERLAY needs API 26 and the
            // overlay permission, otherwise adding the window fails.
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        dialog.show();
    }
}
