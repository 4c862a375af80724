/*
 * Checks the blood-pressure DAO's update and delete against a Robolectric Room database. Rows are
 * seeded with raw SQL, every database access runs on a worker thread through off, and rows()
 * renders the table as id:systolic/diastolic/pulse text for exact comparison.
 */
package app.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.qg.keyswnfi.bean.BloodPressureRecord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class BloodPressureDaoTest {
    final AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        db.close();
        // Clearing the static field after close leaves no closed database in it for the next
        // test's getInstance.
        AppDatabase.instance = null;
    }

    /** Room refuses the main thread, as in the app. */
    static <T> T off(Callable<T> work) throws Exception {
        // get blocks until the work finishes and rethrows any failure wrapped in
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    BloodPressureRecord record(long id, int systolic, int diastolic, int pulse) {
        BloodPressureRecord record = new BloodPressureRecord();
        record.id = id;
        record.systolic = systolic;
        record.diastolic = diastolic;
        record.pulse = pulse;
        // The time is derived from the id, so id 2 gives 2000 and each record differs without an
        // extra argument.
        record.time = 1000L * id;
        return record;
    }

    String rows() throws Exception {
        return off(() -> {
            StringBuilder rows = new StringBuilder();
            try (Cursor c = db.query("SELECT id, systolic, diastolic, pulse FROM blood_pressure_record ORDER BY id", null)) {
                while (c.moveToNext()) {
                    rows.append(c.getLong(0)).append(':').append(c.getInt(1)).append('/').append(c.getInt(2)).append('/').append(c.getInt(3)).append(' ');
                }
            }
            // trim drops the trailing space; an empty table gives an empty string.
            return rows.toString().trim();
        });
    }

    @Test
    public void updateChangesOneRecordAndDeleteRemovesOne() throws Exception {
        off(() -> {
            for (BloodPressureRecord r : new BloodPressureRecord[]{record(1, 120, 80, 70), record(2, 135, 88, 76)}) {
                // Seeding with raw SQL keeps the test independent of the DAO's insert.
                db.getOpenHelper().getWritableDatabase().execSQL(
                        "INSERT INTO blood_pressure_record (id, systolic, diastolic, pulse, time) VALUES (?, ?, ?, ?, ?)",
                        new Object[]{r.id, r.systolic, r.diastolic, r.pulse, r.time});
            }
            db.bloodPressureDao().update(record(2, 140, 90, 80));
            return null;
        });
        assertEquals("1:120/80/70 2:140/90/80", rows());

        // delete finds the row by primary key, so zeroed readings still remove id 1 and the count
        // is 1; the absent id 7 gives 0.
        assertEquals(1, (int) off(() -> db.bloodPressureDao().delete(record(1, 0, 0, 0))));
        assertEquals("2:140/90/80", rows());
        assertEquals(0, (int) off(() -> db.bloodPressureDao().delete(record(7, 0, 0, 0))));
    }
}
