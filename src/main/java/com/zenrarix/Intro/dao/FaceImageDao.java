package com.zenrarix.Intro.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zenrarix.Intro.util.model.FaceImage;

import java.util.List;

/** The face table: every scanned picture with its detection status (1 = has a face, 2 = none). */
@Dao
public interface FaceImageDao {
    /** The pictures found to have a face, newest first. */
    @Query("SELECT * FROM FaceImage WHERE status = 1 ORDER BY date DESC")
    List<FaceImage> getAll();

    @Query("SELECT * FROM FaceImage WHERE path = :path LIMIT 1")
    FaceImage findByPath(String path);

    /** A picture scanned again replaces its row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FaceImage faceImage);

    @Update
    void update(FaceImage faceImage);

    @Delete
    void delete(FaceImage faceImage);
}
