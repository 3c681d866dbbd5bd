package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.entity.operatror.OpListEntity;

import rx.Observable;

/**
 * 收银员（操作员）管理
 */
public interface OperatorDataRepo {

    /**
     * 新收银员将使用的编号
     */
    Observable<String> getOpUid();

    Observable<Boolean> addOperator(String opUid, String opName, String mobile, String password);

    /**
     * permission 为 ConstValue.OperatorPermission 中的权限名，status 1 开启，0 关闭
     */
    Observable<Boolean> changeOperatorPermission(String opUid, String permission, int status);

    Observable<OpListEntity> getOpList(int pageSize, int pageNo, int status);
}
