/*
 * Posted by AddDevActivity as it closes, to end the device search.
 */
package cn.fentevel.ble_boardcast_light.modules;

public class StopSearchDevEvent {
}
