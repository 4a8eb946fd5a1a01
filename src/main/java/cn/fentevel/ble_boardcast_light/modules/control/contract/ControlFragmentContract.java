/*
 * The view only lends its Context. The presenter has four kinds of calls: the Bluetooth lifecycle
 * (initBLE, startBle, closeBle, stopToSend), commands to the selected group, group removal, and
 * adding a found lamp to a room's group. A new lamp takes searchDev, then addDev, then selectRoom.
 */
package cn.fentevel.ble_boardcast_light.modules.control.contract;

import android.content.Context;

import cn.fentevel.ble_boardcast_light.common.model.Dev;
import cn.fentevel.ble_boardcast_light.common.model.Room;

public interface ControlFragmentContract {

    interface View {
        Context getContext();
    }

    interface Presenter {
        void initBLE();

        void startBle();

        void closeBle();

        void stopToSend();

        void controlBright(int bright);

        void controlTemp(int temp);

        void controlOpen();

        void controlClose();

        void controlRgbOpen();

        void controlRgbClose();

        void controlRgb(int r, int g, int b);

        void controlRgbBright(int bright);

        void controlRgbGradient();

        void controlRgbStop();

        void controlFanSwitch(boolean open);

        void controlFanLevel(byte level);

        void controlCurtainState(byte state);

        void controlCurtain(int curtain);

        void controlTimer(int state, int minutes);

        void saveScene(int index);

        void controlScene(int index);

        void pairCode();

        void clearCode();

        void lock();

        void unlock();

        void allowPair();

        /**
         * Needs both ids to match, so a group id given with the wrong room does nothing.
         */
        void delete(int groupId, int roomId);

        void searchDev();

        void addDev(Dev dev);

        /**
         * groupIndex indexes room.getGroupList, so it must be below that list's size.
         */
        void selectRoom(Dev dev, Room room, int groupIndex);
    }
}
