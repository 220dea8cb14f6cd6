/*
 * Feeds the home page list: each HomeStyleItemDO carries a style number, which getItemViewType
 * reports and createItem maps to an IHomeItem that builds and binds the row view. setItems
 * replaces the backing list and refreshes the list. getView reuses a recycled row only when the
 * style and holder stored in its tags match the current row; otherwise it asks the IHomeItem for a
 * new view and tags it, and later calls read those tags back to decide reuse.
 */
package com.renbetro.mall.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renbetro.mall.R;
import com.renbetro.mall.main.entity.HomeStyleItemDO;
import com.renbetro.mall.main.view.HomeItemBigBanner;
import com.renbetro.mall.main.view.HomeItemCar1;
import com.renbetro.mall.main.view.HomeItemCar2;
import com.renbetro.mall.main.view.HomeItemGrid1;
import com.renbetro.mall.main.view.HomeItemGrid2;
import com.renbetro.mall.main.view.HomeItemGrid3;
import com.renbetro.mall.main.view.HomeItemGrid4;
import com.renbetro.mall.main.view.HomeItemGrid5;
import com.renbetro.mall.main.view.HomeItemGrid6;
import com.renbetro.mall.main.view.HomeItemGuessLike;
import com.renbetro.mall.main.view.HomeItemLineDivider;
import com.renbetro.mall.main.view.HomeItemMarketActivity;
import com.renbetro.mall.main.view.HomeItemModel;
import com.renbetro.mall.main.view.HomeItemNavigation;
import com.renbetro.mall.main.view.HomeItemPhoneRegister;
import com.renbetro.mall.main.view.HomeItemPlatformDesc;
import com.renbetro.mall.main.view.HomeItemSinglePic;
import com.renbetro.mall.main.view.HomeItemSinglePicWithPadding;
import com.renbetro.mall.main.view.HomeItemSmallBanner;
import com.renbetro.mall.main.view.HomeItemStripDivider;
import com.renbetro.mall.main.view.HomeItemTitle;
import com.renbetro.mall.main.view.HomeItemTopic;
import com.renbetro.mall.main.view.IHomeItem;
import com.renbetro.mall.main.view.IHomeViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @type 首页适配器
 */

public class HomeAdapter extends BaseAdapter {
	/**
	 * The adapter owns this list; setItems copies into it, so later changes to the caller's list
	 * are not seen.
	 */
	private List<HomeStyleItemDO> items = new ArrayList<>();

	public HomeAdapter() {

	}

	/**
	 * Null or empty input is ignored and the previous items stay on screen; a non-empty list
	 * replaces all items and triggers a redraw.
	 */
	public void setItems(List<HomeStyleItemDO> items) {
		if (items == null || items.size() == 0) {
			return;
		}
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * The list keeps one recycle pool per type, so every style number returned by getItemViewType
	 * must lie from 0 to 999.
	 */
	@Override
	public int getViewTypeCount() {
		return 1000;
	}

	/**
	 * The style number doubles as the view type, so rows of the same style share recycled views.
	 */
	@Override
	public int getItemViewType(int position) {
		return items.get(position).getStyle();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		HomeStyleItemDO item = items.get(position);
		Context context = parent.getContext();
		// A fresh IHomeItem is made on every call; on reuse it is handed the cached holder instead
		// of building new views.
		IHomeItem homeItem = this.createItem(context, type);
		try {
			boolean isNewView = true;
			if (convertView != null) {
				//判断缓存的view的type是否跟当前view的type一致
				Object convertViewType = convertView.getTag(R.string.tag_key_style);
				Object convertViewHolder = convertView.getTag(R.string.tag_key_holder);
				// Reuse needs both tags present and the stored style equal to the current one; a
				// recycled style-31 row shown at a style-8 position gets a new view.
				if (convertViewType == null || convertViewHolder == null
				    || ((Integer) convertViewType).intValue() != type) {
					//类型不一致时重新创建view
					convertView = homeItem.createView(context, position, parent);
				} else {
					//缓存holder
					homeItem.setViewHolder((IHomeViewHolder) convertViewHolder);
					isNewView = false;
				}
			} else {
				convertView = homeItem.createView(context, position, parent);
			}
			// 只有新建的view才需要设置tag
			if (isNewView) {
				convertView.setTag(R.string.tag_key_style, type);
				convertView.setTag(R.string.tag_key_holder, homeItem.getViewHolder());

				// 设置倒计时view
				convertView.setTag(R.string.tag_key_count_down_view, homeItem);
			}

			// Binding runs on both new and recycled views, after the holder has been set or
			// created.
			homeItem.bindData(item);
		} catch (Exception e) {
			// Any exception while creating or binding is printed, and the view is returned as it
			// stands, possibly unbound.
			e.printStackTrace();
		}

		return convertView;
	}

	// 根据样式编号创建对应的item
	private IHomeItem createItem(Context context, int type) {
		// Styles 3 and 14 share the navigation row, and any unlisted style falls back to a strip
		// divider, so this never returns null.
		IHomeItem item = null;
		switch (type) {
		case 1:
			item = new HomeItemBigBanner(context);
			break;
		case 10:
			item = new HomeItemSmallBanner(context);
			break;
		case 4:
			item = new HomeItemPhoneRegister(context);
			break;
		case 6:
			item = new HomeItemPlatformDesc(context);
			break;
		case 31:
			item = new HomeItemGrid1();
			break;
		case 32:
			item = new HomeItemGrid2();
			break;
		case 33:
			item = new HomeItemGrid3();
			break;
		case 34:
			item = new HomeItemGrid4();
			break;
		case 35:
			item = new HomeItemGrid5();
			break;
		case 36:
			item = new HomeItemGrid6();
			break;
		case 8:
			item = new HomeItemSinglePic();
			break;
		case 9:
			item = new HomeItemSinglePicWithPadding();
			break;
		case 7:
			item = new HomeItemTopic();
			break;
		case 13:
			item = new HomeItemGuessLike(context);
			break;
		case 5:
			item = new HomeItemMarketActivity();
			break;
		case 12:
			item = new HomeItemCar1();
			break;
		case 11:
			item = new HomeItemCar2();
			break;
		case 100:
			item = new HomeItemTitle();
			break;
		case 2:
			item = new HomeItemModel(context);
			break;
		case 41:
			item = new HomeItemStripDivider();
			break;
		case 40:
			item = new HomeItemLineDivider();
			break;
		case 3:
		case 14:
			item = new HomeItemNavigation(context);
			break;
		default:
			item = new HomeItemStripDivider();
			break;
		}
		return item;
	}

}
