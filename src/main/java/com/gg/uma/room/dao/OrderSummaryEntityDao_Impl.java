/*
 * Stores and reads order status details in the SQLite table order_status_details_entity through
 * Room. insertAll binds each entity field into an INSERT OR REPLACE statement inside a
 * transaction. truncate empties the table with one reusable DELETE statement. getOrderSummaryData
 * returns a coroutine Flow that re-runs a SELECT whenever the table changes and maps the first row
 * back into an entity, or emits null when there is none. The write path and the read path share
 * the two converter instances, so an event or message list written as text is parsed back by the
 * same code.
 */
package com.gg.uma.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gg.uma.room.orderSummary.EventTypeConverter;
import com.gg.uma.room.orderSummary.ListOfStringConverter;
import com.gg.uma.room.orderSummary.OrderStatusDetailsEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderSummaryEntityDao_Impl implements OrderSummaryEntityDao {
  // Database handle used by all three operations; every transaction here begins and ends on it.
  private final RoomDatabase __db;

  // Holds the INSERT SQL and the field-to-parameter binding built in the constructor; insertAll
  // delegates to it.
  private final EntityInsertionAdapter<OrderStatusDetailsEntity> __insertionAdapterOfOrderStatusDetailsEntity;

  // Turns the event into column text in bind and back into an event on read.
  private final EventTypeConverter __eventTypeConverter = new EventTypeConverter();

  // Turns the message list into JSON text in bind and back into a list on read.
  private final ListOfStringConverter __listOfStringConverter = new ListOfStringConverter();

  // Compiles the DELETE once; truncate borrows it with acquire and must hand it back with release.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public OrderSummaryEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderStatusDetailsEntity = new EntityInsertionAdapter<OrderStatusDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict, OR REPLACE overwrites the existing row instead of failing. The
        // column order here fixes the parameter indexes 1 to 15 that bind uses, so any added
        // column must be added in both places.
        return "INSERT OR REPLACE INTO `order_status_details_entity` (`store_number`,`url_type`,`order_number`,`fulfillment_order_number`,`is_dug_arrival_enabled`,`phone`,`delivery_type`,`service_type`,`banner`,`active_order`,`order_edit`,`error`,`event`,`message`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderStatusDetailsEntity value) {
        // Each nullable text field is bound as SQL NULL when absent, so the column stays NULL
        // rather than holding text.
        if (value.getStoreNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStoreNumber());
        }
        if (value.getUrlType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrlType());
        }
        if (value.getOrderNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderNumber());
        }
        if (value.getFulfillmentOrderNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFulfillmentOrderNumber());
        }
        final int _tmp;
        // A primitive boolean can't be null, so it is always stored as 1 or 0; true becomes 1.
        _tmp = value.isDUGArrivalEnabled() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getDeliveryType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeliveryType());
        }
        if (value.getServiceType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getServiceType());
        }
        if (value.getBanner() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBanner());
        }
        // A nullable Boolean has three states: null stays NULL, true becomes 1 and false becomes
        // 0. This lets the read side tell an unknown value from false.
        final Integer _tmp_1;
        if (value.getActiveOrder() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getActiveOrder() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getOrderEdit() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getOrderEdit() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        final int _tmp_3;
        // The error flag is primitive, so column 12 always holds 0 or 1.
        _tmp_3 = value.getError() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final String _tmp_4;
        // The converter may return null, and that case is bound as NULL.
        _tmp_4 = __eventTypeConverter.fromEvent(value.getEvent());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        final String _tmp_5;
        // The message list is stored as one JSON string; a null result from the converter is bound
        // as NULL.
        _tmp_5 = __listOfStringConverter.listToJson(value.getMessage());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        if (value.getUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUrl());
        }
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM order_status_details_entity";
        return _query;
      }
    };
  }

  @Override
  public long insertAll(final OrderStatusDetailsEntity orderList) {
    // Room throws here if this blocking call runs while a coroutine-based transaction is open on
    // this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id that SQLite assigned to the written row.
      final long _result = __insertionAdapterOfOrderStatusDetailsEntity.insertAndReturnId(orderList);
      // The insert is marked successful only after it returns. If it throws, endTransaction in
      // finally rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts. It is released after
    // endTransaction in finally, so it goes back for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored; an empty table simply deletes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfTruncate.release(_stmt);
    }
  }

  @Override
  public Flow<OrderStatusDetailsEntity> getOrderSummaryData() {
    final String _sql = "SELECT * FROM order_status_details_entity";
    // The count of 0 means the SQL has no bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query does not run inside a transaction. The table list tells Room which
    // table to watch, so every write to order_status_details_entity re-runs call() and emits a new
    // value.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"order_status_details_entity"}, new Callable<OrderStatusDetailsEntity>() {
      @Override
      public OrderStatusDetailsEntity call() throws Exception {
        // The cursor is used directly, without being copied, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter. A
          // missing column throws instead of reading the wrong index.
          final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "store_number");
          final int _cursorIndexOfUrlType = CursorUtil.getColumnIndexOrThrow(_cursor, "url_type");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
          final int _cursorIndexOfFulfillmentOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_order_number");
          final int _cursorIndexOfIsDUGArrivalEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dug_arrival_enabled");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_type");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type");
          final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
          final int _cursorIndexOfActiveOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "active_order");
          final int _cursorIndexOfOrderEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "order_edit");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final OrderStatusDetailsEntity _result;
          // Only the first row the cursor returns is mapped; with several rows the rest are
          // ignored, and with an empty table the flow emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpStoreNumber;
            if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
              _tmpStoreNumber = null;
            } else {
              _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
            }
            final String _tmpUrlType;
            if (_cursor.isNull(_cursorIndexOfUrlType)) {
              _tmpUrlType = null;
            } else {
              _tmpUrlType = _cursor.getString(_cursorIndexOfUrlType);
            }
            final String _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            }
            final String _tmpFulfillmentOrderNumber;
            if (_cursor.isNull(_cursorIndexOfFulfillmentOrderNumber)) {
              _tmpFulfillmentOrderNumber = null;
            } else {
              _tmpFulfillmentOrderNumber = _cursor.getString(_cursorIndexOfFulfillmentOrderNumber);
            }
            final boolean _tmpIsDUGArrivalEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDUGArrivalEnabled);
            // Any nonzero stored value reads as true; for example 1 gives true and 0 gives false.
            _tmpIsDUGArrivalEnabled = _tmp != 0;
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpDeliveryType;
            if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
              _tmpDeliveryType = null;
            } else {
              _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
            }
            final String _tmpServiceType;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmpServiceType = null;
            } else {
              _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
            }
            final String _tmpBanner;
            if (_cursor.isNull(_cursorIndexOfBanner)) {
              _tmpBanner = null;
            } else {
              _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
            }
            final Boolean _tmpActiveOrder;
            final Integer _tmp_1;
            // This reverses the three-state binding: NULL gives null, 0 gives false and any other
            // number gives true.
            if (_cursor.isNull(_cursorIndexOfActiveOrder)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfActiveOrder);
            }
            if (_tmp_1 == null) {
              _tmpActiveOrder = null;
            } else {
              _tmpActiveOrder = _tmp_1 != 0;
            }
            final Boolean _tmpOrderEdit;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOrderEdit)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfOrderEdit);
            }
            if (_tmp_2 == null) {
              _tmpOrderEdit = null;
            } else {
              _tmpOrderEdit = _tmp_2 != 0;
            }
            final boolean _tmpError;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfError);
            // Read without a NULL check, mirroring the primitive binding that always writes 0 or
            // 1.
            _tmpError = _tmp_3 != 0;
            final String _tmpEvent;
            if (_cursor.isNull(_cursorIndexOfEvent)) {
              _tmpEvent = null;
            } else {
              _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
            }
            final com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails.Event _tmpEvent_1;
            // toEvent is called even when the column is NULL, so the converter decides what a
            // missing event becomes.
            _tmpEvent_1 = __eventTypeConverter.toEvent(_tmpEvent);
            final List<String> _tmpMessage;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMessage);
            }
            // A NULL message column is passed to the converter as null, and the converter decides
            // the resulting list.
            _tmpMessage = __listOfStringConverter.jsonToList(_tmp_4);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            // The arguments follow the entity constructor's parameter order, which matches the
            // INSERT column order above.
            _result = new OrderStatusDetailsEntity(_tmpStoreNumber,_tmpUrlType,_tmpOrderNumber,_tmpFulfillmentOrderNumber,_tmpIsDUGArrivalEnabled,_tmpPhone,_tmpDeliveryType,_tmpServiceType,_tmpBanner,_tmpActiveOrder,_tmpOrderEdit,_tmpError,_tmpEvent_1,_tmpMessage,_tmpUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every emission, including when mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // This DAO needs no converters beyond the two it creates itself, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
