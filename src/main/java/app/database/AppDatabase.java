/*
 * Gives one shared Room database, file app.db, that holds BloodPressureRecord rows and is reached
 * through its DAO.
 */
package app.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.qg.keyswnfi.bean.BloodPressureRecord;

/**
 * The app's Room database.
 */
@Database(entities = {BloodPressureRecord.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // volatile so that a thread which sees it non-null also sees the fully built database.
    public static volatile AppDatabase instance;

    public abstract BloodPressureDao bloodPressureDao();

    public static AppDatabase getInstance(Context context) {
        // The outer check skips locking once the database exists; the inner one stops two threads
        // that both passed it from building it twice.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context keeps the database from holding an activity alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app.db").build();
                }
            }
        }
        return instance;
    }
}
