/*
 * Stub float window: build adds the view as a non-focusable top-left overlay and registers it by
 * tag in YYFloatViewSDK. onTouch moves the window on drags past touch slop, snaps Slid to the
 * nearer side on release, and treats slop-free touches as clicks.
 */
package com.example.yyfloatviewlibrary;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * <p>描述：悬浮窗库的替代实现（stubs/）：把一个View作为悬浮窗口显示，可拖动、点击</p>
 */
public class YYFloatView implements View.OnTouchListener {

    /** Move跟随拖动，Stop不动，Slid拖动后停靠最近的左右边 */
    public enum FloatType { Move, Stop, Slid }

    public interface OnMoveListener {
        void onMove(int x, int y);
    }

    public interface OnViewClickListener {
        void onClick(String mFloatViewTag, View mView);
    }

    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
    private String mTag;
    private FloatType mFloatType = FloatType.Move;
    View mView;
    private OnMoveListener mOnMoveListener;
    private OnViewClickListener mOnViewClickListener;
    private float mDownX, mDownY;
    private int mDownParamX, mDownParamY;
    private boolean mIsDrag;

    YYFloatView(Context context) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mParams.gravity = Gravity.LEFT | Gravity.TOP;
    }

    public YYFloatView setTag(String tag) { mTag = tag; return this; }

    public YYFloatView setStartX(int x) { mParams.x = x; return this; }

    public YYFloatView setStartY(int y) { mParams.y = y; return this; }

    public YYFloatView setWidth(int width) { mParams.width = width; return this; }

    public YYFloatView setHeight(int height) { mParams.height = height; return this; }

    public YYFloatView setFloatType(FloatType floatType) { mFloatType = floatType; return this; }

    public YYFloatView setView(View view) { mView = view; return this; }

    /** 显示时长，本替代只有-1：一直显示直到destroy */
    public YYFloatView setShowDuration(long showDuration) { return this; }

    public YYFloatView setOnMoveListener(OnMoveListener listener) { mOnMoveListener = listener; return this; }

    public YYFloatView setOnViewClickListener(OnViewClickListener listener) { mOnViewClickListener = listener; return this; }

    /** 显示悬浮窗 */
    public void build() {
        mView.setOnTouchListener(this);
        mWindowManager.addView(mView, mParams);
        YYFloatViewSDK.getInstance().mFloatViews.put(mTag, this);
    }

    void remove() {
        mWindowManager.removeView(mView);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mDownParamX = mParams.x;
                mDownParamY = mParams.y;
                mIsDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - mDownX);
                int dy = (int) (event.getRawY() - mDownY);
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                mIsDrag |= Math.abs(dx) > slop || Math.abs(dy) > slop;
                if (mIsDrag && mFloatType != FloatType.Stop) {
                    moveTo(mDownParamX + dx, mDownParamY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mIsDrag) {
                    mOnViewClickListener.onClick(mTag, mView);
                } else if (mFloatType == FloatType.Slid) {
                    int screenWidth = v.getResources().getDisplayMetrics().widthPixels;
                    moveTo(mParams.x + mParams.width / 2 < screenWidth / 2 ? 0 : screenWidth - mParams.width, mParams.y);
                }
                break;
        }
        return true;
    }

    private void moveTo(int x, int y) {
        mParams.x = x;
        mParams.y = y;
        mWindowManager.updateViewLayout(mView, mParams);
        mOnMoveListener.onMove(x, y);
    }
}
