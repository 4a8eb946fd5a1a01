/*
 * Posted by AddDevActivity as it opens, right after StartSearchDevEvent.
 */
package cn.fentevel.ble_boardcast_light.modules.add;

public class SendSearchDevEvent {
}
