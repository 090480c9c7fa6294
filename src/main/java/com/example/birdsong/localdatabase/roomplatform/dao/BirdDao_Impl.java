/*
 * Implements BirdDao on Room for the bird_info table. The constructor builds three reusable
 * statement adapters, each pairing SQL text with a routine that binds an RBirdInfo's fields to
 * numbered placeholders. Insert, delete and update each run one adapter inside its own
 * transaction, and getAllBird reads every row back through a cursor into new RBirdInfo objects.
 * Several properties map to columns with different names (confidence to accuracy, full_desc to
 * description, images to image, wiki_link to wiki, type to file_type), so the SQL strings, bind
 * positions and cursor lookups must change together.
 */
package com.example.birdsong.localdatabase.roomplatform.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.birdsong.localdatabase.roomplatform.entity.RBirdInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BirdDao_Impl implements BirdDao {
  // The Room database that every adapter and query runs against; the transactions opened on it
  // wrap each adapter call.
  private final RoomDatabase __db;

  // Built once and reused for each insert; its statement writes all eight columns.
  private final EntityInsertionAdapter<RBirdInfo> __insertionAdapterOfRBirdInfo;

  private final EntityDeletionOrUpdateAdapter<RBirdInfo> __deletionAdapterOfRBirdInfo;

  // Shares the deletion adapter's type because both run a statement keyed on uid and report the
  // rows affected.
  private final EntityDeletionOrUpdateAdapter<RBirdInfo> __updateAdapterOfRBirdInfo;

  public BirdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRBirdInfo = new EntityInsertionAdapter<RBirdInfo>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: a row whose uid already exists is replaced, as BaseDao.insert promises.
        return "INSERT OR REPLACE INTO `bird_info` (`uid`,`accuracy`,`family`,`description`,`image`,`name`,`wiki`,`file_type`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RBirdInfo value) {
        // Each nullable property is checked so that a missing value becomes SQL NULL rather than
        // failing when it is unboxed or bound.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getConfidence() == null) {
          stmt.bindNull(2);
        } else {
          // Placeholder positions follow the column list in the INSERT text, so position 2 is the
          // accuracy column, which holds the confidence value.
          stmt.bindDouble(2, value.getConfidence());
        }
        if (value.getFamily() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFamily());
        }
        if (value.getFull_desc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFull_desc());
        }
        if (value.getImages() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImages());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getWiki_link() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWiki_link());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          // The Integer type widens to long for bindLong, and getAllBird reads file_type back with
          // getInt, so values must stay within int range.
          stmt.bindLong(8, value.getType());
        }
      }
    };
    this.__deletionAdapterOfRBirdInfo = new EntityDeletionOrUpdateAdapter<RBirdInfo>(__db) {
      @Override
      public String createQuery() {
        // Only uid is bound, so two entities with the same uid delete the same row whatever their
        // other fields hold.
        return "DELETE FROM `bird_info` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RBirdInfo value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
      }
    };
    this.__updateAdapterOfRBirdInfo = new EntityDeletionOrUpdateAdapter<RBirdInfo>(__db) {
      @Override
      public String createQuery() {
        // The uid is bound in both SET and WHERE from the same getter, so an update can never move
        // a row to a new key, and if no row has that uid nothing changes.
        return "UPDATE OR ABORT `bird_info` SET `uid` = ?,`accuracy` = ?,`family` = ?,`description` = ?,`image` = ?,`name` = ?,`wiki` = ?,`file_type` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RBirdInfo value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getConfidence() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getConfidence());
        }
        if (value.getFamily() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFamily());
        }
        if (value.getFull_desc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFull_desc());
        }
        if (value.getImages() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImages());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getWiki_link() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWiki_link());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getType());
        }
        // Position 9 is the WHERE uid; with a null uid the comparison uid = NULL matches no row,
        // so the update affects nothing.
        if (value.getUid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUid());
        }
      }
    };
  }

  @Override
  public void insert(final RBirdInfo entity) {
    // Room checks that this blocking call is not made inside a suspending transaction and throws
    // if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRBirdInfo.insert(entity);
      // Marking success before endTransaction commits the write; if the adapter throws, this line
      // is skipped and endTransaction rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RBirdInfo entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here, so deleting an absent
      // uid passes silently.
      __deletionAdapterOfRBirdInfo.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RBirdInfo entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure under UPDATE OR ABORT throws here, leaving the transaction unmarked
      // so that it rolls back.
      __updateAdapterOfRBirdInfo.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RBirdInfo> getAllBird() {
    // There is no WHERE or ORDER BY, so the list holds every row in whatever order SQLite returns
    // them.
    final String _sql = "SELECT * FROM bird_info";
    // The query has zero bind arguments; the statement comes from Room's pool and must be
    // released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks Room not to copy the cursor, and null supplies no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop, so a missing column throws here
      // instead of rows being misread.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "family");
      final int _cursorIndexOfFullDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWikiLink = CursorUtil.getColumnIndexOrThrow(_cursor, "wiki");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      // Sized to the row count so the list does not grow during the loop; an empty table yields an
      // empty list, never null.
      final List<RBirdInfo> _result = new ArrayList<RBirdInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final Double _tmpConfidence;
        // These null checks mirror the bind side, so a NULL column becomes a null field rather
        // than the 0 or 0.0 the primitive getters would return.
        if (_cursor.isNull(_cursorIndexOfConfidence)) {
          _tmpConfidence = null;
        } else {
          _tmpConfidence = _cursor.getDouble(_cursorIndexOfConfidence);
        }
        final String _tmpFamily;
        if (_cursor.isNull(_cursorIndexOfFamily)) {
          _tmpFamily = null;
        } else {
          _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
        }
        final String _tmpFull_desc;
        if (_cursor.isNull(_cursorIndexOfFullDesc)) {
          _tmpFull_desc = null;
        } else {
          _tmpFull_desc = _cursor.getString(_cursorIndexOfFullDesc);
        }
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpWiki_link;
        if (_cursor.isNull(_cursorIndexOfWikiLink)) {
          _tmpWiki_link = null;
        } else {
          _tmpWiki_link = _cursor.getString(_cursorIndexOfWikiLink);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final RBirdInfo _item_1;
        // The arguments follow the RBirdInfo constructor order: uid, confidence, family,
        // full_desc, images, name, wiki_link, type.
        _item_1 = new RBirdInfo(_tmpUid,_tmpConfidence,_tmpFamily,_tmpFull_desc,_tmpImages,_tmpName,_tmpWiki_link,_tmpType);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because every column binds with built-in types, so Room needs no type
  // converters for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
