/*
 * Drives the per-room device control screen, which has five tabs: light, colour strip, fan,
 * curtain and timer. Each control writes its value into the shared current room, saves it through
 * RoomManager or GroupManager, and passes a command to the presenter. The current room and the
 * selected group index are static fields of MainActivity, so this fragment and other screens read
 * and replace the same objects. On view creation the room list is loaded or seeded, then the
 * widgets are filled from the room and their listeners attached; onResume repeats this so changes
 * made elsewhere appear. EventBus subscriptions forward scene, pairing, search, lock and delete
 * requests from other screens to the presenter, and a device change reloads the whole screen.
 */
package cn.fentevel.ble_boardcast_light.modules.control.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fentevel.ble_boardcast_light.R;
import cn.fentevel.ble_boardcast_light.base.fragment.AbsBaseFragment;
import cn.fentevel.ble_boardcast_light.common.data.Constant;
import cn.fentevel.ble_boardcast_light.common.manage.GroupManager;
import cn.fentevel.ble_boardcast_light.common.manage.RoomManager;
import cn.fentevel.ble_boardcast_light.common.model.Group;
import cn.fentevel.ble_boardcast_light.common.model.Room;
import cn.fentevel.ble_boardcast_light.common.utils.SharedPreferencesUtil;
import cn.fentevel.ble_boardcast_light.common.widgets.AppDialog;
import cn.fentevel.ble_boardcast_light.modules.StopSearchDevEvent;
import cn.fentevel.ble_boardcast_light.modules.add.SelectDevEvent;
import cn.fentevel.ble_boardcast_light.modules.add.SelectRoomEvent;
import cn.fentevel.ble_boardcast_light.modules.add.SendSearchDevEvent;
import cn.fentevel.ble_boardcast_light.modules.add.StartSearchDevEvent;
import cn.fentevel.ble_boardcast_light.modules.control.contract.ControlFragmentContract;
import cn.fentevel.ble_boardcast_light.modules.control.presenter.ControlFragmentPresenter;
import cn.fentevel.ble_boardcast_light.modules.main.AllowPairEvent;
import cn.fentevel.ble_boardcast_light.modules.main.ChangeDeviceEvent;
import cn.fentevel.ble_boardcast_light.modules.main.ClearCodeEvent;
import cn.fentevel.ble_boardcast_light.modules.main.DeleteEvent;
import cn.fentevel.ble_boardcast_light.modules.main.LockEvent;
import cn.fentevel.ble_boardcast_light.modules.main.PairCodeEvent;
import cn.fentevel.ble_boardcast_light.modules.main.UnlockEvent;
import cn.fentevel.ble_boardcast_light.modules.main.activity.MainActivity;
import cn.fentevel.ble_boardcast_light.modules.scene.ChangeSceneEvent;
import cn.fentevel.ble_boardcast_light.modules.scene.ControlSceneEvent;
import cn.fentevel.ble_boardcast_light.modules.scene.SaveSceneEvent;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.flag.BubbleFlag;
import com.skydoves.colorpickerview.flag.FlagMode;
import com.skydoves.colorpickerview.listeners.ColorListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static cn.fentevel.ble_boardcast_light.modules.main.activity.MainActivity.curControlRoom;
import static cn.fentevel.ble_boardcast_light.modules.main.activity.MainActivity.selectGroupIndex;

/**
 * View side of the control contract. Every device command goes through the inherited presenter
 * field, which holds the presenter built in createPresenter.
 */
public class ControlFragment extends AbsBaseFragment<ControlFragmentPresenter> implements ControlFragmentContract.View {


    /**
     * 灯
     */
    @BindView(R.id.rl_light)
    View lightContentView;
    /**
     * tvLight, tvColor, tvFan, tvCurtain and tvTimer act as the tab headers; setShowView greys all
     * five and then highlights only the chosen one.
     */
    @BindView(R.id.tv_light)
    TextView tvLight;
    /**
     * Brightness in percent. Its progress is shown with a % sign in tvBright, and it is saved and
     * sent on every change.
     */
    @BindView(R.id.light_seekbar)
    SeekBar lightSeekbar;
    @BindView(R.id.tv_bright)
    TextView tvBright;
    /**
     * Colour temperature. Progress p is shown in tvTemp as 3000 + 30·p followed by k, so p = 20
     * reads 3600k.
     */
    @BindView(R.id.temp_seekbar)
    SeekBar tempSeekbar;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.tv_night_light)
    TextView tvNightLight;
    @BindView(R.id.tv_change)
    TextView tvChange;
    /**
     * Shows the cold picture when the temperature progress is above 50, and the warm picture at 50
     * or below.
     */
    @BindView(R.id.iv_temp)
    ImageView ivTemp;


    /**
     * 灯带
     */
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.rl_color)
    View colorContentView;
    /**
     * Brightness of the colour strip, mirrored as a percentage in tvColorBright and saved and sent
     * on every change, like lightSeekbar.
     */
    @BindView(R.id.rgb_bright_seekbar)
    SeekBar rgbBrightSeekbar;
    @BindView(R.id.tv_color_bright)
    TextView tvColorBright;
    /**
     * Only colours the user picks are sent; the bubble flag and lifecycle owner are set at the end
     * of onViewCreated.
     */
    @BindView(R.id.colorPickerView)
    ColorPickerView colorPickerView;
    @BindView(R.id.tv_rgb_gradient)
    TextView tvRgbGradient;
    @BindView(R.id.tv_rgb_stop)
    TextView tvRgbStop;
    /**
     * Main power toggle for the light tab. A separate release listener can also stop sending while
     * isSendToStudy is true.
     */
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_rgb_open)
    TextView tvRgbOpen;


    /**
     * 风扇
     */
    @BindView(R.id.tv_fan)
    TextView tvFan;
    @BindView(R.id.rl_fan)
    View fanContentView;
    /**
     * Fan power toggle; initUi picks its on or off icon from the room's fan flag.
     */
    @BindView(R.id.tv_fan_on)
    TextView tvFanOn;
    /**
     * The three fan images work as a single-choice marker: initFanLevel puts a white circle in the
     * one matching level 0, 1 or 2 and clears the other two.
     */
    @BindView(R.id.iv_low)
    ImageView ivFanLow;
    @BindView(R.id.iv_mid)
    ImageView ivFanMedium;
    @BindView(R.id.iv_high)
    ImageView ivFanHigh;


    /**
     * 窗帘
     */
    @BindView(R.id.tv_curtain)
    TextView tvCurtain;
    @BindView(R.id.rl_curtain)
    View curtainContentView;
    @BindView(R.id.tv_curtain_open)
    TextView tvCurtainOpen;
    @BindView(R.id.tv_curtain_pause)
    TextView tvCurtainPause;
    @BindView(R.id.tv_curtain_close)
    TextView tvCurtainClose;
    /**
     * Unlike the brightness bars, this bar saves and sends only when the finger lifts, so a drag
     * produces a single command.
     */
    @BindView(R.id.cutain_seekbar)
    SeekBar curtainSeekbar;
    /**
     * Shows one of three curtain pictures, chosen by initCurtainState from the stored curtain
     * state.
     */
    @BindView(R.id.iv_curtain)
    ImageView ivCurtain;


    /**
     * 定时
     */
    @BindView(R.id.rl_timer)
    View timerContentView;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    /**
     * Turn-on, turn-off and cancel behave as a single-choice row; initUi highlights the one
     * matching timer state 1, 2 or 4.
     */
    @BindView(R.id.tv_timer_turn_on)
    TextView tvTimerTurnOn;
    @BindView(R.id.tv_timer_turn_off)
    TextView tvTimerTurnOff;
    @BindView(R.id.tv_timer_cancel)
    TextView tvTimerCancel;
    /**
     * Markers for the four durations 30, 60, 120 and 180; initTimer marks one of them and writes
     * the matching hour label to tvTime.
     */
    @BindView(R.id.iv_timer1)
    ImageView ivTimer1;
    @BindView(R.id.iv_timer2)
    ImageView ivTimer2;
    @BindView(R.id.iv_timer3)
    ImageView ivTimer3;
    @BindView(R.id.iv_timer4)
    ImageView ivTimer4;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private AppDialog appDialog;

    boolean isFirst = true;


    @Override
    protected int initLayoutID() {
        // Layout whose views the @BindView fields are bound from.
        return R.layout.fragment_control;
    }

    @Override
    protected ControlFragmentPresenter createPresenter() {
        // The presenter receives this view, so it can call back into the fragment.
        return new ControlFragmentPresenter(this);
    }

    /**
     * Read only by the power button's release listener: while it is true, lifting the finger off
     * tvOpen calls presenter.stopToSend.
     */
    boolean isSendToStudy = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base call runs first; after it, the bound fields and the presenter are used without
        // null checks.
        super.onViewCreated(view, savedInstanceState);
        // The two light seekbars get the same listener, so horizontal drags inside a scrolling
        // parent are not taken over by that parent.
        lightSeekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //通知父容器和祖父容器不要拦截自己的事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event unconsumed, so the seekbar still handles it and
                // moves its thumb.
                return false;
            }
        });

        tempSeekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //通知父容器和祖父容器不要拦截自己的事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });


        // Press feedback only: the icon switches while the finger is down, and the temperature
        // step itself is done by selectTab.
        tvChange.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Logs the raw action code under the tag cjh, for example 0 for down and 1 for up.
                Log.d("cjh", event.getAction() + "");
                // Up and cancel restore the off icon; any other action, including down and move,
                // shows the on icon. Text and colour are reset the same way in both branches.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    Drawable change = getResources().getDrawable(R.mipmap.switch_off_btn);
                    // setCompoundDrawables draws the drawable with the bounds it already has, so
                    // without setBounds the icon would have zero size.
                    change.setBounds(0, 0, change.getMinimumWidth(), change.getMinimumHeight());
                    tvChange.setCompoundDrawables(null, change, null, null);
                    tvChange.setTextColor(getResources().getColor(R.color.color_ffffff));
                    tvChange.setText(getString(R.string.change));
                } else {
                    Drawable change = getResources().getDrawable(R.mipmap.switch_on_btn);

                    change.setBounds(0, 0, change.getMinimumWidth(), change.getMinimumHeight());
                    tvChange.setCompoundDrawables(null, change, null, null);
                    tvChange.setTextColor(getResources().getColor(R.color.color_ffffff));
                    tvChange.setText(getString(R.string.change));

                }

                // Not consuming the event lets the click reach selectTab, so the visual feedback
                // and the command both happen on a single tap.
                return false;
            }
        });


        // Same press feedback pattern for the night-light button, which has its own on and off
        // icons.
        tvNightLight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    Drawable change = getResources().getDrawable(R.mipmap.night_off_btn);
                    change.setBounds(0, 0, change.getMinimumWidth(), change.getMinimumHeight());
                    tvNightLight.setCompoundDrawables(null, change, null, null);
                    tvNightLight.setTextColor(getResources().getColor(R.color.color_ffffff));
                    tvNightLight.setText(getString(R.string.night_light));
                } else {
                    Drawable change = getResources().getDrawable(R.mipmap.night_on_btn);
                    change.setBounds(0, 0, change.getMinimumWidth(), change.getMinimumHeight());
                    tvNightLight.setCompoundDrawables(null, change, null, null);
                    tvNightLight.setTextColor(getResources().getColor(R.color.color_ffffff));
                    tvNightLight.setText(getString(R.string.night_light));
                }

                return false;
            }
        });

        // Gradient button changes only its icon on press and release; the gradient command is sent
        // from selectTab.
        tvRgbGradient.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                    Drawable change = getResources().getDrawable(R.mipmap.gradient_off_btn);
                    change.setBounds(0, 0, change.getMinimumWidth(), change.getMinimumHeight());
                    tvRgbGradient.setCompoundDrawables(null, change, null, null);

                } else {
                    Drawable change = getResources().getDrawable(R.mipmap.gradient_on_btn);
                    change.setBounds(0, 0, change.getMinimumWidth(), change.getMinimumHeight());
                    tvRgbGradient.setCompoundDrawables(null, change, null, null);

                }
                return false;
            }
        });

        // Stop button uses the same icon-only feedback; the stop command is sent from selectTab.
        tvRgbStop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                    Drawable change = getResources().getDrawable(R.mipmap.stop_off_btn);
                    change.setBounds(0, 0, change.getMinimumWidth(), change.getMinimumHeight());
                    tvRgbStop.setCompoundDrawables(null, change, null, null);

                } else {
                    Drawable change = getResources().getDrawable(R.mipmap.stop_on_btn);
                    change.setBounds(0, 0, change.getMinimumWidth(), change.getMinimumHeight());
                    tvRgbStop.setCompoundDrawables(null, change, null, null);

                }


                return false;
            }
        });

        // initView must run before initData. It sets curControlRoom and seeds rooms when the list
        // is empty, while initData reads room 0 and curControlRoom without checking for null.
        initView();
        initData();
        // The radio is started here, after the room data is ready; onDestroy and
        // StopSearchDevEvent close it.
        presenter.initBLE();


        // Privacy gate: the dialog appears on every view creation until the isAgree flag has been
        // stored as true.
        if (!SharedPreferencesUtil.queryBooleanValue("isAgree")) {
            AppDialog.doubleTextDoubleButton(getContext(), getString(R.string.text_privacy_protocol), getString(R.string.text_privacy_protocol_tips), getString(R.string.text_not_agress), getString(R.string.text_agree)
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining finishes the host activity, so the control screen cannot
                            // be used without agreeing.
                            getAct().finish();

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Agreeing stores the flag, so the next view creation skips the
                            // dialog.
                            SharedPreferencesUtil.keepShared("isAgree", true);
                        }
                    }).show();
        }

        // Forces the light tab visible right after initData has shown the group's saved tab; the
        // initData call in onResume shows the saved tab again.
        setShowView(0);

        // Paired with unregister in onDestroy. The @Subscribe handlers below only receive events
        // between the two calls; a view made again before onDestroy finds this still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The colour bubble is kept visible over the picker at all times, and the picker is tied
        // to this fragment's lifecycle.
        BubbleFlag bubbleFlag = new BubbleFlag(getContext());
        bubbleFlag.setFlagMode(FlagMode.ALWAYS);
        colorPickerView.setFlagView(bubbleFlag);
        colorPickerView.setLifecycleOwner(this);

    }


    /**
     * Converts dp to pixels and rounds half up by adding 0.5 before truncating. For example, 10 dp
     * at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Reloads the room, fills the widgets again and redraws the toggles each time the fragment
     * becomes visible, so edits made on other screens appear here.
     */
    @Override
    public void onResume() {
        super.onResume();
        initView();
        initData();
        initUi();
    }

    @Override
    public void onDestroy() {
        // Closes the radio before unregistering, so events still queued until unregister can reach
        // the presenter after closeBle.
        super.onDestroy();
        presenter.closeBle();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public MainActivity getAct() {
        // Casts the host to MainActivity; the result is null while the fragment is detached, and
        // setShowView calls it without a check.
        return (MainActivity) getActivity();
    }


    /**
     * Returns the static room held by MainActivity, the same object other screens read and
     * replace.
     */
    public Room getCurControlRoom() {
        return curControlRoom;
    }


    /**
     * Takes the first room flagged as selected. If rooms exist but none is flagged, curControlRoom
     * keeps its old value and initData then selects room 0.
     */
    private void initView() {
        List<Room> roomList = RoomManager.getInstance().getInfoList();
        if (roomList.size() != 0) {
            for (int i = 0; i < roomList.size(); i++) {
                if (roomList.get(i).isSelect()) {
                    curControlRoom = roomList.get(i);
                    break;
                }
            }
        } else {
            initFirstRoomData();
        }
        // Posted after the current room is set, so subscribers that react to scene changes see the
        // new room.
        EventBus.getDefault().post(new ChangeSceneEvent());
    }



    /**
     * Seeds four rooms, runs only when the room list is empty, and leaves the first one selected
     * as the current room.
     */
    private void initFirstRoomData() {

        for (int i = 0; i < 4; i++) {
            Room room = new Room();
            // cantEdit is false only for i = 0, so the first room is the only editable one and the
            // other three are locked.
            room.setCantEdit(i != 0);
            String name;
            if (i == 0) {
                name = "_room_all";
            } else if (i == 1) {
                name = "_room_living";
            } else if (i == 2) {
                name = "_room_bed";
            } else {
                name = "_room_restaurant";
            }

            room.setName(name);
            room.setSelect(i == 0);
            // Each room takes an id from RoomManager just before it is saved, so the next call to
            // getUseID happens after the previous save.
            room.setId(RoomManager.getInstance().getUseID());
            RoomManager.getInstance().saveInfo(room);
            if (i == 0) {
                curControlRoom = room;
            }
        }

        // Second pass: the list is read again on every step, so it includes the four rooms saved
        // above.
        for (int i = 0; i < RoomManager.getInstance().getInfoList().size(); i++) {

            // Only rooms with no groups get default groups, so rooms that already have groups are
            // left as they are.
            if (RoomManager.getInstance().getInfoList().get(i).getGroupList().size() == 0) {
                Group groupAll = new Group();
                groupAll.setId(GroupManager.getInstance().getUseID());
                groupAll.setCanEdit(false);
                groupAll.setRoomId(RoomManager.getInstance().getInfoList().get(i).getId());
                // The group's control id is copied from the room's getCanControlGroupID at the
                // time of this save.
                groupAll.setControlId(RoomManager.getInstance().getInfoList().get(i).getCanControlGroupID());
                groupAll.setName("_group_all");
                GroupManager.getInstance().saveInfo(groupAll);

                // The all-room gets only the non-editable all-group. Each of the other three rooms
                // also gets three editable groups, giving four groups, so selectGroupIndex can be
                // 0 to 3 there.
                if (!RoomManager.getInstance().getInfoList().get(i).getName().equals("_room_all")) {
                    Group group1 = new Group();
                    group1.setCanEdit(true);
                    group1.setId(GroupManager.getInstance().getUseID());
                    group1.setRoomId(RoomManager.getInstance().getInfoList().get(i).getId());
                    group1.setName("_group_1");
                    group1.setControlId(RoomManager.getInstance().getInfoList().get(i).getCanControlGroupID());
                    GroupManager.getInstance().saveInfo(group1);


                    Group group2 = new Group();
                    group2.setCanEdit(true);
                    group2.setName("_group_2");
                    group2.setId(GroupManager.getInstance().getUseID());
                    group2.setControlId(RoomManager.getInstance().getInfoList().get(i).getCanControlGroupID());
                    group2.setRoomId(RoomManager.getInstance().getInfoList().get(i).getId());
                    GroupManager.getInstance().saveInfo(group2);

                    Group group3 = new Group();
                    group3.setCanEdit(true);
                    group3.setName("_group_3");
                    group3.setId(GroupManager.getInstance().getUseID());
                    group3.setControlId(RoomManager.getInstance().getInfoList().get(i).getCanControlGroupID());
                    group3.setRoomId(RoomManager.getInstance().getInfoList().get(i).getId());
                    GroupManager.getInstance().saveInfo(group3);
                }

            }
        }

    }


    /**
     * Fills the widgets from curControlRoom and attaches their listeners. Android views hold a
     * single listener of each kind, so repeated calls replace listeners rather than stack them.
     */
    public void initData() {
        List<Room> roomList = RoomManager.getInstance().getInfoList();

        boolean isSelect = false;
        for (int i = 0; i < roomList.size(); i++) {
            if (roomList.get(i).isSelect()) {
                isSelect = true;
                break;
            }
        }
        // When no room is flagged as selected, room 0 becomes selected and current, the group
        // index resets to 0, and the change is saved. An empty list would throw here, which is why
        // initView runs first.
        if (!isSelect) {
            roomList.get(0).setSelect(true);
            selectGroupIndex = 0;
            curControlRoom = roomList.get(0);
            RoomManager.getInstance().saveInfo(curControlRoom);
        }
        //灯
        lightSeekbar.setProgress(curControlRoom.getBrightness());
        tvBright.setText(curControlRoom.getBrightness() + "%");
        tempSeekbar.setProgress(curControlRoom.getTemp());
        // The threshold is strict: progress 50 shows the warm picture and 51 shows the cold one.
        if (tempSeekbar.getProgress() > 50) {
            ivTemp.setImageResource(R.mipmap.light_cold_img);
        } else {
            ivTemp.setImageResource(R.mipmap.light_warm_img);
        }
        //灯带
        rgbBrightSeekbar.setProgress(curControlRoom.getRgbBright());
        tvColorBright.setText(curControlRoom.getRgbBright() + "%");
        //窗帘
        curtainSeekbar.setProgress(curControlRoom.getCurtain());


        // The sum is computed as an int before the string is joined, so temp 50 gives 3000 + 1500
        // = 4500k, temp 0 gives 3000k and temp 100 gives 6000k.
        tvTemp.setText(3000 + 30 * curControlRoom.getTemp() + "k");


        //风扇
        initFanLevel(curControlRoom.getFanLevel());
        //窗帘
        initCurtainState(curControlRoom.getCurtainState());
        //定时
        initTimer(curControlRoom.getTimer());


        String roomName = curControlRoom.getName();
        // selectGroupIndex must be a valid index into the room's group list; the group's saved
        // selectIndex decides which tab is shown.
        String groupName = curControlRoom.getGroupList().get(selectGroupIndex).getName();
        setShowView(curControlRoom.getGroupList().get(selectGroupIndex).getSelectIndex());
        if (roomName.equals("_room_all")) {
            getString(R.string.all);

        } else if (roomName.equals("_room_living")) {
            getString(R.string.living_room);

        } else if (roomName.equals("_room_bed")) {
            getString(R.string.bedroom);

        } else if (roomName.equals("_room_restaurant")) {
            getString(R.string.restaurant);

        }

        if (!roomName.equals("_room_all")) {

            if (groupName.equals("_group_all")) {
                getString(R.string.all);

            } else if (groupName.equals("_group_1")) {
                getString(R.string.group1);

            } else if (groupName.equals("_group_2")) {
                getString(R.string.group2);

            } else if (groupName.equals("_group_3")) {
                getString(R.string.group3);

            }

        }


        // Handles release only: up or cancel calls stopToSend when isSendToStudy is set. Returning
        // false lets the tap still reach selectTab.
        tvOpen.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (isSendToStudy) {
                        presenter.stopToSend();
                    }
                }

                return false;
            }
        });


        // Colours from setup or from code are ignored; only a colour the user picks is sent.
        colorPickerView.setColorListener(new ColorListener() {
            @Override
            public void onColorSelected(int color, boolean fromUser) {
                if (fromUser) {
                    // The packed colour is split into 0–255 channels, so 0xFFFF8000 sends red 255,
                    // green 128, blue 0.
                    presenter.controlRgb(Color.red(color), Color.green(color), Color.blue(color));
                }
            }
        });


        //灯亮度
        lightSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Runs on every progress change, from the user or from code, because fromUser is not
            // checked. Each step saves the room, sends the brightness and updates the label, so a
            // drag sends many commands.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                curControlRoom.setBrightness(lightSeekbar.getProgress());
                RoomManager.getInstance().saveInfo(curControlRoom);

                presenter.controlBright(lightSeekbar.getProgress());
                tvBright.setText(lightSeekbar.getProgress() + "%");

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //灯温度
        tempSeekbar.setProgress(curControlRoom.getTemp());
        // Same label formula and picture threshold as above, applied again after tempSeekbar is
        // set.
        tvTemp.setText(3000 + 30 * curControlRoom.getTemp() + "k");
        if (tempSeekbar.getProgress() > 50) {
            ivTemp.setImageResource(R.mipmap.light_cold_img);
        } else {
            ivTemp.setImageResource(R.mipmap.light_warm_img);
        }

        // Saves and sends on every change, then redraws the kelvin label and the warm or cold
        // picture from the new progress.
        tempSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                curControlRoom.setTemp(tempSeekbar.getProgress());
                RoomManager.getInstance().saveInfo(curControlRoom);
                presenter.controlTemp(tempSeekbar.getProgress());
                tvTemp.setText(3000 + 30 * curControlRoom.getTemp() + "k");
                if (tempSeekbar.getProgress() > 50) {
                    ivTemp.setImageResource(R.mipmap.light_cold_img);
                } else {
                    ivTemp.setImageResource(R.mipmap.light_warm_img);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //灯带
        rgbBrightSeekbar.setProgress(curControlRoom.getRgbBright());
        tvColorBright.setText(curControlRoom.getRgbBright() + "%");
        // Strip brightness follows the same rule as the light brightness: saved, sent and shown on
        // every change.
        rgbBrightSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                curControlRoom.setRgbBright(seekBar.getProgress());
                RoomManager.getInstance().saveInfo(curControlRoom);
                presenter.controlRgbBright(seekBar.getProgress());
                tvColorBright.setText(seekBar.getProgress() + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        //窗帘
        curtainSeekbar.setProgress(curControlRoom.getCurtain());
        // Only onStopTrackingTouch acts, so the setProgress call above and drag steps send
        // nothing; a single command goes out when the finger lifts.
        curtainSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                curControlRoom.setCurtain(seekBar.getProgress());
                RoomManager.getInstance().saveInfo(curControlRoom);
                presenter.controlCurtain(seekBar.getProgress());
            }
        });


        SharedPreferencesUtil.queryIntValue(Constant.CONTROL_FAN_LEVEL).intValue();

        // Each initData call posts a ChangeSceneEvent, as initView does, so onResume posts two.
        EventBus.getDefault().post(new ChangeSceneEvent());
    }

    public static ControlFragment newInstance() {
        // Plain factory method; no arguments are stored in a bundle.
        return new ControlFragment();
    }

    private int clickNightLightCount = 0;
    /**
     * Position in the three-step temperature cycle used by tv_change: 0 sends 0, 1 sends 50, 2
     * sends 100 and then resets to 0.
     */
    private int clickTempCount = 0;


    /**
     * A single click handler for every button. Each case updates the shared room, saves it, sends
     * a command and redraws the affected widgets, though some cases skip the save or the send.
     */
    @OnClick({R.id.tv_curtain_close, R.id.tv_curtain_pause, R.id.tv_curtain_open, R.id.tv_rgb_open, R.id.tv_fan_on, R.id.tv_timer_cancel, R.id.tv_open, R.id.tv_change, R.id.tv_night_light, R.id.tv_rgb_stop, R.id.tv_rgb_gradient, R.id.tv_light, R.id.tv_color, R.id.tv_curtain, R.id.tv_fan, R.id.tv_timer, R.id.iv_timer1, R.id.iv_timer2, R.id.iv_timer3, R.id.iv_timer4, R.id.iv_low, R.id.iv_mid, R.id.iv_high, R.id.tv_timer_turn_off, R.id.tv_timer_turn_on})
    public void selectTab(View view) {
        switch (view.getId()) {

            case R.id.tv_curtain_open:

                // The stored curtain index and the byte sent differ: open stores 0 and sends 1,
                // pause stores 1 and sends 4, close stores 2 and sends 2.
                curControlRoom.setCurtainState(0);
                RoomManager.getInstance().saveInfo(curControlRoom);
                presenter.controlCurtainState((byte) 1);
                initCurtainState(0);
                break;
            case R.id.tv_curtain_pause:
                curControlRoom.setCurtainState(1);
                RoomManager.getInstance().saveInfo(curControlRoom);
                presenter.controlCurtainState((byte) 4);
                initCurtainState(1);
                break;
            case R.id.tv_curtain_close:
                curControlRoom.setCurtainState(2);
                RoomManager.getInstance().saveInfo(curControlRoom);
                presenter.controlCurtainState((byte) 2);
                initCurtainState(2);
                break;
            case R.id.tv_fan_on:
                // Flips the fan flag, saves it, and then sends the new value, so the command
                // always matches what is stored.
                if (curControlRoom.isFanOpen()) {
                    curControlRoom.setFanOpen(false);
                    RoomManager.getInstance().saveInfo(curControlRoom);
                    presenter.controlFanSwitch(curControlRoom.isFanOpen());
                    initUi();
                } else {
                    curControlRoom.setFanOpen(true);
                    RoomManager.getInstance().saveInfo(curControlRoom);
                    presenter.controlFanSwitch(curControlRoom.isFanOpen());
                    initUi();
                }
                break;
            case R.id.iv_low:
                // The fan level index and the byte sent differ: low stores 0 and sends 16, medium
                // stores 1 and sends 8, high stores 2 and sends 4.
                curControlRoom.setFanLevel(0);
                RoomManager.getInstance().saveInfo(curControlRoom);
                presenter.controlFanLevel((byte) 16);
                initFanLevel(0);
                break;
            case R.id.iv_mid:
                curControlRoom.setFanLevel(1);
                RoomManager.getInstance().saveInfo(curControlRoom);
                presenter.controlFanLevel((byte) 8);
                initFanLevel(1);
                break;
            case R.id.iv_high:
                curControlRoom.setFanLevel(2);
                RoomManager.getInstance().saveInfo(curControlRoom);
                presenter.controlFanLevel((byte) 4);
                initFanLevel(2);
                break;
            case R.id.iv_timer1:
                // While the timer state is 4, set by cancel, duration taps are ignored until
                // turn-on or turn-off changes the state.
                if (curControlRoom.getTimerState() == 4) {
                    return;
                }
                curControlRoom.setTimer(0);
                RoomManager.getInstance().saveInfo(curControlRoom);
                // Sends the current timer state together with the duration matching this marker:
                // 30 for the first, up to 180 for the fourth.
                presenter.controlTimer(curControlRoom.getTimerState(), 30);
                initTimer(0);
                break;
            case R.id.iv_timer2:
                if (curControlRoom.getTimerState() == 4) {
                    return;
                }
                curControlRoom.setTimer(1);
                RoomManager.getInstance().saveInfo(curControlRoom);
                presenter.controlTimer(curControlRoom.getTimerState(), 60);
                initTimer(1);
                break;
            case R.id.iv_timer3:
                if (curControlRoom.getTimerState() == 4) {
                    return;
                }
                curControlRoom.setTimer(2);
                RoomManager.getInstance().saveInfo(curControlRoom);
                presenter.controlTimer(curControlRoom.getTimerState(), 120);
                initTimer(2);
                break;
            case R.id.iv_timer4:
                if (curControlRoom.getTimerState() == 4) {
                    return;
                }
                curControlRoom.setTimer(3);
                RoomManager.getInstance().saveInfo(curControlRoom);
                presenter.controlTimer(curControlRoom.getTimerState(), 180);
                initTimer(3);
                break;
            case R.id.tv_change:
                // Cycles through three presets: the first tap sends 0, the second 50, the third
                // 100, then the cycle starts again.
                if (clickTempCount == 0) {
                    clickTempCount++;
                    presenter.controlTemp(0);
                    curControlRoom.setTemp(0);
                } else if (clickTempCount == 1) {
                    clickTempCount++;
                    presenter.controlTemp(50);
                    curControlRoom.setTemp(50);
                } else if (clickTempCount == 2) {
                    clickTempCount = 0;
                    presenter.controlTemp(100);
                    curControlRoom.setTemp(100);

                }

                // setProgress fires the temperature listener when the value changes, which saves
                // the room and sends the same temperature a second time; when the value is
                // unchanged, nothing is saved here.
                tempSeekbar.setProgress(curControlRoom.getTemp());
                tvTemp.setText(3000 + 30 * curControlRoom.getTemp() + "k");
                if (tempSeekbar.getProgress() > 50) {
                    ivTemp.setImageResource(R.mipmap.light_cold_img);
                } else {
                    ivTemp.setImageResource(R.mipmap.light_warm_img);
                }


                break;
            case R.id.tv_night_light:
                // Sets brightness to 1 percent and sends it without saving directly.
                presenter.controlBright(1);
                curControlRoom.setBrightness(1);
                // If progress was not already 1, the brightness listener runs and saves the room;
                // otherwise the new value is not saved.
                lightSeekbar.setProgress(1);
                tvBright.setText(1 + "%");
                break;
            case R.id.tv_rgb_stop:
                presenter.controlRgbStop();
                break;
            case R.id.tv_rgb_gradient:
                presenter.controlRgbGradient();
                break;
            case R.id.tv_timer_turn_on:

                // Turn-on and turn-off only store the state and redraw; no command goes out until
                // a duration marker is tapped.
                curControlRoom.setTimerState(1);
                RoomManager.getInstance().saveInfo(curControlRoom);
                initUi();
                break;
            case R.id.tv_timer_turn_off:

                curControlRoom.setTimerState(2);
                RoomManager.getInstance().saveInfo(curControlRoom);
                initUi();
                break;
            case R.id.tv_timer_cancel:

                curControlRoom.setTimerState(4);
                RoomManager.getInstance().saveInfo(curControlRoom);
                // The nested condition maps the stored duration index to its value: 0→30, 1→60,
                // 2→120, and anything else →180. For example, a stored index of 2 sends state 4
                // with 120.
                presenter.controlTimer(curControlRoom.getTimerState(), curControlRoom.getTimer() == 0 ? 30 : curControlRoom.getTimer() == 1 ? 60 : curControlRoom.getTimer() == 2 ? 120 : 180);
                initUi();
                break;
            case R.id.tv_light:
                // Tab taps save the chosen tab index on the current group, so initData reopens the
                // same tab for that group later.
                setShowView(0);
                Group group0 = curControlRoom.getGroupList().get(selectGroupIndex);
                group0.setSelectIndex(0);
                GroupManager.getInstance().saveInfo(group0);
                break;
            case R.id.tv_color:

                setShowView(1);
                Group group1 = curControlRoom.getGroupList().get(selectGroupIndex);
                group1.setSelectIndex(1);
                GroupManager.getInstance().saveInfo(group1);
                break;
            case R.id.tv_fan:
                setShowView(2);
                Group group2 = curControlRoom.getGroupList().get(selectGroupIndex);
                group2.setSelectIndex(2);
                GroupManager.getInstance().saveInfo(group2);
                break;
            case R.id.tv_curtain:
                setShowView(3);
                Group group3 = curControlRoom.getGroupList().get(selectGroupIndex);
                group3.setSelectIndex(3);
                GroupManager.getInstance().saveInfo(group3);
                break;
            case R.id.tv_timer:
                setShowView(4);
                Group group4 = curControlRoom.getGroupList().get(selectGroupIndex);
                group4.setSelectIndex(4);
                GroupManager.getInstance().saveInfo(group4);
                break;
            case R.id.tv_open:
                // Power toggle: the command and the redraw happen before the save, but both read
                // the flag already changed on the shared room.
                if (curControlRoom.isOpen()) {
                    curControlRoom.setOpen(false);
                    presenter.controlClose();
                    initUi();
                } else {
                    curControlRoom.setOpen(true);
                    presenter.controlOpen();
                    initUi();
                }
                RoomManager.getInstance().saveInfo(curControlRoom);


                break;
            case R.id.tv_rgb_open:
                // Strip power follows the same pattern as the main power: flip, send, redraw, then
                // save.
                if (curControlRoom.isRgbOpen()) {
                    curControlRoom.setRgbOpen(false);
                    presenter.controlRgbClose();
                    initUi();
                } else {
                    curControlRoom.setRgbOpen(true);
                    presenter.controlRgbOpen();
                    initUi();
                }
                RoomManager.getInstance().saveInfo(curControlRoom);


                break;
            default:
                break;
        }
    }

    /**
     * Resets all five tabs to grey and hides every panel, then highlights and shows one. An index
     * outside 0 to 4 leaves every panel hidden.
     */
    private void setShowView(int index) {

        tvLight.setTextColor(getContext().getResources().getColor(R.color.color_grid));
        tvLight.setBackground(null);

        tvColor.setTextColor(getContext().getResources().getColor(R.color.color_grid));
        tvColor.setBackground(null);

        tvFan.setTextColor(getContext().getResources().getColor(R.color.color_grid));
        tvFan.setBackground(null);

        tvCurtain.setTextColor(getContext().getResources().getColor(R.color.color_grid));
        tvCurtain.setBackground(null);

        tvTimer.setTextColor(getContext().getResources().getColor(R.color.color_grid));
        tvTimer.setBackground(null);
        lightContentView.setVisibility(View.GONE);
        colorContentView.setVisibility(View.GONE);
        fanContentView.setVisibility(View.GONE);
        curtainContentView.setVisibility(View.GONE);
        timerContentView.setVisibility(View.GONE);

        switch (index) {
            case 0:
                tvLight.setTextColor(getContext().getResources().getColor(R.color.color_select));
                tvLight.setBackgroundResource(R.drawable.bg_control_select);
                lightContentView.setVisibility(View.VISIBLE);
                // Only the light tab asks the activity for the light background; every other tab
                // turns it off.
                getAct().setShowLightBg(true);
                break;
            case 1:
                tvColor.setTextColor(getContext().getResources().getColor(R.color.color_select));
                tvColor.setBackgroundResource(R.drawable.bg_control_select);
                colorContentView.setVisibility(View.VISIBLE);
                getAct().setShowLightBg(false);
                break;
            case 2:
                tvFan.setTextColor(getContext().getResources().getColor(R.color.color_select));
                tvFan.setBackgroundResource(R.drawable.bg_control_select);
                fanContentView.setVisibility(View.VISIBLE);
                getAct().setShowLightBg(false);
                break;
            case 3:
                tvCurtain.setTextColor(getContext().getResources().getColor(R.color.color_select));
                tvCurtain.setBackgroundResource(R.drawable.bg_control_select);
                curtainContentView.setVisibility(View.VISIBLE);
                getAct().setShowLightBg(false);
                break;
            case 4:
                tvTimer.setTextColor(getContext().getResources().getColor(R.color.color_select));
                tvTimer.setBackgroundResource(R.drawable.bg_control_select);
                timerContentView.setVisibility(View.VISIBLE);
                getAct().setShowLightBg(false);
                break;

        }
    }


    /**
     * Redraws the three power icons from the room flags and the timer action row from the timer
     * state, without touching the seekbars.
     */
    private void initUi() {

        if (curControlRoom.isOpen()) {
            Drawable change = getResources().getDrawable(R.mipmap.power_on_btn);
            change.setBounds(0, 0, change.getMinimumWidth(), change.getMinimumHeight());
            tvOpen.setCompoundDrawables(null, change, null, null);
        } else {
            Drawable change = getResources().getDrawable(R.mipmap.power_off_btn);
            change.setBounds(0, 0, change.getMinimumWidth(), change.getMinimumHeight());
            tvOpen.setCompoundDrawables(null, change, null, null);
        }

        if (curControlRoom.isRgbOpen()) {
            Drawable change0 = getResources().getDrawable(R.mipmap.power_on_btn);
            change0.setBounds(0, 0, change0.getMinimumWidth(), change0.getMinimumHeight());
            tvRgbOpen.setCompoundDrawables(null, change0, null, null);
        } else {
            Drawable change0 = getResources().getDrawable(R.mipmap.power_off_btn);
            change0.setBounds(0, 0, change0.getMinimumWidth(), change0.getMinimumHeight());
            tvRgbOpen.setCompoundDrawables(null, change0, null, null);
        }

        if (curControlRoom.isFanOpen()) {
            Drawable change1 = getResources().getDrawable(R.mipmap.power_on_btn);
            change1.setBounds(0, 0, change1.getMinimumWidth(), change1.getMinimumHeight());
            tvFanOn.setCompoundDrawables(null, change1, null, null);
        } else {
            Drawable change1 = getResources().getDrawable(R.mipmap.power_off_btn);
            change1.setBounds(0, 0, change1.getMinimumWidth(), change1.getMinimumHeight());
            tvFanOn.setCompoundDrawables(null, change1, null, null);
        }


        tvTimerTurnOn.setTextColor(getContext().getResources().getColor(R.color.color_grid));
        tvTimerTurnOn.setBackground(null);

        tvTimerTurnOff.setTextColor(getContext().getResources().getColor(R.color.color_grid));
        tvTimerTurnOff.setBackground(null);

        tvTimerCancel.setTextColor(getContext().getResources().getColor(R.color.color_grid));
        tvTimerCancel.setBackground(null);
        // States 1, 2 and 4 highlight turn-on, turn-off and cancel in that order; any other value
        // leaves all three grey.
        switch (curControlRoom.getTimerState()) {
            case 1:

                tvTimerTurnOn.setTextColor(getContext().getResources().getColor(R.color.color_select));
                tvTimerTurnOn.setBackgroundResource(R.drawable.bg_control_select);

                break;
            case 2:

                tvTimerTurnOff.setTextColor(getContext().getResources().getColor(R.color.color_select));
                tvTimerTurnOff.setBackgroundResource(R.drawable.bg_control_select);
                break;
            case 4:

                tvTimerCancel.setTextColor(getContext().getResources().getColor(R.color.color_select));
                tvTimerCancel.setBackgroundResource(R.drawable.bg_control_select);
                break;
        }

    }

    private void initFanLevel(int level) {

        // Levels 0, 1 and 2 select low, medium and high; other values change nothing.
        switch (level) {
            case 0:
                ivFanLow.setImageResource(R.drawable.circle_white);
                ivFanMedium.setImageBitmap(null);
                ivFanHigh.setImageBitmap(null);
                break;
            case 1:
                ivFanLow.setImageBitmap(null);
                ivFanMedium.setImageResource(R.drawable.circle_white);
                ivFanHigh.setImageBitmap(null);
                break;
            case 2:

                ivFanLow.setImageBitmap(null);
                ivFanMedium.setImageBitmap(null);
                ivFanHigh.setImageResource(R.drawable.circle_white);
                break;
        }
    }

    private void initCurtainState(int state) {
        Drawable open;
        Drawable pause;
        Drawable close;

        // Each of states 0, 1 and 2 lights one button, dims the other two and sets the matching
        // picture; other values leave the display unchanged.
        switch (state) {
            case 0:
                open = getResources().getDrawable(R.mipmap.curtain_open_on_ic);
                open.setBounds(0, 0, open.getMinimumWidth(), open.getMinimumHeight());
                tvCurtainOpen.setCompoundDrawables(null, open, null, null);


                pause = getResources().getDrawable(R.mipmap.curtain_pause_off_ic);
                pause.setBounds(0, 0, pause.getMinimumWidth(), pause.getMinimumHeight());
                tvCurtainPause.setCompoundDrawables(null, pause, null, null);


                close = getResources().getDrawable(R.mipmap.curtain_close_off_ic);
                close.setBounds(0, 0, close.getMinimumWidth(), close.getMinimumHeight());
                tvCurtainClose.setCompoundDrawables(null, close, null, null);
                ivCurtain.setImageResource(R.mipmap.curtain_0_img);
                break;
            case 1:

                open = getResources().getDrawable(R.mipmap.curtain_open_off_ic);
                open.setBounds(0, 0, open.getMinimumWidth(), open.getMinimumHeight());
                tvCurtainOpen.setCompoundDrawables(null, open, null, null);


                pause = getResources().getDrawable(R.mipmap.curtain_pause_on_ic);
                pause.setBounds(0, 0, pause.getMinimumWidth(), pause.getMinimumHeight());
                tvCurtainPause.setCompoundDrawables(null, pause, null, null);


                close = getResources().getDrawable(R.mipmap.curtain_close_off_ic);
                close.setBounds(0, 0, close.getMinimumWidth(), close.getMinimumHeight());
                tvCurtainClose.setCompoundDrawables(null, close, null, null);
                ivCurtain.setImageResource(R.mipmap.curtain_50_img);

                break;
            case 2:


                open = getResources().getDrawable(R.mipmap.curtain_open_off_ic);
                open.setBounds(0, 0, open.getMinimumWidth(), open.getMinimumHeight());
                tvCurtainOpen.setCompoundDrawables(null, open, null, null);


                pause = getResources().getDrawable(R.mipmap.curtain_pause_off_ic);
                pause.setBounds(0, 0, pause.getMinimumWidth(), pause.getMinimumHeight());
                tvCurtainPause.setCompoundDrawables(null, pause, null, null);


                close = getResources().getDrawable(R.mipmap.curtain_close_on_ic);
                close.setBounds(0, 0, close.getMinimumWidth(), close.getMinimumHeight());
                tvCurtainClose.setCompoundDrawables(null, close, null, null);
                ivCurtain.setImageResource(R.mipmap.curtain_100_img);
                break;
        }
    }

    private void initTimer(int timer) {

        // Index 0 to 3 marks one of the four durations and writes 0.5h, 1h, 2h or 3h, matching the
        // values 30, 60, 120 and 180 sent in selectTab.
        switch (timer) {
            case 0:
                ivTimer1.setImageResource(R.drawable.circle_white);
                ivTimer2.setImageBitmap(null);
                ivTimer3.setImageBitmap(null);
                ivTimer4.setImageBitmap(null);
                tvTime.setText("0.5" +
                        "h");
                break;
            case 1:
                ivTimer1.setImageBitmap(null);
                ivTimer2.setImageResource(R.drawable.circle_white);
                ivTimer3.setImageBitmap(null);
                ivTimer4.setImageBitmap(null);
                tvTime.setText("1" +
                        "h");
                break;
            case 2:
                ivTimer1.setImageBitmap(null);
                ivTimer2.setImageBitmap(null);
                ivTimer3.setImageResource(R.drawable.circle_white);
                ivTimer4.setImageBitmap(null);
                tvTime.setText("2" +
                        "h");
                break;
            case 3:
                ivTimer1.setImageBitmap(null);
                ivTimer2.setImageBitmap(null);
                ivTimer3.setImageBitmap(null);
                ivTimer4.setImageResource(R.drawable.circle_white);
                tvTime.setText("3" +
                        "h");
                break;
        }

    }


    /**
     * After a device change, redraws the toggles and then reloads everything from the room;
     * initData also posts ChangeSceneEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(ChangeDeviceEvent event) {
        initUi();
        initData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveScene(SaveSceneEvent event) {
        // Forwards the scene slot index to the presenter to be saved.
        presenter.saveScene(event.getIndex());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onControlScene(ControlSceneEvent event) {
        // Forwards the scene slot index to the presenter to be applied.
        presenter.controlScene(event.getIndex());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearCode(ClearCodeEvent event) {
        // Pairing-code requests from other screens are handled by the presenter; this fragment
        // adds no state of its own.
        presenter.clearCode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPairCode(PairCodeEvent event) {
        presenter.pairCode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSearch(SendSearchDevEvent event) {
        // Every handler here runs on the main thread, so the presenter calls happen on the UI
        // thread whichever thread posted the event.
        presenter.searchDev();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectDev(SelectDevEvent event) {
        // Passes the device chosen on the add screen to the presenter.
        presenter.addDev(event.getDev());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectRoom(SelectRoomEvent event) {
        // Passes the device, the target room and the chosen group index together, so the presenter
        // can assign the device in one call.
        presenter.selectRoom(event.getDev(), event.getRoom(), event.getSelectGroupIndex());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLock(LockEvent event) {
        presenter.lock();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnlock(UnlockEvent event) {
        presenter.unlock();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllowPair(AllowPairEvent event) {
        presenter.allowPair();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelete(DeleteEvent event) {
        // Passes both the group id and the room id from the event to the presenter.
        presenter.delete(event.getGroupId(), event.getRoomId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartSearch(StartSearchDevEvent event) {
        // Starts the radio again; StopSearchDevEvent and onDestroy close it.
        presenter.startBle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopSearch(StopSearchDevEvent event) {
        // Uses the same closeBle call as onDestroy, so the radio stays closed until the next
        // StartSearchDevEvent.
        presenter.closeBle();
    }

}
