package com.tortebex.framework.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tortebex.framework.core.NetWorkStatusUtil;
import com.tortebex.framework.ui.widgets.TitleBar;

/**
 * Activity base: setContentView(int) puts the page's layout into {@link #baseLayout} below a
 * {@link TitleBar} (id head_common_layout), so status views can be stacked over the content and
 * under the title.
 */
public class BaseActivity extends AppCompatActivity {

    /** Made in onCreate, so pages may set their title before setContentView(int); null when the
     * config has no FLAG_TITLE_BAR. */
    protected TitleBar titleBar;
    protected Config config = new Config(Config.FLAG_TITLE_BAR | Config.FLAG_BIND_VIEWS);
    protected RelativeLayout baseLayout;
    protected View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (config.hasFlag(Config.FLAG_TITLE_BAR)) {
            titleBar = new TitleBar(this);
            titleBar.setId(R.id.head_common_layout);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        baseLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams contentParams;
        if (titleBar != null) {
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                    getResources().getDisplayMetrics());
            baseLayout.addView(titleBar, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height));
            initTitleBar();
        }
        contentView = LayoutInflater.from(this).inflate(layoutResID, baseLayout, false);
        contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (titleBar != null) {
            contentParams.addRule(RelativeLayout.BELOW, titleBar.getId());
        }
        baseLayout.addView(contentView, contentParams);
        super.setContentView(baseLayout);
    }

    /**
     * Called once the title bar exists; its back button finishes the activity.
     */
    protected void initTitleBar() {
        titleBar.getIvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public boolean isNetworkAvailable() {
        return NetWorkStatusUtil.isNetworkAvailable(this);
    }

    /**
     * Switches of the base activity, read by it and its subclasses.
     */
    public static class Config {
        /** setContentView(int) adds a title bar. */
        public static final int FLAG_TITLE_BAR = 1;
        /** Subclasses bind their views (ButterKnife) after setContentView(int). */
        public static final int FLAG_BIND_VIEWS = 2;

        private final int flags;

        public Config(int flags) {
            this.flags = flags;
        }

        public boolean hasFlag(int flag) {
            return (flags & flag) == flag;
        }
    }
}
