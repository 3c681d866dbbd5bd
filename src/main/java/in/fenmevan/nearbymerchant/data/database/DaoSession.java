/*
 * Builds one DAO per table from the configs DaoMaster registered, giving each session private
 * copies of those configs and their identity scopes. Callers get DAOs through the getters, and
 * clear empties the cached entities of all three scopes at once.
 */
package in.fenmevan.nearbymerchant.data.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig orderPushDbEntityConfig;
    private final DaoConfig pushDbEntityConfig;
    private final DaoConfig simpleAccountInfoConfig;

    private final OrderPushDbEntityDao orderPushDbEntityDao;
    private final PushDbEntityDao pushDbEntityDao;
    private final SimpleAccountInfoDao simpleAccountInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that the identity scope set up next belongs to this session
        // alone; initializing the shared map entry would let sessions share cached entities.
        orderPushDbEntityConfig = daoConfigMap.get(OrderPushDbEntityDao.class).clone();
        orderPushDbEntityConfig.initIdentityScope(type);

        pushDbEntityConfig = daoConfigMap.get(PushDbEntityDao.class).clone();
        pushDbEntityConfig.initIdentityScope(type);

        simpleAccountInfoConfig = daoConfigMap.get(SimpleAccountInfoDao.class).clone();
        simpleAccountInfoConfig.initIdentityScope(type);

        // The DAOs are made only after their configs have scopes, and each receives this session
        // so it can reach it.
        orderPushDbEntityDao = new OrderPushDbEntityDao(orderPushDbEntityConfig, this);
        pushDbEntityDao = new PushDbEntityDao(pushDbEntityConfig, this);
        simpleAccountInfoDao = new SimpleAccountInfoDao(simpleAccountInfoConfig, this);

        // Registration maps each entity class to its DAO, which lets generic session calls pick
        // the right DAO from an entity's class.
        registerDao(OrderPushDbEntity.class, orderPushDbEntityDao);
        registerDao(PushDbEntity.class, pushDbEntityDao);
        registerDao(SimpleAccountInfo.class, simpleAccountInfoDao);
    }
    
    /**
     * Only forgets cached objects: no rows are deleted, and later loads read fresh from the
     * database.
     */
    public void clear() {
        orderPushDbEntityConfig.clearIdentityScope();
        pushDbEntityConfig.clearIdentityScope();
        simpleAccountInfoConfig.clearIdentityScope();
    }

    public OrderPushDbEntityDao getOrderPushDbEntityDao() {
        return orderPushDbEntityDao;
    }

    public PushDbEntityDao getPushDbEntityDao() {
        return pushDbEntityDao;
    }

    public SimpleAccountInfoDao getSimpleAccountInfoDao() {
        return simpleAccountInfoDao;
    }

}
