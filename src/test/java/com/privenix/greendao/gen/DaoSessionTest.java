/*
 * Checks greenDAO identity scopes for NewData. Two DaoSessions share one database and one config
 * map, yet each keeps its own cache of loaded entities. Inserting and then loading in one session
 * returns the same instance, while the other session builds its own. Clearing one session affects
 * only that session's cache, and both sessions see every row in the shared table.
 */
package com.privenix.greendao.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.privenix.greendao.model.NewData;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoSessionTest {

    @Test
    public void newDataDaoInsertsLoadsAndClearsOnlyItsOwnScope() {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "dao.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                NewDataDao.createTable(new StandardDatabase(db), false);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        Database db = new StandardDatabase(helper.getWritableDatabase());
        // onCreate may already have made the table; ifNotExists set to true keeps this call from
        // failing then.
        NewDataDao.createTable(db, true);
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(NewDataDao.class, new DaoConfig(db, NewDataDao.class));
        DaoSession one = new DaoSession(db, IdentityScopeType.Session, configs);
        DaoSession two = new DaoSession(db, IdentityScopeType.Session, configs);
        NewData row = new NewData();
        long id = one.getNewDataDao().insert(row);
        // insert returns the new row id and writes it into the entity.
        assertEquals(Long.valueOf(id), row.getId());
        assertSame(row, one.getNewDataDao().load(id));
        NewData other = two.getNewDataDao().load(id);
        assertNotSame(row, other);
        one.clear();
        NewData fresh = one.getNewDataDao().load(id);
        assertNotSame(row, fresh);
        assertEquals(row.getId(), fresh.getId());
        // The object cached by two survives one.clear().
        assertSame(other, two.getNewDataDao().load(id));
        one.insert(new NewData(id + 5));
        assertSame(one.getNewDataDao(), one.getDao(NewData.class));
        // Rows at id and id+5, the second added through the session's generic insert, are both
        // counted from the other session.
        assertEquals(2, two.getNewDataDao().count());
    }
}
