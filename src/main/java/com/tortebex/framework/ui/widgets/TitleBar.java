package com.tortebex.framework.ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortebex.framework.ui.R;

/**
 * Title bar of {@link com.tortebex.framework.ui.BaseActivity}: a back button on the left, a
 * centred title, and a right text and a right icon that stay hidden until a page shows them.
 * The bar itself is the title container; its RelativeLayout has id baselayout_title.
 */
public class TitleBar extends FrameLayout {
    private final ImageView ivLeft;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;

    public TitleBar(Context context) {
        super(context);
        setBackgroundResource(R.color.framework_title_background);
        LayoutInflater.from(context).inflate(R.layout.framework_title_bar, this, true);
        ivLeft = (ImageView) findViewById(R.id.baselayout_iv_left);
        tvTitle = (TextView) findViewById(R.id.baselayout_tv_title);
        tvRight = (TextView) findViewById(R.id.baselayout_tv_right);
        ivRight = (ImageView) findViewById(R.id.baselayout_iv_right);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setTitleRes(int resId) {
        tvTitle.setText(resId);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public TextView getTitle() {
        return tvTitle;
    }

    public ImageView getIvLeft() {
        return ivLeft;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    public ViewGroup getTitleContainer() {
        return this;
    }
}
