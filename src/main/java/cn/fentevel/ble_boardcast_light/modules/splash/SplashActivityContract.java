/*
 * Declares an empty view contract and a presenter with the calls switchover and goMain.
 */
package cn.fentevel.ble_boardcast_light.modules.splash;

public interface SplashActivityContract {

    interface View {
    }

    interface Presenter {
        void switchover();

        void goMain();
    }
}
