/*
 * Talks to the Bluetooth side only through EventBus. It posts search and selection events and gets
 * each answering lamp as a Dev, which ControlFragmentPresenter's scan callback posts. The device
 * list and the room list share one screen, and choosing a lamp swaps which one is visible. The
 * room chosen for the lamp goes out as a SelectRoomEvent just before the screen closes.
 */
package cn.fentevel.ble_boardcast_light.modules.add;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cn.fentevel.ble_boardcast_light.R;
import cn.fentevel.ble_boardcast_light.base.activity.AbsBaseActivity;
import cn.fentevel.ble_boardcast_light.base.presenter.BaseActivityPresenter;
import cn.fentevel.ble_boardcast_light.common.manage.RoomManager;
import cn.fentevel.ble_boardcast_light.common.model.Dev;
import cn.fentevel.ble_boardcast_light.common.model.Room;
import cn.fentevel.ble_boardcast_light.modules.StopSearchDevEvent;
import cn.fentevel.ble_boardcast_light.modules.add.adapter.SelectDevAdapter;
import cn.fentevel.ble_boardcast_light.modules.add.adapter.SelectRoomAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Add a device: searches when it opens and lists each lamp that answers once. Adding a lamp lists
 * the rooms with their groups; choosing one puts the lamp there and closes the screen. Leaving
 * the screen stops the search.
 */
public class AddDevActivity extends AbsBaseActivity<BaseActivityPresenter<AddDevActivity>> {

    /**
     * Lamps in the order they first answered. The adapter shows this same list, so each change
     * must be followed by notifyDataSetChanged.
     */
    private final List<Dev> devs = new ArrayList<>();
    private SelectDevAdapter devAdapter;
    private RecyclerView rvDev;
    private RecyclerView rvRoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        devAdapter = new SelectDevAdapter(this, devs);
        devAdapter.setDeviceListListener(new SelectDevAdapter.DeviceListListener() {
            @Override
            public void onClick(Dev item) {
                // The chosen lamp is posted first, then the room list replaces the device list.
                EventBus.getDefault().post(new SelectDevEvent(item));
                showRooms(item);
            }
        });
        rvDev = findViewById(R.id.rv_dev);
        rvDev.setLayoutManager(new LinearLayoutManager(this));
        rvDev.setAdapter(devAdapter);
        rvRoom = findViewById(R.id.rv_room);
        rvRoom.setLayoutManager(new LinearLayoutManager(this));
        // Registered before the search is started, so answers that come right away are not missed.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new StartSearchDevEvent());
        EventBus.getDefault().post(new SendSearchDevEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered first, so no further Dev reaches a closing screen. The stop is posted
        // whether or not any lamp answered.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new StopSearchDevEvent());
    }

    private void showRooms(final Dev dev) {
        // Rooms are read from storage anew each time a lamp is chosen.
        SelectRoomAdapter roomAdapter = new SelectRoomAdapter(this, RoomManager.getInstance().getInfoList());
        roomAdapter.setmListener(new SelectRoomAdapter.DeviceListListener() {
            @Override
            public void onClick(Room room, int group) {
                // Posted before finish, with the lamp this room list was built for.
                EventBus.getDefault().post(new SelectRoomEvent(dev, room, group));
                finish();
            }
        });
        rvRoom.setAdapter(roomAdapter);
        // Hides the device list, so a second lamp can be picked only by opening the screen again.
        rvDev.setVisibility(View.GONE);
        rvRoom.setVisibility(View.VISIBLE);
    }

    /**
     * A lamp that answered the search; one already listed is not listed again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFoundDev(Dev dev) {
        // Dev defines no equals, so MACs are compared by content. A lamp answers every scan, so
        // most answers end here.
        for (Dev listed : devs) {
            if (Arrays.equals(listed.getMac(), dev.getMac())) {
                return;
            }
        }
        devs.add(dev);
        devAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_dev;
    }

    @Override
    protected BaseActivityPresenter<AddDevActivity> createPresenter() {
        return new BaseActivityPresenter<>(this);
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }
}
