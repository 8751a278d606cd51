// Stand-in for the MobTech SMSSDK (not served by any registry): receives the outcome of an SMS request (here always a failure).
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
