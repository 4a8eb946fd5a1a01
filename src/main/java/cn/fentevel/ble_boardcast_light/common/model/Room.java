/*
 * A stored room record. It finds its groups by reading every saved group and keeping those whose
 * roomId is this id. It also picks a free control id across all rooms. Each of these reads storage
 * again, so a group saved in between is seen at once. The state fields are plain values with no
 * checks. They are saved only when the room goes back through RoomManager.saveInfo.
 */
package cn.fentevel.ble_boardcast_light.common.model;

import cn.fentevel.ble_boardcast_light.common.manage.GroupManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A room and the last values sent to it from each control tab. Its groups are stored apart, in
 * GroupManager, under the room's id.
 */
public class Room {

    /**
     * The link to this room's groups, through Group.roomId; changing it without moving the groups
     * leaves them behind.
     */
    private int id;
    private String name;
    private boolean cantEdit;
    private boolean select;
    private boolean showGroup;

    private boolean open;
    private int brightness;
    private int temp;
    private boolean rgbOpen;
    private int rgbBright;
    private boolean fanOpen;
    private int fanLevel;
    private int curtain;
    private int curtainState;
    private int timer;
    private int timerState;

    /**
     * The saved groups of this room in the order they were saved, so "_group_all" comes first.
     */
    public List<Group> getGroupList() {
        List<Group> groupList = new ArrayList<>();
        // A room with no saved groups gives an empty list, not null.
        for (Group group : GroupManager.getInstance().getInfoList()) {
            if (group.getRoomId() == id) {
                groupList.add(group);
            }
        }
        return groupList;
    }

    /**
     * The groups that can be chosen one by one: those of getGroupList, none for "_room_all".
     */
    public List<Group> getNotAllGroupList() {
        // The exact, case-sensitive name "_room_all" marks the room that offers no single groups;
        // name must not be null here.
        if (name.equals("_room_all")) {
            return new ArrayList<>();
        }
        return getGroupList();
    }

    /**
     * The lowest control id, from 1, that no saved group uses yet.
     */
    public int getCanControlGroupID() {
        // Collects control ids from the groups of every room, not just this one. A command carries
        // only the control id, so two groups sharing one would both obey it.
        Set<Integer> usedIds = new HashSet<>();
        for (Group group : GroupManager.getInstance().getInfoList()) {
            usedIds.add(group.getControlId());
        }
        // Starts at 1 and climbs to the first gap: used ids {1, 2, 4} give 3, and no saved groups
        // give 1. The id is sent as one byte, so 256 would reach lamps as 0.
        int controlId = 1;
        while (usedIds.contains(controlId)) {
            controlId++;
        }
        return controlId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCantEdit(boolean cantEdit) {
        this.cantEdit = cantEdit;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShowGroup() {
        return showGroup;
    }

    public void setShowGroup(boolean showGroup) {
        this.showGroup = showGroup;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public boolean isRgbOpen() {
        return rgbOpen;
    }

    public void setRgbOpen(boolean rgbOpen) {
        this.rgbOpen = rgbOpen;
    }

    public int getRgbBright() {
        return rgbBright;
    }

    public void setRgbBright(int rgbBright) {
        this.rgbBright = rgbBright;
    }

    public boolean isFanOpen() {
        return fanOpen;
    }

    public void setFanOpen(boolean fanOpen) {
        this.fanOpen = fanOpen;
    }

    public int getFanLevel() {
        return fanLevel;
    }

    public void setFanLevel(int fanLevel) {
        this.fanLevel = fanLevel;
    }

    public int getCurtain() {
        return curtain;
    }

    public void setCurtain(int curtain) {
        this.curtain = curtain;
    }

    public int getCurtainState() {
        return curtainState;
    }

    public void setCurtainState(int curtainState) {
        this.curtainState = curtainState;
    }

    public int getTimer() {
        return timer;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    public int getTimerState() {
        return timerState;
    }

    public void setTimerState(int timerState) {
        this.timerState = timerState;
    }
}
