package com.zenrarix.Intro.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zenrarix.Intro.util.model.FaceImage;

/** The app's Room database (one per process): the face table of the face scan. */
@Database(entities = {FaceImage.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    public abstract FaceImageDao faceImageDao();

    public FaceImageDao faceDao() {
        return faceImageDao();
    }

    /** The screens read the small face table on the main thread, so that is allowed. */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public static AppDatabase getDatabase(Context context) {
        return getInstance(context);
    }
}
