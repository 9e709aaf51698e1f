/*
 * Builds and holds the one DAO for NewData entities in a database session. The constructor copies
 * the shared config for NewDataDao and gives the copy an identity scope of the requested type. It
 * then creates the DAO over that copy and registers it under the entity class. clear() empties
 * that scope, and the getter hands out the DAO.
 */
package com.privenix.greendao.gen;

import com.privenix.greendao.model.NewData;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig newDataDaoConfig;

    private final NewDataDao newDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map. If the map has no NewDataDao entry, get returns null and clone() throws a
        // NullPointerException.
        newDataDaoConfig = daoConfigMap.get(NewDataDao.class).clone();
        newDataDaoConfig.initIdentityScope(type);

        newDataDao = new NewDataDao(newDataDaoConfig, this);

        registerDao(NewData.class, newDataDao);
    }
    
    public void clear() {
        newDataDaoConfig.clearIdentityScope();
    }

    public NewDataDao getNewDataDao() {
        return newDataDao;
    }

}
