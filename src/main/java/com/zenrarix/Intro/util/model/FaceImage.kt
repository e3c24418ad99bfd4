/*
 * A Room entity for one stored image, keyed by imageId with an indexed path; only date and status
 * are stored besides those, and toPhotoModel copies id, path and date into a FaceItem.
 */
package com.zenrarix.Intro.util.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import model.FaceItem

@Entity
class FaceImage(
    @PrimaryKey
    var imageId: Long,
    @ColumnInfo(name = "path", index = true)
    var path: String
) {
    @ColumnInfo(name = "date")
    var date: Long = 0L

    @ColumnInfo(name = "status")
    @JvmField
    var status: Int = 0

    /**
     * Room ignores this field and extraDate, so both start at 0 on every load.
     */
    @Ignore
    var modifiedDate: Long = 0L

    @Ignore
    var extraDate: Long = 0L

    fun toPhotoModel(): FaceItem {
        return FaceItem(
            id = imageId, path = path, dateAdd = date
        )
    }

    override fun toString(): String {
        return "FaceImage $imageId, $path, $status"
    }
}
