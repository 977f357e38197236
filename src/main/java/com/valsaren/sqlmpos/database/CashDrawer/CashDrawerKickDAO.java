/*
 * Records each drawer kick attempt against a CashDrawer_table row, and reads or purges those
 * attempts.
 */
package com.valsaren.sqlmpos.database.CashDrawer;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CashDrawerKickDAO {

    @Insert
    long insert(CashDrawerKickEntity kick);

    @Query("SELECT * FROM CashDrawerKick_table WHERE CASHDRAWER_ROWID = :cashDrawerRowId ORDER BY rowid ASC")
    List<CashDrawerKickEntity> getByCashDrawerRowId(long cashDrawerRowId);

    /**
     * Finds the drawer rows through a subquery, so call it before deleting those drawer rows, or
     * the subquery finds nothing and the kicks stay.
     */
    @Query("DELETE FROM CashDrawerKick_table WHERE CASHDRAWER_ROWID IN (SELECT rowid FROM CashDrawer_table WHERE DATETIME >= :dateFrom || ' 00:00:00' AND DATETIME <= :dateTo || ' 23:59:59')")
    void deleteByClosedCounterDateRange(String dateFrom, String dateTo);
}
