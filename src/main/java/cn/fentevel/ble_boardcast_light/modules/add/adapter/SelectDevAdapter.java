/*
 * Shows a list of devices, one row each, labelled with a localised prefix and the device's MAC
 * address in hex. Taps on a row's add button are reported to a listener. setData swaps the whole
 * list and redraws every row. The listener is read at tap time, so it can be set before or after
 * rows are bound.
 */
package cn.fentevel.ble_boardcast_light.modules.add.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fentevel.ble_boardcast_light.R;
import cn.fentevel.ble_boardcast_light.common.model.Dev;
import cn.fentevel.ble_boardcast_light.common.utils.CommonUtil;

import java.util.List;

public class SelectDevAdapter extends RecyclerView.Adapter<SelectDevAdapter.ViewHolder> {

    private List<Dev> mValues;
    private static final String TAG = "DeviceSelectAdapter";
    private Context mContext;
    DeviceListListener deviceListListener;

    public SelectDevAdapter(Context context, List<Dev> items) {
        this.mContext = context;
        this.mValues = items;
    }

    public void setData(List<Dev> list) {
        this.mValues = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dev, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder keeps the bound Dev, and the click handler reads holder.mItem when tapped, so
        // a recycled holder reports the device it currently shows.
        holder.mItem = mValues.get(position);
        holder.tvDevName.setText(mContext.getString(R.string.dev) + "(" + CommonUtil.bytesToHexString(holder.mItem.getMac()) + ")");
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setDeviceListListener is called are ignored rather than
                // failing.
                if (deviceListListener != null) {
                    deviceListListener.onClick(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor or setData makes this throw a NullPointerException.
        return mValues.size();
    }

    public void setDeviceListListener(DeviceListListener deviceListListener) {
        this.deviceListListener = deviceListListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        @BindView(R.id.tv_dev_name)
        TextView tvDevName;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        public Dev mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // Binding in the constructor means tvDevName and tvAdd are set before onBindViewHolder
            // uses them.
            ButterKnife.bind(this, mView);
        }
    }

    public interface DeviceListListener {
        void onClick(Dev item);
    }
}
