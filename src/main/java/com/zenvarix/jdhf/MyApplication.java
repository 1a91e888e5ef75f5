package com.zenvarix.jdhf;

import android.app.Application;
import android.content.Context;

import com.zenvarix.jdhf.sqlDao.DaoMaster;
import com.zenvarix.jdhf.sqlDao.DaoSession;

public class MyApplication extends Application {

    private static MyApplication instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //打开数据库
        daoMaster = new DaoMaster(new DaoMaster.OpenHelper(this, "jdhf.db").getWritableDb());
        daoSession = daoMaster.newSession();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public DaoSession getNewSession() {
        return daoMaster.newSession();
    }
}
