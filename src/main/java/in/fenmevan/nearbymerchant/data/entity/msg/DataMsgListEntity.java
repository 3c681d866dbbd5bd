/*
 * Read-only wrapper around a list of data messages, which is null when absent.
 */
package in.fenmevan.nearbymerchant.data.entity.msg;

import java.util.List;

public class DataMsgListEntity {

    private List<DataMsgEntity> datas;

    public List<DataMsgEntity> getDatas() {
        return datas;
    }
}
