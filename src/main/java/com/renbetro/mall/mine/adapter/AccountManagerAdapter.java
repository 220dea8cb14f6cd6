/*
 * Shows one row per UserDO with just its phone number. setUsers swaps the backing list and
 * triggers a redraw; getCount, getItem and getView all read that same list, and getView keeps each
 * row's TextView in a holder stored as the view tag, so a recycled row skips the lookup.
 */
package com.renbetro.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbetro.mall.R;
import com.renbetro.mall.login.entity.UserDO;

import java.util.ArrayList;
import java.util.List;

public class AccountManagerAdapter extends BaseAdapter {

  private Context context;

  private List<UserDO> userList = new ArrayList<>();

  public AccountManagerAdapter(Context context) {
    this.context = context;
  }

  public void setUsers(List<UserDO> users) {
    // A null list leaves the current rows untouched; an empty list clears them all.
    if (users == null) {
      return;
    }
    this.userList.clear();
    this.userList.addAll(users);
    notifyDataSetChanged();
  }

  @Override public int getCount() {
    return this.userList.size();
  }

  @Override public Object getItem(int position) {
    return this.userList.get(position);
  }

  @Override public long getItemId(int position) {
    // Ids are just positions, so the same user can get a different id after setUsers.
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    AccountViewHolder holder;
    if (convertView == null) {
      holder = new AccountViewHolder();
      convertView = LayoutInflater.from(context)
          .inflate(R.layout.item_account_manager, parent, false);
      holder.phoneView = (TextView) convertView.findViewById(R.id.tv_account_manager_phone);

      // Stored so that a recycled convertView can hand its holder back in the else branch.
      convertView.setTag(holder);
    } else {
      holder = (AccountViewHolder) convertView.getTag();
    }
    UserDO udo = this.userList.get(position);

    holder.phoneView.setText(udo.getPhoneNum());
    return convertView;
  }

  static class AccountViewHolder {
    TextView phoneView;
  }
}
