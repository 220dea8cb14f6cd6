/*
 * Shows the messages of one category, whose code and name come from the fragment arguments.
 * onCreate injects msgController and reads the code. onViewCreated sets the title, back button and
 * retry text, attaches the adapter, then calls loadMessages. loadMessages either asks
 * msgController to load or, when there is no code, feeds onEventMainThread an empty event
 * directly. onEventMainThread refills the adapter, switches the empty text between "empty" and
 * "load failed", and passes the messages to msgController.markMsgsRead. Tapping a row opens that
 * message's actionUrl through Router.
 */
package com.renbetro.mall.msg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.msg.entity.SystemMsgDO;
import com.renbetro.mall.msg.event.SystemMsgEvent;
import com.renbetro.mall.router.Router;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 一个消息分类下的消息列表；展示后把未读消息标为已读，点击消息打开它的 actionUrl
 */
public class SystemMsgFragment extends TaoqiFragment implements AdapterView.OnItemClickListener {

    /**
     * The argument keys: the code drives loading, and the name only sets the title.
     */
    public static final String KEY_CATEGORY_CODE = "categoryCode";
    public static final String KEY_CATEGORY_NAME = "categoryName";

    @Inject
    MsgController msgController;

    private TextView tvEmpty;
    private MessageAdapter adapter;
    private String categoryCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injects msgController, which loadMessages and onEventMainThread both call.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            categoryCode = args.getString(KEY_CATEGORY_CODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_system_msg, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_system_msg_title);
        Bundle args = getArguments();
        String name = args == null ? null : args.getString(KEY_CATEGORY_NAME);
        // A missing or empty category name falls back to the msg_title string.
        tvTitle.setText(StringUtils.isNotEmpty(name) ? name : getString(R.string.msg_title));
        view.findViewById(R.id.tv_system_msg_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back tap acts only when a MsgFragment hosts this fragment; under any other
                // parent it does nothing.
                if (getParentFragment() instanceof MsgFragment) {
                    ((MsgFragment) getParentFragment()).closeDetail();
                }
            }
        });
        tvEmpty = (TextView) view.findViewById(R.id.tv_system_msg_empty);
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-state text doubles as a retry button after an empty or failed load.
                loadMessages();
            }
        });
        ListView lvMessages = (ListView) view.findViewById(R.id.lv_system_msg);
        adapter = new MessageAdapter(getActivity());
        lvMessages.setAdapter(adapter);
        lvMessages.setOnItemClickListener(this);
        // Runs last because the no-code path calls onEventMainThread synchronously, and that needs
        // adapter and tvEmpty already set.
        loadMessages();
    }

    private void loadMessages() {
        // With no category code no request is sent. The event with null messages and null result
        // clears the list and shows msg_empty.
        if (StringUtils.isEmpty(categoryCode)) {
            onEventMainThread(new SystemMsgEvent(null, null));
            return;
        }
        msgController.loadSystemMsgs(categoryCode);
    }

    public void onEventMainThread(SystemMsgEvent event) {
        adapter.setMessages(event.messages);
        // Counts as a failure only when a result exists and is not a success. A null result, as on
        // the no-code path, reads as "empty".
        boolean failed = event.result != null && !event.result.isSuccess();
        tvEmpty.setText(failed ? R.string.msg_load_failed : R.string.msg_empty);
        // Visibility depends only on the row count. A failed event that still carries messages
        // shows the rows and hides the failure text.
        tvEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        // Receives the same list as the adapter, which is null on the no-code path.
        msgController.markMsgsRead(event.messages);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SystemMsgDO message = adapter.getItem(position);
        // Rows without an actionUrl ignore taps.
        if (StringUtils.isNotEmpty(message.getActionUrl())) {
            Router.openUrl(getActivity(), message.getActionUrl());
        }
    }

    /**
     * Holds its own copy of the messages, so later changes to the event's list do not reach the
     * rows.
     */
    static class MessageAdapter extends BaseAdapter {
        private final Context context;
        private final List<SystemMsgDO> messages = new ArrayList<>();

        MessageAdapter(Context context) {
            this.context = context;
        }

        void setMessages(List<SystemMsgDO> list) {
            // Replaces the contents rather than appending. A null list leaves the adapter empty.
            messages.clear();
            if (list != null) {
                messages.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public SystemMsgDO getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across setMessages calls.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when given one. Every field is set on each call, so a reused
            // row keeps no stale values.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_system_msg, parent, false);
            }
            SystemMsgDO message = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_system_msg_item_title)).setText(message.getTitle());
            ((TextView) convertView.findViewById(R.id.tv_system_msg_item_content)).setText(message.getContent());
            ((TextView) convertView.findViewById(R.id.tv_system_msg_item_date)).setText(message.getSendDate());
            // The unread dot shows only when readStatus is 0; any other value hides it.
            convertView.findViewById(R.id.v_system_msg_item_unread)
                    .setVisibility(message.getReadStatus() == 0 ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
