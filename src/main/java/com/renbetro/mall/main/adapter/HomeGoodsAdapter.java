/*
 * Builds home feed rows whose look is chosen by each category's style id. On every getView a fresh
 * IHomeItem is created for that id. The item either creates a new view and stores its holder as
 * the tag, or adopts the holder of a matching recycled view. Only then does it bind the category,
 * so bindData always has a holder to fill.
 */
package com.renbetro.mall.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renbetro.mall.main.entity.HomeCategoryItemDO;
import com.renbetro.mall.main.view.HomeItemCarArticle;
import com.renbetro.mall.main.view.HomeItemGoodsTypeOne;
import com.renbetro.mall.main.view.HomeItemGoodsTypeThree;
import com.renbetro.mall.main.view.HomeItemGoodsTypeTwo;
import com.renbetro.mall.main.view.HomeItemNiceCar;
import com.renbetro.mall.main.view.IHomeItem;
import com.renbetro.mall.main.view.IHomeViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeGoodsAdapter extends BaseAdapter {
    private List<HomeCategoryItemDO> categories = new ArrayList<>();

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ListView requires each item view type to lie in 0 to this count minus 1. So style ids must
     * stay between 0 and 999, or recycling breaks.
     */
    @Override
    public int getViewTypeCount() {
        return 1000;
    }

    @Override
    public int getItemViewType(int position) {
        return categories.get(position).getStyleId();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        int type = getItemViewType(position);
        final Context context = parent.getContext();
        // A new item object is made on every call, even when the view is reused.
        IHomeItem item = createItem(context, type);

        if (view != null) {
            Object obj = view.getTag();
            // Holders are matched by simple class name. A missing tag or a holder from another
            // item kind means the recycled view is discarded and a new one is built.
            if (obj == null || !obj.getClass().getSimpleName().equals(item.getHolderClass().getSimpleName())) {
                view = item.createView(context, position, parent);
                view.setTag(item.getViewHolder());
            } else {
                // Handing the existing holder back lets bindData write into the recycled view's
                // children.
                item.setViewHolder((IHomeViewHolder) view.getTag());
            }
        } else {
            view = item.createView(context, position, parent);
            view.setTag(item.getViewHolder());
        }

        item.bindData(categories.get(position));
        return view;
    }

    /**
     * A null list is ignored. Otherwise the categories are replaced and the list refreshes.
     */
    public void setCategories(List<HomeCategoryItemDO> categories) {
        if (categories != null) {
            this.categories.clear();
            this.categories.addAll(categories);
            notifyDataSetChanged();
        }
    }

    private IHomeItem createItem(Context context, int type) {
        IHomeItem item;
        // Style ids 0 and 4 both map to HomeItemNiceCar. Id 3 and any unlisted id map to
        // HomeItemGoodsTypeOne, so style 7, for example, falls to the default.
        switch (type) {
            case 0:
                item = new HomeItemNiceCar(context);
                break;
            case 1:
                item = new HomeItemGoodsTypeTwo(context);
                break;
            case 2:
                item = new HomeItemGoodsTypeThree(context);
                break;
            case 3:
                item = new HomeItemGoodsTypeOne(context);
                break;
            case 4:
                item = new HomeItemNiceCar(context);
                break;
            case 5:
                item = new HomeItemCarArticle(context);
                break;
            default:
                item = new HomeItemGoodsTypeOne(context);
                break;
        }
        return item;
    }


}
