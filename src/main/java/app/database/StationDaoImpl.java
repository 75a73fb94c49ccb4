/*
 * Prepares two statements for the Station table: an insert-or-replace whose six placeholders are
 * filled from a Station's fields, and a delete that matches rows by stationuuid.
 */
package app.database;

import b.q.h;
import b.s.a.f.f_2;

import app.station.Station;

public final class StationDaoImpl implements StationDao {
  public final h roomDatabase;

  public final b.q.c_2<Station> insertionAdapter;

  public final b.q.b_2<Station> deleteStatement;

  public StationDaoImpl(h roomDatabase) {
    this.roomDatabase = roomDatabase;
    this.insertionAdapter = new b.q.c_2<Station>(roomDatabase) {
      @Override
      public String c() {
        // On a constraint conflict, OR REPLACE removes the existing row and writes the new one
        // instead of failing.
        return "INSERT OR REPLACE INTO `Station` (`stationuuid`,`country`,`name`,`url`,`tags`,`favicon`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void e(f_2 stmt, Station value) {
        if (value.uuid == null) {
          stmt.b.bindNull(1);
        } else {
          stmt.b.bindString(1, value.uuid);
        }
        if (value.country == null) {
          stmt.b.bindNull(2);
        } else {
          stmt.b.bindString(2, value.country);
        }
        if (value.name == null) {
          stmt.b.bindNull(3);
        } else {
          stmt.b.bindString(3, value.name);
        }
        if (value.url == null) {
          stmt.b.bindNull(4);
        } else {
          stmt.b.bindString(4, value.url);
        }
        if (value.tags == null) {
          stmt.b.bindNull(5);
        } else {
          stmt.b.bindString(5, value.tags);
        }
        if (value.favicon == null) {
          stmt.b.bindNull(6);
        } else {
          stmt.b.bindString(6, value.favicon);
        }
      }
    };
    this.deleteStatement = new b.q.b_2<Station>(roomDatabase) {
      @Override
      public String c() {
        return "DELETE FROM `Station` WHERE `stationuuid` = ?";
      }
    };
  }

}
