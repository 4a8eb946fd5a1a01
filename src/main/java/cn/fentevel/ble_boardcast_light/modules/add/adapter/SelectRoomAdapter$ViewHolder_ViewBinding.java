/*
 * Attaches a room-row holder's four views by id (the clickable root, name text, icon and nested
 * group list), checking each view's type, and detaches them on unbind. Lookup fails at once if the
 * row layout lacks any of these ids.
 */
package cn.fentevel.ble_boardcast_light.modules.add.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fentevel.ble_boardcast_light.R;

public class SelectRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectRoomAdapter.ViewHolder target;

  public SelectRoomAdapter$ViewHolder_ViewBinding(SelectRoomAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mainView = Utils.findRequiredView(source, R.id.main_view, "field 'mainView'");
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.recyclerview_group, "field 'rvGroup'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectRoomAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.tvRoomName = null;
    target.ivIcon = null;
    target.rvGroup = null;
  }
}
