package com.zenvarix.jdhf.sqlDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenvarix.jdhf.db.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER".
 */
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Key = new Property(0, Long.class, "key", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property NameId = new Property(2, String.class, "nameId", false, "NAME_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property ImageView = new Property(4, String.class, "imageView", false, "IMAGE_VIEW");
        public final static Property TimeName = new Property(5, String.class, "timeName", false, "TIME_NAME");
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: key
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"NAME_ID\" TEXT," + // 2: nameId
                "\"TITLE\" TEXT," + // 3: title
                "\"IMAGE_VIEW\" TEXT," + // 4: imageView
                "\"TIME_NAME\" TEXT);"); // 5: timeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        stmt.clearBindings();
        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
        stmt.bindLong(2, entity.getId());
        bindString(stmt, 3, entity.getNameId());
        bindString(stmt, 4, entity.getTitle());
        bindString(stmt, 5, entity.getImageView());
        bindString(stmt, 6, entity.getTimeName());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        bindValues(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
    }

    static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        return new User(
                readKey(cursor, offset), // key
                cursor.getInt(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nameId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imageView
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // timeName
        );
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        User read = readEntity(cursor, offset);
        entity.setKey(read.getKey());
        entity.setId(read.getId());
        entity.setNameId(read.getNameId());
        entity.setTitle(read.getTitle());
        entity.setImageView(read.getImageView());
        entity.setTimeName(read.getTimeName());
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        entity.setKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        return entity != null ? entity.getKey() : null;
    }

    @Override
    public boolean hasKey(User entity) {
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
