/*
 * Shows the image at the static DataUtil.mImgPath in a plain ImageView, so the caller must set
 * that path before starting this screen.
 */
package com.ixbenex.xaddcutbg.DefineBg;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.ixbenex.xaddcutbg.Util.DataUtil;

/**
 * <p>描述：抠图界面，打开DataUtil.mImgPath的图片</p>
 */
public class DefineBgActivity_Img extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        // decodeFile returns null for a missing or undecodable file, which leaves the view blank.
        imageView.setImageBitmap(BitmapFactory.decodeFile(DataUtil.mImgPath));
        setContentView(imageView);
    }
}
