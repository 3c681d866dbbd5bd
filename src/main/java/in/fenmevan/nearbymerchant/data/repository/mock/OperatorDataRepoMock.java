/*
 * Keeps added operators in memory as string arrays and serves the operator repository calls from
 * them through answer. Each array holds, in order, the uid, name, mobile, status and refund value.
 * The list, update and permission calls read or change those slots by position. New uids come from
 * the list size, zero-padded to four digits.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import com.google.gson.JsonArray;

import in.fenmevan.nearbymerchant.data.entity.operatror.OpListEntity;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Operator repository test double (see BaseRepoMock for the modes). Operators added through it
 * are kept in memory and numbered from 0001, so the list, the next id and the permission switch
 * all agree with each other.
 */
public class OperatorDataRepoMock extends BaseRepoMock implements OperatorDataRepo {

    /**
     * Slot order is set by addOperator; getOpList parses slots 3 and 4 as integers.
     */
    private final List<String[]> operators = new ArrayList<>();

    /**
     * With three operators stored, the next uid is "0004".
     */
    private String nextOpUid() {
        return String.format("%04d", operators.size() + 1);
    }

    @Override
    public Observable<String> getOpUid() {
        return answer(this::nextOpUid);
    }

    @Override
    public Observable<Boolean> addOperator(String opUid, String opName, String mobile, String password) {
        return answer(() -> {
            // Rejects an empty name or a password shorter than 6 characters; the password is
            // checked but never stored. A null uid takes the next generated one, and new operators
            // start with status 1 and refund 0.
            if (opName == null || opName.length() == 0 || password == null || password.length() < 6) {
                return false;
            }
            // opuid, opname, mobile, status, refund
            operators.add(new String[]{opUid == null ? nextOpUid() : opUid, opName, mobile, "1", "0"});
            return true;
        });
    }

    @Override
    public Observable<Boolean> changeOperatorPermission(String opUid, String permission, int status) {
        return answer(() -> {
            for (String[] operator : operators) {
                // Only slot 4, the refund value, changes; permission is not read, so status always
                // lands in that slot.
                if (operator[0].equals(opUid)) {
                    operator[4] = String.valueOf(status);
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public Observable<OpListEntity> getOpList(int pageSize, int pageNo, int status) {
        return answer(() -> {
            JsonArray opusers = new JsonArray();
            // pageNo counts from 1 here: page 1 of size 10 covers operators 0 to 9. The status
            // filter runs after slicing, so a page can hold fewer than pageSize entries; a
            // negative status matches all operators.
            int from = Math.max(0, (pageNo - 1) * pageSize);
            for (int i = from; i < operators.size() && i < from + pageSize; i++) {
                String[] operator = operators.get(i);
                if (status < 0 || Integer.parseInt(operator[3]) == status) {
                    opusers.add(json("opuid", operator[0], "opname", operator[1], "mobile", operator[2],
                            "status", Integer.parseInt(operator[3]), "refund", Integer.parseInt(operator[4])));
                }
            }
            return entity(OpListEntity.class, "opusers", opusers);
        });
    }

    @Override
    public Observable<Boolean> updateOperator(String opUid, String opName, String mobile, String password, int status) {
        // Changes name, mobile and status; the password is not stored and the refund slot keeps
        // its value.
        return answer(() -> {
            for (String[] operator : operators) {
                if (operator[0].equals(opUid)) {
                    operator[1] = opName;
                    operator[2] = mobile;
                    operator[3] = String.valueOf(status);
                    return true;
                }
            }
            return false;
        });
    }
}
