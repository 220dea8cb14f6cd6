/*
 * Builds a vertical tab bar whose tabs open dropdown panels over a content view. The constructor
 * reads styled attributes and stacks a tab row, a hairline and a frame for the rest; setupMenu
 * then adds one tab per title, the content, a tinted mask and one panel per tab. Tabs and dividers
 * alternate in the tab row, so currentTab holds an even child index, half of it is the panel
 * index, and -1 means nothing is open. Tab clicks open, switch or close panels, and closing from a
 * tab or the mask is reported to MenuSwitchListener.
 */
package com.renbetro.mall.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbetro.mall.R;

import java.util.List;

public class DropDownMenu extends LinearLayout {
    private LinearLayout tabContainer;
    private FrameLayout popupContainerLayout;
    private FrameLayout popupContainer;
    private View maskView;
    /**
     * Child index of the open tab in tabContainer, not its ordinal; with three tabs the children
     * are tab, divider, tab, divider, tab, so the third tab is 4.
     */
    private int currentTab = -1;
    /**
     * Pixel height for the vertical dividers between tabs, from attribute index 3, staying -1
     * (MATCH_PARENT) when unset.
     */
    private int tabDividerWidth = -1;
    private int tabDividerColor = 0xffe5e5e5;//tab分割线颜色
    private int tabSelectedTextColor = 0xff890c85;//tab选择文字
    private int tabTextColor = 0xff111111;//tab正常文字
    /**
     * Fill of the mask laid over the content while a panel is open; replaced by attribute index 1
     * when given.
     */
    private int maskColor = 0x88888888;
    /**
     * Drawable resource ids for the tab icon in selected and normal state; both stay 0 unless
     * attributes 4 and 6 are given.
     */
    private int tabSelectedDrawableId;
    private int tabNormalDrawableId;
    /**
     * Pixels, since it is read with getDimensionPixelSize, so the fallback is 14 px;
     * TabMenuItemView reads it when each tab is built.
     */
    private int tabTextSize = 14;
    /**
     * Told true when a panel opens or switches and false when one is closed from a tab or the
     * mask; may stay null.
     */
    MenuSwitchListener menuSwitchListener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
        // attribute indices within R.styleable.DropDownMenu
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        // The value in dividerHeight is a color (getColor) and becomes the background of the
        // hairline under the tab row.
        int dividerHeight = typedArray.getColor(9, 0xFFe5e5e5);
        tabDividerWidth = typedArray.getDimensionPixelSize(3, -1);
        tabDividerColor = typedArray.getColor(0, tabDividerColor);
        tabSelectedTextColor = typedArray.getColor(7, tabSelectedTextColor);
        tabTextColor = typedArray.getColor(8, tabTextColor);
        int tabBackgroundColor = typedArray.getColor(2, 0xFFFFFFFF);
        maskColor = typedArray.getColor(1, maskColor);
        tabTextSize = typedArray.getDimensionPixelSize(5, tabTextSize);
        tabSelectedDrawableId = typedArray.getResourceId(4, tabSelectedDrawableId);
        tabNormalDrawableId = typedArray.getResourceId(6, tabNormalDrawableId);
        // Recycled only after every attribute has been read.
        typedArray.recycle();


        tabContainer = new LinearLayout(context);
        LayoutParams tabContainerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setVerticalGravity(Gravity.CENTER_VERTICAL);
        tabContainer.setBackgroundColor(tabBackgroundColor);
        tabContainer.setLayoutParams(tabContainerParams);
        // Fixed child order: tab row at 0, hairline at 1, panel area at 2, stacked top to bottom
        // by the vertical orientation.
        addView(tabContainer, 0);

        View tabDivider = new View(getContext());
        // Half a dp rounds to at least one pixel: density 1 gives 0.5+0.5 = 1, density 2 gives
        // 1+0.5 → 1.
        tabDivider.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(.5f)));
        tabDivider.setBackgroundColor(dividerHeight);
        addView(tabDivider, 1);

        // Stays empty until setupMenu layers the content, mask and panels into it.
        popupContainerLayout = new FrameLayout(context);
        popupContainerLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(popupContainerLayout, 2);

    }

    /**
     * Tabs only exist after setupMenu, which also creates popupContainer and maskView, so these
     * are never null here.
     */
    private void onTabClicked(View view) {
        System.out.println(currentTab);
        // Steps by 2 to visit tab items only; in the same pass every tab other than the clicked
        // one is reset and its panel hidden.
        for (int i = 0; i < tabContainer.getChildCount(); i += 2) {
            if (view == tabContainer.getChildAt(i)) {
                // Clicking the open tab closes the menu and reports false.
                if (currentTab == i) {
                    closeMenu();
                    if (menuSwitchListener != null) {
                        menuSwitchListener.onMenuSwitch(false);
                    }
                } else {
                    // Only the first opening animates the holder and mask in; switching tabs while
                    // open keeps them visible and just swaps panels.
                    if (currentTab == -1) {
                        popupContainer.setVisibility(View.VISIBLE);
                        popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.sliding_in_from_top));
                        maskView.setVisibility(View.VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fading_in));
                    }

                    // Panel index is child index / 2, e.g. child 4 shows panel 2.
                    popupContainer.getChildAt(i / 2).setVisibility(View.VISIBLE);
                    currentTab = i;
                    ((TabMenuItemView) tabContainer.getChildAt(i)).setTextColor(tabSelectedTextColor);
                    ((TabMenuItemView) tabContainer.getChildAt(i)).setIcon(getResources().getDrawable(tabSelectedDrawableId));
                    if (menuSwitchListener != null) {
                        menuSwitchListener.onMenuSwitch(true);
                    }
                }
            } else {
                ((TabMenuItemView) tabContainer.getChildAt(i)).setTextColor(tabTextColor);
                ((TabMenuItemView) tabContainer.getChildAt(i)).setIcon(getResources().getDrawable(tabNormalDrawableId));
                // Hides whichever panel was open before, whether it sits before or after the
                // clicked tab.
                popupContainer.getChildAt(i / 2).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends tab i and, unless it is the last, a divider after it.
     */
    private void addTabItem(@NonNull final List<String> tabTexts, final int i) {
        final TabMenuItemView tabItem = new TabMenuItemView(getContext());
        tabItem.setTextColor(tabTextColor);
        tabItem.setText(tabTexts.get(i));
        tabItem.setIcon(getResources().getDrawable(tabNormalDrawableId));
        // Zero width with weight 1 gives every tab an equal share of the row.
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
        tabItem.setLayoutParams(layoutParams);
        tabItem.setPadding(dpToPx(5), dpToPx(12), dpToPx(5), dpToPx(12));
        tabItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClicked(tabItem);
            }
        });
        tabContainer.addView(tabItem);

        // No divider after the last tab keeps tabs at even and dividers at odd indices, which
        // onTabClicked, closeMenu and setTabClickable rely on.
        if (i < tabTexts.size() - 1) {
            View view = new View(getContext());
            // Height is the attribute's pixel size, or MATCH_PARENT when it was left at -1,
            // spanning the tab row.
            view.setLayoutParams(new LayoutParams(dpToPx(.5f), LayoutParams.MATCH_PARENT != tabDividerWidth ? tabDividerWidth : LayoutParams.MATCH_PARENT));
            view.setBackgroundColor(tabDividerColor);
            tabContainer.addView(view);
        }

    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 5dp at density 2.75 is 13.75 + 0.5
     * = 14.25 → 14.
     */
    public int dpToPx(float dpValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics()) + 0.5);
    }


    /**
     * Resets the open tab's color and icon, slides the panel holder out and fades the mask, then
     * marks nothing open; a no-op when closed. It does not call the listener, so callers report
     * the close themselves. The last panel stays visible inside the hidden holder until the next
     * tab click hides every panel but the chosen one.
     */
    public void closeMenu() {
        if (currentTab != -1) {
            ((TabMenuItemView) tabContainer.getChildAt(currentTab)).setTextColor(tabTextColor);
            ((TabMenuItemView) tabContainer.getChildAt(currentTab)).setIcon(getResources().getDrawable(tabNormalDrawableId));
            popupContainer.setVisibility(View.GONE);
            popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.sliding_out_to_top));
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fading_out));
            currentTab = -1;
        }
    }

    public void setupMenu(@NonNull List<String> tabTexts, @NonNull List<View> popupViews, @NonNull View contentView) {
        // Each tab's panel is looked up as child i/2, so both lists must have equal length.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }

        for (int i = 0; i < tabTexts.size(); i++) {
            addTabItem(tabTexts, i);
        }

        // FrameLayout draws later children on top: content at 0, mask at 1, panels at 2, so the
        // open panel sits above the mask.
        popupContainerLayout.addView(contentView,0);

        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        // Tapping the mask closes the menu and reports false, like clicking the open tab.
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                if (menuSwitchListener != null) {
                    menuSwitchListener.onMenuSwitch(false);
                }
            }
        });
        popupContainerLayout.addView(maskView,1);
        // Hidden until a tab opens a panel.
        maskView.setVisibility(GONE);

        popupContainer = new FrameLayout(getContext());
        popupContainer.setVisibility(GONE);
        popupContainerLayout.addView(popupContainer,2);


        for (int i = 0; i < popupViews.size(); i++) {
            // Panels fill the width but wrap their height, so the mask stays visible and tappable
            // below a short panel.
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popupContainer.addView(popupViews.get(i), i);
        }
    }

    public boolean isMenuShowing() {
        return currentTab != -1;
    }
    /**
     * Child index (tab ordinal times 2), or -1 when closed.
     */
    public int getCurrentTabPosition() {
        return currentTab;
    }
    /**
     * Zero before the tab row has been laid out.
     */
    public float getTabMenuHeight() {
        return tabContainer.getHeight();
    }
    /**
     * Window coordinates of the tab row as x at index 0 and y at index 1.
     */
    public int[] getTabMenuPosition() {
        int[] location= new int[2];
        tabContainer.getLocationInWindow(location);
        return location;
    }
    /**
     * Inner class, so it reads the enclosing menu's tabTextSize when built; shows a title followed
     * by an icon, centered.
     */
    class TabMenuItemView extends LinearLayout {
        private TextView titleView;
        private ImageView iconView;
        public TabMenuItemView(Context context) {
            this(context, null);
        }
        public TabMenuItemView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }
        public TabMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initViews();
        }

        private void initViews() {
            setGravity(Gravity.CENTER);
            setOrientation(LinearLayout.HORIZONTAL);
            LayoutParams defaultParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleView = new TextView(getContext());
            iconView = new ImageView(getContext());
            // One line with an ellipsis at the end keeps long titles inside an equal-width tab.
            titleView.setSingleLine();
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setGravity(Gravity.CENTER);
            // Pixel unit because tabTextSize already holds pixels.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,tabTextSize);
            addView(titleView, defaultParams);
            defaultParams.leftMargin = (int) (getResources().getDisplayMetrics().density * 6.0f );
            addView(iconView, defaultParams);
            setBackgroundResource(R.drawable.bg_transparent_press);
        }

        public String getText() {
            return titleView.getText().toString();
        }

        public void setTextColor(int textColor) {
            titleView.setTextColor(textColor);
        }

        public void setIcon(Drawable icon) {
            iconView.setImageDrawable(icon);
        }


        public void setText(String text) {
            titleView.setText(text);
        }

    }

    public String getTabText() {
        // Empty string when no tab is open.
        if (currentTab != -1) {
            return ((TabMenuItemView) tabContainer.getChildAt(currentTab)).getText();
        }
        return "";
    }

    public void setTabClickable(boolean clickable) {
        // Steps by 2 to change only tab items, not dividers.
        for (int i = 0; i < tabContainer.getChildCount(); i += 2) {
            tabContainer.getChildAt(i).setClickable(clickable);
        }
    }

    public void setTabText(String text) {
        // Renames only the open tab; does nothing while closed.
        if (currentTab != -1) {
            ((TabMenuItemView) tabContainer.getChildAt(currentTab)).setText(text);
        }
    }

    /**
     * Renames the tab at the given child index (tab ordinal times 2, as in currentTab), whether
     * or not its menu is open.
     */
    public void setTabTextAt(String text, int position) {
        ((TabMenuItemView) tabContainer.getChildAt(position)).setText(text);
    }

    public interface MenuSwitchListener {
        void onMenuSwitch(boolean isShowMenu);
    }

    public void setMenuSwitchListener(MenuSwitchListener menuSwitchListener) {
        this.menuSwitchListener = menuSwitchListener;
    }
}
