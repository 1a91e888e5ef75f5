package com.zenvarix.jdhf.sqlDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenvarix.jdhf.db.UserCollection;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_COLLECTION".
 */
public class UserCollectionDao extends AbstractDao<UserCollection, Long> {

    public static final String TABLENAME = "USER_COLLECTION";

    /**
     * Properties of entity UserCollection.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Key = new Property(0, Long.class, "key", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
        public final static Property Id = new Property(3, int.class, "id", false, "ID");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
        public final static Property Author = new Property(5, String.class, "author", false, "AUTHOR");
    }

    public UserCollectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_COLLECTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: key
                "\"TITLE\" TEXT," + // 1: title
                "\"IMAGE\" TEXT," + // 2: image
                "\"ID\" INTEGER NOT NULL ," + // 3: id
                "\"TIME\" TEXT," + // 4: time
                "\"AUTHOR\" TEXT);"); // 5: author
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_COLLECTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserCollection entity) {
        stmt.clearBindings();
        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
        UserDao.bindString(stmt, 2, entity.getTitle());
        UserDao.bindString(stmt, 3, entity.getImage());
        stmt.bindLong(4, entity.getId());
        UserDao.bindString(stmt, 5, entity.getTime());
        UserDao.bindString(stmt, 6, entity.getAuthor());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserCollection entity) {
        bindValues(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public UserCollection readEntity(Cursor cursor, int offset) {
        return new UserCollection(
                readKey(cursor, offset), // key
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // image
                cursor.getInt(offset + 3), // id
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // time
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // author
        );
    }

    @Override
    public void readEntity(Cursor cursor, UserCollection entity, int offset) {
        UserCollection read = readEntity(cursor, offset);
        entity.setKey(read.getKey());
        entity.setTitle(read.getTitle());
        entity.setImage(read.getImage());
        entity.setId(read.getId());
        entity.setTime(read.getTime());
        entity.setAuthor(read.getAuthor());
    }

    @Override
    protected final Long updateKeyAfterInsert(UserCollection entity, long rowId) {
        entity.setKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserCollection entity) {
        return entity != null ? entity.getKey() : null;
    }

    @Override
    public boolean hasKey(UserCollection entity) {
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
