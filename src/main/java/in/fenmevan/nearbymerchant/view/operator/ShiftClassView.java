/*
 * Contract for a statistics screen that receives formatted strings and a print count, and also
 * reads back the start and end times it currently shows.
 */
package in.fenmevan.nearbymerchant.view.operator;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface ShiftClassView extends BaseLogicView {

    void setStatData(String totalMoney, String balance, long printCount);

    void setAccount(String account);

    void setStartAndEndTime(String startTime, String endTime);

    String getStatStartUiTime();

    String getStatEndUiTime();

    void setPayTypeName(String payTypeName);

    void setPrintReceiptBtnVisible(boolean visible);
}
