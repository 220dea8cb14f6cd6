/*
 * Shows local image paths as a three-column grid of checkable thumbnails and tracks which are
 * selected, capped at nine. The constructor copies the paths and preselects the first nine.
 * Tapping a cell calls toggleSelection, which updates selectedPics and that cell's checkbox, while
 * getView re-reads selectedPics so recycled cells show the right state. addPics appends new paths
 * without selecting them.
 */
package com.renbetro.mall.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tortebex.framework.core.DeviceUtils;
import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多图选择Adapter
 */
public class MultiPicShareAdapter extends BaseAdapter {
	private Context context;
	private List<String> pics = new ArrayList<String>();
	private List<String> selectedPics = new ArrayList<>();

	public MultiPicShareAdapter(Context context, List<String> pics) {
		this.context = context;
		if (pics != null && pics.size() > 0) {
			this.pics.clear();
			this.pics.addAll(pics);
		}

		// With more than nine paths only the first nine start selected, matching the cap that
		// toggleSelection enforces.
		if (this.pics.size() > 9) {
			this.selectedPics.addAll(this.pics.subList(0, 9));
		} else {
			this.selectedPics.addAll(this.pics);
		}

	}

	@Override
	public int getCount() {
		return pics.size();
	}

	@Override
	public Object getItem(int position) {
		return pics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MultiPicShareHolder holder = null;

		if (convertView == null) {
			holder = new MultiPicShareHolder();

			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_pic_share, null);

			holder.thumbnail = (TaoqiImageView) convertView.findViewById(R.id.iv_multi_pic_share_item);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.chb_multi_pic_share_item);

			// Width is screen width minus 30 dp, split in three: a 1080 px screen at density 3
			// gives (1080 - 90) / 3 = 330 px, and height 330 * 88 / 118 = 246 px.
			int width = (DeviceUtils.getScreenWidth(parent.getContext()) - (int) (30 * DeviceUtils.getDensity(parent.getContext()))) / 3;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.thumbnail.getLayoutParams();
			params.width = width;
			params.height = width * 88 / 118;
			holder.thumbnail.setLayoutParams(params);
			convertView.setLayoutParams(new AbsListView.LayoutParams(width, width * 88 / 118));

			// toggleSelection reads this holder back from the clicked view.
			convertView.setTag(holder);
		} else {
			holder = (MultiPicShareHolder) convertView.getTag();
		}

		final String path = pics.get(position);
		holder.checkBox.setChecked(selectedPics.contains(path));
		// The checkbox takes no clicks itself, so taps reach the cell listener and selection only
		// changes through toggleSelection.
		holder.checkBox.setClickable(false);

		// A new listener is set on every bind because a recycled cell may now show a different
		// path.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleSelection(v, path);
			}
		});

		// Paths are local files, hence the file scheme; the requested 118 by 88 size is fixed,
		// independent of the cell size above.
		LoadImageParams imageParams = LoadImageParams.builder().imageView(holder.thumbnail).width(118).height(88)
		    .scaleType(ImageView.ScaleType.CENTER_CROP)
		    .url("file://" + path).build();
		ImageLoader.getInstance().load(imageParams);

		return convertView;
	}

	private void toggleSelection(View v, String path) {
		MultiPicShareHolder holder = (MultiPicShareHolder) v.getTag();
		if (selectedPics.contains(path)) {
			selectedPics.remove(path);
			holder.checkBox.setChecked(false);
		} else {
			// Adding is refused with a toast once nine are selected; removing is always allowed.
			if (selectedPics.size() >= 9) {
				ToastUtils.showToastResource(context, R.string.hint_max_select_pic_count);
				return;
			}
			selectedPics.add(path);
			holder.checkBox.setChecked(true);
		}
	}

	/**
	 * Returns the adapter's own list, so the caller sees later toggles.
	 */
	public List<String> getSelectedPics() {
		return selectedPics;
	}

	/**
	 * 新增图片路径
	 */
	public void addPics(ArrayList<String> pics) {
		// Paths already present are skipped, and new ones are added unselected.
		if (pics == null || pics.size() == 0) {
			return;
		}
		for (int i = 0; i < pics.size(); i++) {
			if (!this.pics.contains(pics.get(i))) {
				this.pics.add(pics.get(i));
			}
		}
		notifyDataSetChanged();
	}

	class MultiPicShareHolder {
		TaoqiImageView thumbnail;
		CheckBox checkBox;
	}

}
