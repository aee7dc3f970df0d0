/*
 * Puts a caller-built view in a plain dialog window with its title bar removed, so only that view
 * shows.
 */
package com.wh.watermarkphoto;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * 显示给定内容视图的对话框
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, View contentView) {
        super(context);
        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
    }
}
