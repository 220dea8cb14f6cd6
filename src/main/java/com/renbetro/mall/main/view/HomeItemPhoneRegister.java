/*
 * Shows a home-page reservation row: the user types a phone number and taps an image to book a
 * viewing, and a link leads to all car models. createView sizes the booking image and attaches
 * both click handlers. The handlers read the holder field when clicked. bindData loads the booking
 * image, then parses a theme color from the item. That color goes to the link text, to borders
 * around the link and the phone field, and to the link's arrow icon.
 */
package com.renbetro.mall.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortebex.framework.core.DeviceUtils;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.main.activity.MainActivity;
import com.renbetro.mall.main.entity.HomeActionDO;
import com.renbetro.mall.main.entity.HomeStyleItemDO;
import com.renbetro.mall.main.presenter.PhoneRegisterPresenter;
import com.renbetro.mall.router.Router;

/**
 * 首页手机号预约
 */
public class HomeItemPhoneRegister implements IHomeItem {
    private Context                   context;
    private PhoneRegisterViewHolder holder;

    public HomeItemPhoneRegister(Context context) {
        this.context = context;
    }

    /**
     * Uses the phone field's window token, so the keyboard hides whichever field currently has
     * focus in that window.
     */
    private void hideKeyboard(View focusView) {
        // 隐藏键盘
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // 为view设置边框
    private void applyStroke(TextView text, int strokeWidth, int strokeColor) {

        // 设置边框
        GradientDrawable borderDrawable = new GradientDrawable();
        borderDrawable.setStroke(strokeWidth, strokeColor);
        text.setBackground(borderDrawable);
    }

    @Override
    public View createView(Context context, int position, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_home_clues_register, parent, false);
        holder = new PhoneRegisterViewHolder();
        holder.phoneInput = (EditText) view.findViewById(R.id.et_phone_num);
        holder.bookCarImage = (TaoqiImageView) view.findViewById(R.id.iv_book_car);
        holder.selectAllCar = (TextView) view.findViewById(R.id.tv_select_all_car);

        // The image is treated as 45dp high and given an 88:45 width. At density 3.0, 135 px gives
        // a width of 135*88/45 = 264. Only the width is set; the height comes from the layout.
        int imageHeight = (int) (45 * context.getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.bookCarImage.getLayoutParams();
        params.width = imageHeight * 88 / 45;
        holder.bookCarImage.setLayoutParams(params);

        // 预约看车
        holder.bookCarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 获取用户输入的手机号
                String phone = holder.phoneInput.getText().toString().trim();

                // 验证手机号
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showToast(context, "请输入手机号码~");
                    return;
                }

                // Only a length under 11 is rejected. Any trimmed input of 11 or more characters
                // is passed to the presenter as typed.
                if (phone.length() < 11) {
                    ToastUtils.showToast(context, "手机号码为11位，请重新输入");
                    return;
                }

                hideKeyboard(holder.phoneInput);

                // 手机号预约
                PhoneRegisterPresenter presenter = new PhoneRegisterPresenter();
                presenter.reserve(phone);

            }
        });

        // 查看所有车型
        holder.selectAllCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before navigating, so it does not stay open over the next
                // screen.
                hideKeyboard(holder.phoneInput);
                Router.openActivity(context, MainActivity.class, 1);
            }
        });

        return view;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return holder;
    }

    @Override
    public void setViewHolder(IHomeViewHolder viewHolder) {
        holder = (PhoneRegisterViewHolder) viewHolder;
    }

    @Override
    public void bindData(HomeStyleItemDO data) {
        // data must not be null, because getContentInfo is called on it directly.
        HomeActionDO actionDO = data.getContentInfo();
        if (actionDO == null) {
            return;
        }

        String keyIcon = actionDO.getIconUrl();

        // 加载pic
        if (StringUtils.isNotEmpty(keyIcon)) {
            LoadImageParams.Builder builder = LoadImageParams.builder();
            builder.imageView(holder.bookCarImage)
                    .placeholder(R.drawable.icon_default_holder)
                    .scaleType(ImageView.ScaleType.FIT_XY)
                    .url(keyIcon);
            ImageLoader.getInstance().load(builder.build());
        }

        // 获取color,(26, 21, 8, 0.7)
        String colorVal = actionDO.getColor();
        // Trace of the sample: removing spaces gives "26,21,8,0.7", which splits into four parts.
        // Then red=26, green=21, blue=8, and alpha=0.7*255=178.5, truncated to 178. With fewer
        // than four parts the method returns and leaves the colors unstyled; the image has already
        // been loaded.
        colorVal = colorVal.replaceAll(" ", "");
        String[] values = colorVal.split(",");
        if (values == null || values.length < 4) {
            return;
        }

        // Each of the first three parts must be a plain integer, or parseInt throws
        // NumberFormatException.
        int red = Integer.parseInt(values[0]);
        int green = Integer.parseInt(values[1]);
        int blue = Integer.parseInt(values[2]);
        // The fourth part is a 0 to 1 fraction scaled to 0 to 255. Dividing by 1 leaves the value
        // unchanged.
        int alpha = (int) (Double.parseDouble(values[3]) / 1 * 255);
        int color = Color.argb(alpha, red, green, blue);

        holder.selectAllCar.setTextColor(color);
        int strokeWidth = DeviceUtils.dpToPx(context, 1f);
        applyStroke(holder.selectAllCar, strokeWidth, color);
        applyStroke(holder.phoneInput, strokeWidth, color);

        // 设置箭头的颜色
        Drawable arrowDrawable;
        // If fetching, tinting or sizing the arrow fails, the stack trace is printed and the link
        // keeps its text color and border without the arrow.
        try {
            arrowDrawable = DrawableCompat.wrap(context.getResources().getDrawable(R.mipmap.icon_red_arrow_right));
            DrawableCompat.setTint(arrowDrawable, color);

            float density = context.getResources().getDisplayMetrics().density;
            int width = (int) (12 * density);
            // setCompoundDrawables draws with the drawable's own bounds, so a 12dp square is set
            // first. Without it the arrow has no size.
            arrowDrawable.setBounds(0, 0, width, width);
            holder.selectAllCar.setCompoundDrawables(null, null, arrowDrawable, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    class PhoneRegisterViewHolder extends IHomeViewHolder {
        TextView selectAllCar;
        EditText            phoneInput;
        TaoqiImageView   bookCarImage;
    }
}
