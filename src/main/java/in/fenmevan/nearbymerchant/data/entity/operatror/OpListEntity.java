/*
 * Read-only list of operators, which is null when absent.
 */
package in.fenmevan.nearbymerchant.data.entity.operatror;

import java.util.List;

/**
 * 收银员列表
 */
public class OpListEntity {

    private List<Operator> opusers;

    public List<Operator> getOpusers() {
        return opusers;
    }
}
