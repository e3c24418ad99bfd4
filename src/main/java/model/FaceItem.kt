package model

/**
 * One photo of the pickers: its MediaStore id, album name, path and date added, whether it is
 * picked, and whether it is one of the app's sample pictures. The camera tile has an empty path.
 */
class FaceItem(
    @JvmField var id: Long,
    @JvmField var path: String,
    dateAdd: Long = 0L,
    date: Long = dateAdd
) {
    @JvmField var date: Long = date
    @JvmField var name: String? = null
    @JvmField var selected: Boolean = false
    /** A sample picture: its results come ready-made with the app instead of from the server. */
    @JvmField var original: Boolean = false

    val isSelected: Boolean get() = selected
    val isSample: Boolean get() = original

    @JvmOverloads
    constructor(id: Long, name: String?, path: String, selected: Boolean = false) : this(id, path) {
        this.name = name
        this.selected = selected
    }

    override fun toString(): String = "FaceItem($id, $path, $date)"
}
