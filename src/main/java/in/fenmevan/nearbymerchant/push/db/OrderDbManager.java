/*
 * Keeps a table of pushed orders reached through the DAO session from MerchantEnvironment.
 * Incoming orders are checked against it for duplicates, inserted, and updated, and the table is
 * re-queried by print and receipt state. Rows older than two hours are purged only as a side
 * effect of the duplicate check, so that check limits how far back the duplicate window reaches.
 */
package in.fenmevan.nearbymerchant.push.db;

import android.content.Context;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.database.OrderPushDbEntity;
import in.fenmevan.nearbymerchant.data.database.OrderPushDbEntityDao;

import java.util.List;

import timber.log.Timber;

public class OrderDbManager {

    /**
     * Volatile so the double-checked initialization in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile OrderDbManager instance;
    private OrderDbManager(){

    }

    /**
     * The unlocked null test skips the lock once the instance exists. The second test inside the
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static OrderDbManager getInstance(){
        if (instance == null){
            synchronized (OrderDbManager.class){
                if (instance == null){
                    instance = new OrderDbManager();
                }
            }
        }

        return instance;
    }

    public List<OrderPushDbEntity> queryNotPrintedOrder(Context context){
        return MerchantEnvironment.getDaoSession(context).getOrderPushDbEntityDao().queryBuilder()
                .where(OrderPushDbEntityDao.Properties.Printed.eq(false))
                .list();
    }

    /**
     * The purge runs before the lookup, so an id stored more than two hours ago counts as not
     * existing and the same order would be accepted again. Returns true when at least one row has
     * the entity's id.
     */
    public boolean checkOrderExisted(Context context, OrderPushDbEntity entity){
        deleteExpiredOrders(context);
        String id = entity.getId();
        List<OrderPushDbEntity> orderList = MerchantEnvironment.getDaoSession(context).getOrderPushDbEntityDao()
                .queryBuilder()
                .where(OrderPushDbEntityDao.Properties.Id.eq(id))
                .list();
        if (orderList != null && orderList.size() > 0){
            return true;
        } else {
            return false;
        }
    }

    public boolean saveNewOrder2Db(Context context, OrderPushDbEntity entity){
        // The insert returns the new row id, and only a positive id counts as success; an
        // exception from the insert propagates to the caller.
        long result = MerchantEnvironment.getDaoSession(context).getOrderPushDbEntityDao().insert(entity);
        boolean areSuccess = false;
        if (result > 0){
            areSuccess = true;
        }
        Timber.d("save order to db, the result is %b", areSuccess);
        return areSuccess;
    }

    public boolean updateOrder(Context context, OrderPushDbEntity entity){
        boolean areSuccess = false;
        try {
            // Any exception from the update is caught, logged and reported as false instead of
            // being thrown.
            MerchantEnvironment.getDaoSession(context).getOrderPushDbEntityDao().update(entity);
            areSuccess = true;
        } catch (Exception e){
            e.printStackTrace();
            areSuccess = false;
        }

        Timber.d("update order print state, the result is %b", areSuccess);
        return areSuccess;
    }

    // Removes orders older than two hours
    private void deleteExpiredOrders(Context context){
        // The cutoff is 2*60*60*1000 = 7,200,000 ms. For example, at now = 10,000,000 every row
        // with Time_stamp below 2,800,000 is deleted. The delete runs without detaching entities
        // already loaded into the session.
        MerchantEnvironment.getDaoSession(context).getOrderPushDbEntityDao().queryBuilder()
                .where(OrderPushDbEntityDao.Properties.Time_stamp.lt(System.currentTimeMillis() - 2*60*60*1000))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Both conditions must hold: the order has printed but has no receipt yet.
     */
    public List<OrderPushDbEntity> queryNotReceiptOrder(Context context){
        return MerchantEnvironment.getDaoSession(context).getOrderPushDbEntityDao().queryBuilder()
                .where(OrderPushDbEntityDao.Properties.Is_receipt.eq(false), OrderPushDbEntityDao.Properties.Printed.eq(true))
                .list();
    }
}
