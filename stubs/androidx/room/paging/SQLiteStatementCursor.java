/*
 * Presents a SQLiteStatement as a forward cursor of a fixed rowCount, reading each column straight
 * from the statement and stepping or resetting the statement on each move.
 */
package androidx.room.paging;

import android.database.AbstractCursor;

import androidx.sqlite.SQLiteStatement;

/**
 * Stand-in for room-paging's own class of this name. The committed ChatDao_Impl was generated for
 * a room-paging whose LimitOffsetPagingSource handed convertRows(Cursor) a full database cursor;
 * the only room-paging served here (2.8.4) hands it this cursor over the page's statement, and its
 * own version has no getBlob, so the sender list could not read the senders' pictures. This one
 * reads every column type, and is otherwise the same: a forward cursor of rowCount rows.
 */
public final class SQLiteStatementCursor extends AbstractCursor {
  private final SQLiteStatement statement;
  private final int rowCount;

  public SQLiteStatementCursor(SQLiteStatement statement, int rowCount) {
    this.statement = statement;
    this.rowCount = rowCount;
  }

  @Override
  public int getCount() {
    return rowCount;
  }

  @Override
  public String[] getColumnNames() {
    return statement.getColumnNames().toArray(new String[0]);
  }

  @Override
  public String getString(int column) {
    return statement.getText(column);
  }

  @Override
  public short getShort(int column) {
    return (short) statement.getLong(column);
  }

  @Override
  public int getInt(int column) {
    return statement.getInt(column);
  }

  @Override
  public long getLong(int column) {
    return statement.getLong(column);
  }

  @Override
  public float getFloat(int column) {
    return statement.getFloat(column);
  }

  @Override
  public double getDouble(int column) {
    return statement.getDouble(column);
  }

  @Override
  public byte[] getBlob(int column) {
    return statement.getBlob(column);
  }

  @Override
  public boolean isNull(int column) {
    return statement.isNull(column);
  }

  /** The statement only steps forward: a move back starts it again from its first row. */
  @Override
  public boolean onMove(int oldPosition, int newPosition) {
    int position = oldPosition;
    if (newPosition < oldPosition) {
      statement.reset();
      position = -1;
    }
    for (; position < newPosition; position++) {
      if (!statement.step()) {
        return false;
      }
    }
    return true;
  }
}
