package cn.fentevel.ble_boardcast_light.modules.main.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cn.fentevel.ble_boardcast_light.R;
import cn.fentevel.ble_boardcast_light.base.activity.AbsBaseActivity;
import cn.fentevel.ble_boardcast_light.base.presenter.BaseActivityPresenter;
import cn.fentevel.ble_boardcast_light.common.manage.RoomManager;
import cn.fentevel.ble_boardcast_light.common.model.Group;
import cn.fentevel.ble_boardcast_light.common.model.Room;
import cn.fentevel.ble_boardcast_light.modules.add.AddDevActivity;
import cn.fentevel.ble_boardcast_light.modules.add.adapter.SelectRoomAdapter;
import cn.fentevel.ble_boardcast_light.modules.control.fragment.ControlFragment;
import cn.fentevel.ble_boardcast_light.modules.control.presenter.ControlFragmentPresenter;
import cn.fentevel.ble_boardcast_light.modules.main.AllowPairEvent;
import cn.fentevel.ble_boardcast_light.modules.main.ChangeDeviceEvent;
import cn.fentevel.ble_boardcast_light.modules.main.ClearCodeEvent;
import cn.fentevel.ble_boardcast_light.modules.main.DeleteEvent;
import cn.fentevel.ble_boardcast_light.modules.main.LockEvent;
import cn.fentevel.ble_boardcast_light.modules.main.PairCodeEvent;
import cn.fentevel.ble_boardcast_light.modules.main.UnlockEvent;
import cn.fentevel.ble_boardcast_light.modules.scene.fragment.SceneFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: the management and add-device controls, the rooms with their groups to choose from, the control
 * screen of the selected room and group, and the scenes below it.
 */
public class MainActivity extends AbsBaseActivity<BaseActivityPresenter<MainActivity>> implements View.OnClickListener {

    /**
     * The room that the control screen shows, and the position of its selected group in
     * getGroupList.
     */
    public static Room curControlRoom;
    public static int selectGroupIndex;

    private SelectRoomAdapter roomAdapter;
    private List<Room> rooms = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int id : new int[]{R.id.tv_pair, R.id.tv_clear, R.id.tv_lock, R.id.tv_unlock, R.id.tv_allow_pair, R.id.tv_delete, R.id.tv_add_dev}) {
            findViewById(id).setOnClickListener(this);
        }
        roomAdapter = new SelectRoomAdapter(this, rooms);
        roomAdapter.setmListener(new SelectRoomAdapter.DeviceListListener() {
            @Override
            public void onClick(Room room, int group) {
                selectRoom(room, group);
            }
        });
        RecyclerView rvRoom = findViewById(R.id.rv_room);
        rvRoom.setLayoutManager(new LinearLayoutManager(this));
        rvRoom.setAdapter(roomAdapter);
        EventBus.getDefault().register(this);
        // A recreated screen gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_control, ControlFragment.newInstance())
                    .add(R.id.fl_scene, new SceneFragment())
                    .commit();
        }
        // Until the user allows them, the commands that need them are not sent.
        List<String> missing = new ArrayList<>();
        for (String permission : ControlFragmentPresenter.PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 1);
        }
    }

    /**
     * Lists the rooms once the control screen has created them on the first run.
     */
    @Override
    protected void onResume() {
        super.onResume();
        rooms = RoomManager.getInstance().getInfoList();
        roomAdapter.setData(rooms);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Makes the room the only one selected, in the list and in storage, and its group at that
     * position in getGroupList the controlled one; the control screen then reloads.
     */
    private void selectRoom(Room room, int group) {
        for (Room listed : rooms) {
            listed.setSelect(listed.getId() == room.getId());
        }
        // The stored rooms hold the values saved since the list was read.
        for (Room stored : RoomManager.getInstance().getInfoList()) {
            stored.setSelect(stored.getId() == room.getId());
            RoomManager.getInstance().saveInfo(stored);
            if (stored.isSelect()) {
                curControlRoom = stored;
            }
        }
        selectGroupIndex = group;
        EventBus.getDefault().post(new ChangeDeviceEvent());
    }

    /**
     * Redraws the rooms and groups after a choice or a deletion.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeDevice(ChangeDeviceEvent event) {
        roomAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pair:
                EventBus.getDefault().post(new PairCodeEvent());
                break;
            case R.id.tv_clear:
                EventBus.getDefault().post(new ClearCodeEvent());
                break;
            case R.id.tv_lock:
                EventBus.getDefault().post(new LockEvent());
                break;
            case R.id.tv_unlock:
                EventBus.getDefault().post(new UnlockEvent());
                break;
            case R.id.tv_allow_pair:
                EventBus.getDefault().post(new AllowPairEvent());
                break;
            case R.id.tv_delete:
                Group group = curControlRoom.getGroupList().get(selectGroupIndex);
                EventBus.getDefault().post(new DeleteEvent(group.getId(), curControlRoom.getId()));
                break;
            case R.id.tv_add_dev:
                startActivity(new Intent(this, AddDevActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the light tab's background, or hides it for the other tabs.
     */
    public void setShowLightBg(boolean show) {
        findViewById(R.id.iv_light_bg).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected BaseActivityPresenter<MainActivity> createPresenter() {
        return new BaseActivityPresenter<>(this);
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }
}
