/*
 * Selects which photo list the main screen shows: face photos or all photos.
 */
package app.activity.callback

enum class PhotoSource {
    FACE_PHOTO,
    ALL_PHOTO
}
