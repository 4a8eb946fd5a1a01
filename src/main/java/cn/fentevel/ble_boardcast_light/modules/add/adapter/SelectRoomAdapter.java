/*
 * Shows rooms as rows, and each row can expand a four-column grid of that room's groups. Picking a
 * group reports the room and the group's index to a listener. The outer adapter and each inner
 * grid share selectRoomId and selectGroupIndex, which mark one highlighted group across all rooms.
 * isShowGroup picks the mode. In group mode, tapping a room toggles its grid, except for the
 * all-rooms row. In room mode, a tap reports the room with group 0. Every tap redraws the whole
 * list.
 */
package cn.fentevel.ble_boardcast_light.modules.add.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fentevel.ble_boardcast_light.R;
import cn.fentevel.ble_boardcast_light.common.model.Group;
import cn.fentevel.ble_boardcast_light.common.model.Room;

import java.util.Iterator;
import java.util.List;

public class SelectRoomAdapter extends RecyclerView.Adapter<SelectRoomAdapter.ViewHolder> {

    private List<Room> mValues;
    private static final String TAG = "DeviceSelectAdapter";
    private Context mContext;
    private DeviceListListener mListener;

    /**
     * -1 means no grid tap has happened yet, so no cell is highlighted unless some room's id is
     * -1.
     */
    private int selectRoomId = -1;
    /**
     * Index within a room's non-"all" group list. It marks a selection only together with a
     * matching selectRoomId.
     */
    private int selectGroupIndex;
    /**
     * When true, room taps expand or collapse grids. When false, room taps go straight to the
     * listener and every grid stays hidden.
     */
    private boolean isShowGroup = true;

    public boolean isShowGroup() {
        return isShowGroup;
    }

    public void setShowGroup(boolean showGroup) {
        isShowGroup = showGroup;
    }

    /**
     * selectRoomId is set only by a grid tap, so this index highlights nothing until a group has
     * been tapped in some room.
     */
    public void setSelectGroupIndex(int selectGroupIndex) {
        this.selectGroupIndex = selectGroupIndex;
    }

    public void setmListener(DeviceListListener mListener) {
        this.mListener = mListener;
    }

    public SelectRoomAdapter(Context context, List<Room> items) {
        this.mContext = context;
        this.mValues = items;
    }

    /**
     * The room-click loop iterates over mValues, so collapsing acts on whatever list was set last.
     */
    public void setData(List<Room> list) {
        this.mValues = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_room, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // Reserved names map to localised strings. For example, "_room_living" shows the
        // living_room text, and any other name is shown exactly as stored.
        if (holder.mItem.getName().equals("_room_all")) {
            holder.tvRoomName.setText(R.string.all);
        } else if (holder.mItem.getName().equals("_room_living")) {
            holder.tvRoomName.setText(R.string.living_room);
        } else if (holder.mItem.getName().equals("_room_bed")) {
            holder.tvRoomName.setText(R.string.bedroom);
        } else if (holder.mItem.getName().equals("_room_restaurant")) {
            holder.tvRoomName.setText(R.string.restaurant);
        } else {
            holder.tvRoomName.setText(holder.mItem.getName());
        }
        // Room mode: only a selected room shows the selection icon, and every other room hides its
        // icon.
        if (!isShowGroup) {
            if (holder.mItem.isSelect()) {
                holder.tvRoomName.setTextColor(mContext.getResources().getColor(R.color.color_select));
                holder.ivIcon.setVisibility(View.VISIBLE);
                holder.ivIcon.setImageResource(R.mipmap.room_list_sel_ic);
            } else {
                holder.tvRoomName.setTextColor(mContext.getResources().getColor(R.color.color_select));
                holder.ivIcon.setVisibility(View.GONE);
            }
        } else {
            // Group mode: a selected all-rooms row shows the selection icon, and other selected
            // rooms show an icon matching their own isShowGroup flag.
            if (holder.mItem.isSelect()) {
                holder.tvRoomName.setTextColor(mContext.getResources().getColor(R.color.color_select));
                if (holder.mItem.getName().equals("_room_all")) {
                    holder.ivIcon.setVisibility(View.VISIBLE);
                    holder.ivIcon.setImageResource(R.mipmap.room_list_sel_ic);
                } else {
                    holder.ivIcon.setVisibility(View.VISIBLE);
                    if (holder.mItem.isShowGroup()) {
                        holder.ivIcon.setImageResource(R.mipmap.room_sel_show_ic);
                    } else {
                        holder.ivIcon.setImageResource(R.mipmap.room_sel_hide_ic);
                    }
                }
            } else {
                if (holder.mItem.getName().equals("_room_all")) {
                    holder.tvRoomName.setTextColor(mContext.getResources().getColor(R.color.color_select));
                    holder.ivIcon.setVisibility(View.GONE);
                } else {
                    holder.tvRoomName.setTextColor(mContext.getResources().getColor(R.color.color_select));
                    holder.ivIcon.setImageResource(R.mipmap.room_sel_hide_ic);
                    holder.ivIcon.setVisibility(View.VISIBLE);
                }
            }
        }
        // This runs after the icon choices above and overrides them. In group mode, a non-all
        // room's icon ends up following isShowGroup rather than isSelect. For example, an
        // unselected room with isShowGroup true gets room_sel_show_ic and a visible grid.
        if (!holder.mItem.getName().equals("_room_all")) {
            if (holder.mItem.isShowGroup() && isShowGroup) {
                holder.ivIcon.setImageResource(R.mipmap.room_sel_show_ic);
                holder.rvGroup.setVisibility(View.VISIBLE);
            } else {
                if (isShowGroup) {
                    holder.ivIcon.setImageResource(R.mipmap.room_sel_hide_ic);
                }
                holder.rvGroup.setVisibility(View.GONE);
            }
        } else {
            // The all-rooms row never shows a group grid.
            holder.rvGroup.setVisibility(View.GONE);
        }
        // A fresh layout manager and inner adapter are made on every bind, so nothing carries over
        // from a recycled row. The grid is filled even when it is hidden.
        holder.rvGroup.setLayoutManager(new GridLayoutManager(mContext, 4));
        GridAdapter adapter = new GridAdapter();
        holder.rvGroup.setAdapter(adapter);
        // The inner adapter keeps the Room so its taps can report it and its highlight test can
        // compare the room's id.
        adapter.setData(holder.mItem, holder.mItem.getNotAllGroupList());
        holder.mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In room mode, every room, including all-rooms, is reported with group index 0.
                if (!isShowGroup) {
                    mListener.onClick(holder.mItem, 0);
                } else if (!holder.mItem.getName().equals("_room_all")) {
                    // Every other room is collapsed, and the tapped one toggles, so an open room
                    // closes.
                    for (Room room : mValues) {
                        if (room != holder.mItem) {
                            room.setShowGroup(false);
                        }
                    }
                    holder.mItem.setShowGroup(!holder.mItem.isShowGroup());
                } else {
                    // In group mode the all-rooms row has no grid, so a tap on it is reported
                    // directly with group 0.
                    if (mListener != null) {
                        mListener.onClick(holder.mItem, 0);
                    }
                }

                // A full redraw is needed because the loop may have collapsed other rows, not just
                // the tapped one.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Grid of one room's groups. It reads and writes the outer adapter's selection fields, so a
     * tap here changes the highlight rule for every room's grid.
     */
    class GridAdapter extends RecyclerView.Adapter<GridAdapter.Holder> {
        private List<Group> mValues;
        private Room room;

        class Holder extends RecyclerView.ViewHolder {

            private TextView textView;

            public Holder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tv_group_name);
            }
        }

        public void setData(Room room, List<Group> list) {
            this.mValues = list;
            this.room = room;
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_list_group, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            // Reserved group names map to localised labels, and any other name is shown exactly as
            // stored.
            if (mValues.get(position).getName().equals("_group_all")){
                holder.textView.setText(mContext.getString(R.string.all));
            } else if (mValues.get(position).getName().equals("_group_1")){
                holder.textView.setText(mContext.getString(R.string.group1));
            } else if (mValues.get(position).getName().equals("_group_2")){
                holder.textView.setText(mContext.getString(R.string.group2));
            } else if (mValues.get(position).getName().equals("_group_3")){
                holder.textView.setText(mContext.getString(R.string.group3));
            } else {
                holder.textView.setText(mValues.get(position).getName());
            }
            // A cell is highlighted only when both its room id and its position match. With
            // selectRoomId 3 and selectGroupIndex 1, only position 1 in the room with id 3 is
            // highlighted, and position 1 in every other room stays plain.
            if (selectRoomId == room.getId() && position == selectGroupIndex) {
                holder.textView.setBackgroundResource(R.drawable.rect_corner_group_select);
                holder.textView.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
            } else {
                holder.textView.setBackgroundResource(R.drawable.rect_corner_group_unselect);
                holder.textView.setTextColor(mContext.getResources().getColor(R.color.color_select));
            }
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time. Only this grid is redrawn here, and
                    // other rooms' grids show the new selection when the outer list next binds
                    // them.
                    selectGroupIndex = position;
                    selectRoomId = room.getId();
                    if (mListener != null) {
                        mListener.onClick(room, selectGroupIndex);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from the list given to setData, which onBindViewHolder calls right
            // after attaching this adapter.
            return mValues.size();
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        @BindView(R.id.main_view)
        View mainView;
        @BindView(R.id.tv_room_name)
        TextView tvRoomName;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.recyclerview_group)
        RecyclerView rvGroup;
        public Room mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, mView);
        }
    }

    public interface DeviceListListener {
        /**
         * group is the tapped position in the room's non-"all" group list, or 0 when a room tap is
         * reported without a group.
         */
        void onClick(Room room, int group);
    }
}
