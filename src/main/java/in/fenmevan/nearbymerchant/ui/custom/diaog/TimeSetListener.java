package in.fenmevan.nearbymerchant.ui.custom.diaog;

/**
 * TimeChooseDialog 的回调: 确认时给出起止时分
 */
public interface TimeSetListener {

    void onSetTime(int startHour, int startMinute, int endHour, int endMinute);

    void onCancel();
}
