/*
 * Event carrying the position in the scene tab list of the tapped scene.
 */
package cn.fentevel.ble_boardcast_light.modules.scene;

public class ControlSceneEvent {

    private final int index;

    public ControlSceneEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
