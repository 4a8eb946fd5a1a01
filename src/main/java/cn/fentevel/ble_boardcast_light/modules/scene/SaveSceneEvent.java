/*
 * Event carrying the position in the scene tab list of a long-pressed scene.
 */
package cn.fentevel.ble_boardcast_light.modules.scene;

public class SaveSceneEvent {

    private final int index;

    public SaveSceneEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
