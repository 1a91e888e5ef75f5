package com.zenvarix.jdhf.sqlDao;

import com.zenvarix.jdhf.db.User;
import com.zenvarix.jdhf.db.UserCollection;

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

    private final DaoConfig userDaoConfig;
    private final DaoConfig userCollectionDaoConfig;

    private final UserDao userDao;
    private final UserCollectionDao userCollectionDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        super(db);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        userCollectionDaoConfig = daoConfigMap.get(UserCollectionDao.class).clone();
        userCollectionDaoConfig.initIdentityScope(type);

        userDao = new UserDao(userDaoConfig, this);
        userCollectionDao = new UserCollectionDao(userCollectionDaoConfig, this);

        registerDao(User.class, userDao);
        registerDao(UserCollection.class, userCollectionDao);
    }
    
    public void clear() {
        userDaoConfig.clearIdentityScope();
        userCollectionDaoConfig.clearIdentityScope();
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public UserCollectionDao getUserCollectionDao() {
        return userCollectionDao;
    }

}
