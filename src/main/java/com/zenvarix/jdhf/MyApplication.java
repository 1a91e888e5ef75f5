package com.zenvarix.jdhf;

import android.app.Application;
import android.content.Context;

import com.zenvarix.jdhf.sqlDao.DaoMaster;
import com.zenvarix.jdhf.sqlDao.DaoSession;

public class MyApplication extends Application {

    private static MyApplication instances;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        //打开数据库
        daoMaster = new DaoMaster(new DaoMaster.OpenHelper(this, "jdhf.db").getWritableDb());
        daoSession = daoMaster.newSession();
    }

    public static MyApplication getInstances() {
        return instances;
    }

    public static Context getContext() {
        return instances.getApplicationContext();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public DaoSession getNewSession() {
        return daoMaster.newSession();
    }
}
