/*
 * Shows one full-width image whose height is 17/15 of the screen width; createView sizes it and
 * bindData loads the content's picture URL into it.
 */
package com.renbetro.mall.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.main.entity.HomeBuyProcessDO;

public class HomeItemBuyProcess implements IHomeItem {
    private BuyProcessViewHolder viewHolder;

    /**
     * The context argument is not stored.
     */
    public HomeItemBuyProcess(Context context) {

    }

    @Override
    public void bindData(Object data) {
        // Data must be non-null; a null content or an empty URL leaves the image as it was.
        HomeBuyProcessDO hbpdo = (HomeBuyProcessDO) data;
        if (hbpdo.getContent() != null) {
            String url = hbpdo.getContent().getPicUrl();
            if (!StringUtils.isEmpty(url)) {
                LoadImageParams ln = LoadImageParams.builder().imageView(viewHolder.image).url(url).build();
                ImageLoader.getInstance().load(ln);
            }
        }
    }

    @Override
    public View createView(Context context, int position, ViewGroup parent) {
        viewHolder = new BuyProcessViewHolder();
        View content = LayoutInflater.from(context).inflate(R.layout.item_home_buy_process, parent, false);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        viewHolder.image = (TaoqiImageView) content.findViewById(R.id.iv_home_item_buy_process);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.image.getLayoutParams();
        params.width = screenWidth;
        // Multiplies before dividing to keep integer precision; a 1080 px screen gives 17 * 1080 /
        // 15 = 1224 px.
        params.height = 17 * screenWidth / 15;
        viewHolder.image.setLayoutParams(params);
        return content;
    }

    @Override
    public void setViewHolder(IHomeViewHolder holder) {
        viewHolder = (BuyProcessViewHolder) holder;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return viewHolder;
    }

    @Override
    public Class getHolderClass() {
        return BuyProcessViewHolder.class;
    }


    class BuyProcessViewHolder extends IHomeViewHolder {
        TaoqiImageView image;
    }
}
