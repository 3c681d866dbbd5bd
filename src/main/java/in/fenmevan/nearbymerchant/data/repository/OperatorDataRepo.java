/*
 * Declares cashier (operator) calls as RxJava 1 Observables. getOpUid emits a String of the same
 * type that addOperator, changeOperatorPermission and updateOperator take as opUid. Every call
 * except getOpUid and getOpList emits a Boolean.
 */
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

    /**
     * mobile and password are plain Strings; updateOperator differs by also taking an int status.
     */
    Observable<Boolean> addOperator(String opUid, String opName, String mobile, String password);

    /**
     * permission 为 ConstValue.OperatorPermission 中的权限名，status 1 开启，0 关闭
     */
    Observable<Boolean> changeOperatorPermission(String opUid, String permission, int status);

    /**
     * status 为收银员状态（1 开启，0 关闭），小于 0 时不按状态筛选
     */
    Observable<OpListEntity> getOpList(int pageSize, int pageNo, int status);

    /**
     * 修改收银员的姓名、手机号、状态；password 为空时不改密码
     */
    Observable<Boolean> updateOperator(String opUid, String opName, String mobile, String password, int status);
}
