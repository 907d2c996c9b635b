/*
 * Application subclass that stores itself and its application context in static fields so any code
 * can reach them through getInstance() and getContext(), and that listens on EventBus's default
 * bus for ResetBean events from creation onward. onCreate only registers for events and sets up
 * the pay SDK; init() does the rest. It runs the base SDKs once, opens every SQL helper, records
 * the screen size in static fields and sets up the HTTP SDK. Activities register through
 * addActivity/removeActivity so exit() can finish them before ending the process. showFloatView
 * builds a draggable floating button whose clicks capture the screen and route the image either to
 * the cut-out screen or to history and a preview dialog.
 */
package com.ixbenex.xaddcutbg.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.example.yyfloatviewlibrary.YYFloatView;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.ixbenex.xaddcutbg.Bean.ResetBean;
import com.ixbenex.xaddcutbg.Bean.SQL.FileBeanSqlUtil;
import com.ixbenex.xaddcutbg.Bean.SQL.HistoryBeanSqlUtil;
import com.ixbenex.xaddcutbg.Bean.SQL.PhoneBgBeanSqlUtil;
import com.ixbenex.xaddcutbg.Bean.SQL.SaveBeanSqlUtil;
import com.ixbenex.xaddcutbg.Bean.SQL.SaveBgBeanSqlUtil;
import com.ixbenex.xaddcutbg.Bean.SQL.SearchBeanSqlUtil;
import com.ixbenex.xaddcutbg.Bean.SQL.ShareBeanSqlUtil;
import com.ixbenex.xaddcutbg.DefineBg.DefineBgActivity_Img;
import com.ixbenex.xaddcutbg.R;
import com.ixbenex.xaddcutbg.Util.DataUtil;
import com.ixbenex.xaddcutbg.Util.ImgUtil;
import com.ixbenex.xaddcutbg.Util.LayoutDialogUtil;
import com.ixbenex.xaddcutbg.Util.TimeUtils;
import com.ixbenex.xaddcutbg.wxapi.PhoneUtil;
import com.ixbenex.xaddcutbg.wxapi.YYPaySDK;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>描述：一个单例的myapp类</p>
 */

public class MyApp extends Application {

    /** 打印标识 */
    private static final String TAG = "MyApp";

    /**
     * 当前MyApp实例
     */
    private static MyApp instance;

    /**
     * 记录所有活动的Activity
     */
    private List<Activity> activityList = new LinkedList<>();

    /**
     * Filled in onCreate, so getContext() returns null if called before the Application is
     * created.
     */
    private static Context mContext;

    public static boolean isRunAuto = false;

    /**
     * Set to true by init(), and kept public so callers can see that init() has already run.
     */
    public boolean mHasInit;
    /**
     * Guards the YYSDK and YYPerUtils setup so that calling init() again does not repeat it.
     */
    private boolean mHasSet;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance() returns this object for everything that runs
        // afterwards.
        instance = this;
        mContext = getApplicationContext();

        // Registering makes onMessageEvent receive posted ResetBean events; this class has no
        // matching unregister, so delivery lasts for the whole process.
        EventBus.getDefault().register(this);
        YYPaySDK.getInstance().init(getContext());

    }

    /** 初始化各SDK和数据库 */
    public void init() {
        // Any exception stops the remaining steps and is only printed; mHasSet is already true by
        // then, so a later call skips the SDK block.
        try {
            if (!mHasSet) {
                mHasSet = true;
                YYSDK.getInstance().init(this);
                YYPerUtils.initContext(this);
            }
            mHasInit = true;

            // Each helper is given the application context rather than an Activity, so it is tied
            // to the process lifetime instead of one screen.
            HistoryBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
            PhoneBgBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
            FileBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
            SaveBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
            ShareBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
            SearchBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
            SaveBgBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());

            // Installs a fresh default VM policy through resolveProvideFile before the screen size
            // is read.
            resolveProvideFile();
            //设置APP的全局尺寸
            setWidthAndHeight();

            resolveProvideFile();

            // Runs only if every earlier step succeeded, passing ADSDK.nowCheckVersion and the
            // device identifier from PhoneUtil.getIMEI.
            YYHttpSDK.getInstance().init(getContext(), ADSDK.nowCheckVersion, PhoneUtil.getIMEI(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 初始化广告SDK */
    public void initAD() {
        try {
            // Kept apart from init() so the ad SDK can be started on its own; failures are printed
            // and ignored.
            ADSDK.getInstance().init(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context getContext(){
        return mContext;
    }

    /** 屏幕高度  */
    public static int mHeight;
    /** 屏幕宽度 */
    public static int mWidth;
    /** 设置屏幕的尺寸 */
    private void setWidthAndHeight(){
        // The deprecated Display getters give pixel sizes; mWidth and mHeight stay 0 until init()
        // has run.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mHeight = display.getHeight();
        mWidth = display.getWidth();
    }

    /**
     * 获取MyApp实例
     */
    public static MyApp getInstance() {
        return instance;
    }

    /**
     * 向activityList集合中添加Activity
     * @param activity
     */
    public void addActivity(Activity activity) {
        // No duplicate check is made, so adding one Activity twice stores it twice, and each
        // removeActivity call drops one copy.
        activityList.add(activity);
    }

    /**
     * 将activity移除activityList
     *
     * @param activity
     */
    public void removeActivity(Activity activity) {
        try {
            // LinkedList.remove returns false for an Activity that was never added, so unknown
            // activities are ignored.
            activityList.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 退出应用
     */
    public void exit() {
        try {
            // Only activities registered through addActivity are finished here; finish() only asks
            // each one to close.
            for (Activity activity : activityList) {
                activity.finish();
            }

            for (Activity activity : activityList) {
                activity.finish();
            }

            // Ends the whole process right after the finish requests, so the app has to be
            // launched again by hand.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resolveProvideFile() {
        // The policy handed to setVmPolicy comes from a builder with no detections set, and it
        // replaces any VM policy set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // 7.0 StrictMode disallows passing file:// Uri across packages
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, which showing the dialog needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResetBean event) {
        //重置完成
        LayoutDialogUtil.showSureDialog(getContext(),
                true,
                "温馨提示",
                "您的ID已经重置完成，请手动重启APP，谢谢～",
                true,
                true,
                "取消",
                "重启APP",
                new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        // Only the confirm button acts, and it ends the process through exit();
                        // cancelling leaves the app running.
                        if (isSure) {
                            MyApp.getInstance().exit();
                        }
                    }
                });
    }

    public void shareImg(Context context, String mImgPath) {
        try {
            // A null or empty path only shows an error toast; the file's existence is not checked.
            if (TextUtils.isEmpty(mImgPath)) {
                ToastUtil.err("分享失败！");
            } else {
                //分享的内容
                Uri pathUri = Uri.fromFile(new File(mImgPath));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//SDK版本>=24时使用FileProvider
                    // From API 24 the content Uri requires a FileProvider with authority
                    // "<package>.fileprovider" covering this path; otherwise getUriForFile throws
                    // and the catch below swallows it.
                    pathUri = FileProvider
                            .getUriForFile(context
                                    , context.getPackageName() + ".fileprovider"
                                    , new File(mImgPath));
                }

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, pathUri);
                shareIntent.setType("image/*");
                // Starting an Activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // so the flag is added when the caller passes this Application.
                if (context instanceof MyApp) {
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                Intent intent = Intent.createChooser(shareIntent, "分享到");
                if (context instanceof MyApp) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**显示截图悬浮球，点击后全屏截图
     * @param mFloatEnum*/
    public void showFloatView(final FloatEnum mFloatEnum){
        try {
            // Destroying any float view with this tag first means repeated calls replace the
            // button instead of stacking copies; the finally block builds the new one even if
            // destroy throws.
            YYFloatViewSDK.getInstance().destroy(mFloatEnum.toString());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Position is stored per FloatEnum value under "X" and "Y", the same keys that onMove
            // writes, so each button reopens where it was last dragged.
            int startX = DataUtil.getlocation(getContext(), mFloatEnum, "X");
            int startY = DataUtil.getlocation(getContext(), mFloatEnum, "Y");
            int mSize = DataUtil.getSize(getContext());
            int mAlpha = DataUtil.getAlpha(getContext());

            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.floaticon);
            // ImageView.setAlpha(int) takes a value from 0 (invisible) to 255 (opaque).
            imageView.setAlpha(mAlpha);

            YYFloatView.FloatType mFloatType = YYFloatView.FloatType.Move;
            // Ball type 0, 1 or 2 selects Move, Stop or Slid; any other value keeps the default
            // Move.
            switch (DataUtil.getBallType(getContext())){
                case 0:
                    mFloatType = YYFloatView.FloatType.Move;
                    break;
                case 1:
                    mFloatType = YYFloatView.FloatType.Stop;
                    break;
                case 2:
                    mFloatType = YYFloatView.FloatType.Slid;
                    break;
            }
            // When getFirstData returns true, Stop overrides whatever ball type was stored.
            if(DataUtil.getFirstData(getContext())){
                mFloatType = YYFloatView.FloatType.Stop;
            }

            // 初始化信息
            YYFloatViewSDK.getInstance()
                    .getBuilder(getContext())
                    .setTag(mFloatEnum.toString())
                    .setStartX(startX)
                    .setStartY(startY)
                    .setWidth(mSize)
                    .setHeight(mSize)
                    .setFloatType(mFloatType)
                    .setView(imageView)
                    .setShowDuration(-1)
                    .setOnMoveListener(new YYFloatView.OnMoveListener() {
                        @Override
                        public void onMove(int _x, int _y) {
                            DataUtil.setlocation(getContext(),mFloatEnum,_x,"X");
                            DataUtil.setlocation(getContext(),mFloatEnum,_y,"Y");
                        }
                    })
                    .setOnViewClickListener(new YYFloatView.OnViewClickListener() {
                        @Override
                        public void onClick(String mFloatViewTag, View mView) {
                            //截图时隐藏悬浮球
                            YYFloatViewSDK.getInstance().hide(mFloatEnum.toString());
                            YYScreenCutSDK.getInstance().cutFull(getContext(), new YYScreenCutSDK.OnCutListener() {
                                @Override
                                public void result(boolean isSuccess, Bitmap mBitmap) {
                                    // The button comes back after every capture attempt,
                                    // successful or not, because it was hidden before cutFull.
                                    YYFloatViewSDK.getInstance().show(mFloatEnum.toString());

                                    if (isSuccess) {
                                        // The file name comes from TimeUtils.createActionID, and
                                        // the returned path is used for the gallery notice and the
                                        // next step.
                                        String mImgPath = ImgUtil.saveBitmapToAPPFile(mBitmap, TimeUtils.createActionID());

                                        //通知系统相册
                                        ImgUtil.noticeSystem(mImgPath);

                                        if(DataUtil.getAutoBg(getContext())){

                                            // Example: with mIsGDT false and no VIP, 61 minutes
                                            // since install shows the VIP prompt, while 60 minutes
                                            // opens the cut-out screen; mIsGDT true or a VIP user
                                            // always opens it.
                                            if(!ADSDK.mIsGDT && !YYPaySDK.getVip(getContext())){
                                                if(ADSDK.getInstance().getInstallMin(getContext()) > 60 && !YYPaySDK.getVip(getContext())){
                                                    //安装超过60分钟且非会员时提示开通会员
                                                    YYPaySDK.checkVIP(getContext(),"您好，请开通会员后再继续使用哦！");
                                                }else{
                                                    //命令抠图
                                                    DataUtil.mImgPath = mImgPath;
                                                    //马上打开界面抠图
                                                    Intent intent = new Intent(getContext(), DefineBgActivity_Img.class);
                                                    // This start comes from the Application context
                                                    // rather than an Activity, so NEW_TASK is required.
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(intent);
                                                }
                                            }else{
                                                //命令抠图
                                                DataUtil.mImgPath = mImgPath;
                                                //马上打开界面抠图
                                                Intent intent = new Intent(getContext(), DefineBgActivity_Img.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                            }
                                        }else{
                                            //数据库保存图片位置
                                            HistoryBeanSqlUtil.getInstance().addImg(mImgPath,"img");

                                            //保存对话框进行保存和预览
                                            LayoutDialogUtil.bottomImgDialog(getContext(),mImgPath);
                                        }
                                    }
                                }
                            });
                        }
                    }).build();
        }
    }

}
