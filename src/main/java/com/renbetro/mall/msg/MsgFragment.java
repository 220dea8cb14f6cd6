/*
 * Lists message categories with their unread counts and opens a category's message list in a child
 * container on this page. The category list is reloaded when the view is created, when the
 * fragment is shown again, on a retry tap and after an unread-refresh event; the loaded categories
 * arrive later as a MsgCategoryEvent. The detail container is visible exactly while the child back
 * stack has entries. Tapping a category pushes a detail fragment, and closeDetail pops it.
 */
package com.renbetro.mall.msg;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.msg.entity.MsgCategoryDO;
import com.renbetro.mall.msg.event.MsgCategoryEvent;
import com.renbetro.mall.msg.event.RefreshUnReadMsgEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 消息 Tab：消息分类及未读数，点击分类在本页内打开该分类的消息列表
 */
public class MsgFragment extends TaoqiFragment implements AdapterView.OnItemClickListener {

    @Inject
    MsgController msgController;

    @BindView(R.id.lv_msg_category)
    ListView lvCategory;
    @BindView(R.id.tv_msg_empty)
    TextView tvEmpty;
    @BindView(R.id.fl_msg_detail)
    View flDetail;

    private CategoryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so msgController is already set for every later
        // lifecycle step.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_msg, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new CategoryAdapter(getActivity());
        lvCategory.setAdapter(adapter);
        lvCategory.setOnItemClickListener(this);
        // The listener keeps the detail container's visibility tied to the back stack, whether an
        // entry is pushed on a tap or popped by closeDetail or by back navigation.
        getChildFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Guards against a back stack change arriving when the bound view is no longer
                // there.
                if (flDetail != null) {
                    flDetail.setVisibility(getChildFragmentManager().getBackStackEntryCount() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
        msgController.loadMsgCategories();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The list is reloaded each time the fragment becomes visible again, so unread counts
            // read while it was hidden are refreshed.
            msgController.loadMsgCategories();
        }
    }

    @OnClick(R.id.tv_msg_empty)
    public void onRetry() {
        msgController.loadMsgCategories();
    }

    public void onEventMainThread(MsgCategoryEvent event) {
        // Each event replaces the whole list; a null category list clears it.
        adapter.setCategories(event.categories);
        boolean empty = adapter.getCount() == 0;
        // A null result counts as a success, so only an explicit failure picks the load-failed
        // text, and either text shows only when the list ends up empty.
        boolean failed = event.result != null && !event.result.isSuccess();
        tvEmpty.setText(failed ? R.string.msg_load_failed : R.string.msg_empty);
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * 某分类的消息已读后刷新未读数
     */
    public void onEventMainThread(RefreshUnReadMsgEvent event) {
        msgController.loadMsgCategories();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The category's code and name are passed to the detail fragment as arguments.
        MsgCategoryDO category = adapter.getItem(position);
        Bundle args = new Bundle();
        args.putString(SystemMsgFragment.KEY_CATEGORY_CODE, category.getCode());
        args.putString(SystemMsgFragment.KEY_CATEGORY_NAME, category.getName());
        Fragment detail = Fragment.instantiate(getActivity(), SystemMsgFragment.class.getName(), args);
        // The category code names the back stack entry, and commitAllowingStateLoss avoids an
        // exception when the tap comes after the state was saved, at the cost of that transaction
        // possibly being lost.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_msg_detail, detail, SystemMsgFragment.class.getName())
                .addToBackStack(category.getCode())
                .commitAllowingStateLoss();
    }

    /**
     * 关闭打开的分类消息列表
     *
     * @return 是否关闭了一个列表
     */
    public boolean closeDetail() {
        // Returns false when the fragment is not attached or no list is open, so the caller can
        // handle the back action itself.
        if (!isAdded() || getChildFragmentManager().getBackStackEntryCount() == 0) {
            return false;
        }
        // Pops one entry, and the back stack listener then hides the container.
        getChildFragmentManager().popBackStack();
        return true;
    }

    /**
     * Keeps its own copy of the categories, so later changes to the event's list do not affect
     * what is shown.
     */
    static class CategoryAdapter extends BaseAdapter {
        private final Context context;
        private final List<MsgCategoryDO> categories = new ArrayList<>();

        CategoryAdapter(Context context) {
            this.context = context;
        }

        void setCategories(List<MsgCategoryDO> list) {
            categories.clear();
            if (list != null) {
                categories.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public MsgCategoryDO getItem(int position) {
            return categories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_category, parent, false);
            }
            MsgCategoryDO category = getItem(position);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_msg_category_name);
            TextView tvUnread = (TextView) convertView.findViewById(R.id.tv_msg_category_unread);
            tvName.setText(category.getName());
            // The badge is hidden for zero or negative counts and capped in text above 99; for
            // example 7 shows "7" and 150 shows "99+".
            int unread = category.getUnread();
            tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            tvUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            return convertView;
        }
    }
}
