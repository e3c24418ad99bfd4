/*
 * One untyped data field serves unrelated jobs: a keyframe list for the AnimatableValue methods, a
 * column-name array for loadAlbumImages, a HashMap keyed by AccessTokenAppIdPair for the session
 * methods, or a FirebaseAnalytics for logSaveClick. The constructor used, or the firebaseAnalytics
 * setter, decides which methods work; the rest fail at their casts. getInstance3 lazily builds a
 * shared instance with the no-argument constructor, so its data starts null. flushEvents routes
 * each persisted event list through getOrCreateSession, which also fills the map that getSession,
 * eventCount and getKeys read.
 */
package app.quota

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.graphics.PointF
import android.os.Bundle
import android.provider.MediaStore
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation
import com.airbnb.lottie.model.animatable.AnimatableValue
import com.airbnb.lottie.value.Keyframe
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.d
import com.facebook.appevents.r_2
import com.facebook.appevents.s_2
import com.google.firebase.analytics.FirebaseAnalytics
import logging.AppLogger
import guard.ErrorReporter
import model.FaceItem
import graph.auth.ExecutorHolder
import java.io.File
import java.util.Calendar
import java.util.Locale

class MediaAlbumManager : AnimatableValue<PointF, PointF> {
	// shared storage; what it holds depends on the constructor used
	var data: Any? = null

	constructor(list: List<Keyframe<PointF>>) {
		data = list
	}

	constructor()

	/**
	 * Mode 1 stores the projection whose order loadAlbumImages relies on (index 0 id, 1 name, 2
	 * path); mode 4 stores an empty session map; any other value stores a twelve-element int
	 * array.
	 */
	constructor(mode: Int) {
		when (mode) {
			1 -> {
				data =
					arrayOf("bucket_id", "bucket_display_name", MediaStore.Images.Media.DATA)

			}
			4 -> {
				this.data = HashMap<AccessTokenAppIdPair, s_2>()

			}
			else -> {
				data = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

			}
		}
	}

	override fun createAnimation(): BaseKeyframeAnimation<PointF, PointF> {
		// Only the first keyframe decides between point and path animation, so an empty list fails
		// at index 0.
		return if ((data as List<Keyframe<PointF>>)[0].isStatic()) {
			PointKeyframeAnimation(data as List<Keyframe<PointF>>)
		} else PathKeyframeAnimation(data as List<Keyframe<PointF>>)
	}

	override fun getKeyframes(): List<Keyframe<PointF>>? {
		return data as List<Keyframe<PointF>>?
	}

	override fun isStatic(): Boolean {
		// True only for exactly one keyframe that is itself static; two static keyframes give
		// false.
		return (data as List<Keyframe<PointF>>).size == 1 && (data as List<Keyframe<PointF>>)[0].isStatic()
	}
	@Synchronized
	fun flushEvents(persisted: r_2) {
		var set: Set<Map.Entry<AccessTokenAppIdPair, List<d>>>? = null
		// Entries are read only while ErrorReporter.isCrashing reports false; a throw while
		// reading goes to handleThrowable and leaves set null, so the method then returns without
		// touching any session.
		if (!ErrorReporter.isCrashing(persisted)) {
			try {
				set = persisted.c.entries
			} catch (th: Throwable) {
				ErrorReporter.handleThrowable(th, persisted)
			}
		}
		// For each key, every event is handed to the session getOrCreateSession returns; when it
		// returns null, that key's events are dropped.
		for ((key, value) in set ?: return) {
			var session: s_2? = getOrCreateSession(key)
			if (session != null) {
				for (event in value) {
					session.a(event)
				}
			}
		}
	}

	/** The analytics logSaveClick logs to; it is kept in data. */
	var firebaseAnalytics: FirebaseAnalytics?
		get() = data as FirebaseAnalytics?
		set(value) {
			data = value
		}

	 fun logSaveClick() {
		// Returns quietly when no analytics is stored; data holding any other type fails at this
		// cast.
		if ((data as FirebaseAnalytics?) == null) return
		val bundle = Bundle()
		bundle.putString("value", null)
		(data as FirebaseAnalytics).logEvent("on_click_save", bundle)
	}

	@Synchronized
	 fun getSession(accessTokenAppIdPair: AccessTokenAppIdPair): s_2? {
		// Only looks up the key, returning null when absent; unlike getOrCreateSession it never
		// creates or stores an entry.
		return (data as HashMap<AccessTokenAppIdPair, s_2>)[accessTokenAppIdPair]
	}


	@get:Synchronized
	val eventCount: Int
		get() {
			// Sums c.size over every stored value, locking each value in turn; a value flagged as
			// crashing, or whose read throws, adds 0, so two values of sizes 3 and 5 give 8.
			var size = 0
			val mapValues: MutableCollection<s_2> = (data as HashMap<AccessTokenAppIdPair, s_2>).values
			val it: Iterator<s_2> = mapValues.iterator()

			while (it.hasNext()) {
				val state: s_2 = it.next()

				size += synchronized(state) {
					if (!ErrorReporter.isCrashing(state)) {
						try {
							state.c.size
						} catch (th: Throwable) {
							ErrorReporter.handleThrowable(th, state)
							0
						}
					} else 0
				}
			}
			return size
		}

	companion object {
		@JvmField
		var instance: MediaAlbumManager? = null

		@JvmStatic
		fun getInstance3(): MediaAlbumManager {
			// Created on first call only; later calls return the same object.
			if (instance == null) {
				instance = MediaAlbumManager()

			}
			return instance!!
		}
	}

	fun loadAlbumImages(
		albumName: String,
		allDir: Boolean,
		context: Activity,
		withoutCamera: Boolean
	): ArrayList<FaceItem>? {
		// Needs data to be the mode-1 column array; allDir queries every image unsorted, otherwise
		// only rows whose bucket_display_name equals albumName, ordered by date_added.
		val myAlbum: ArrayList<FaceItem> = ArrayList<FaceItem>()

		val cursor: Cursor? = if (allDir) {
			context.contentResolver.query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				data as Array<String>,
				null,
				null,
				null
			)
		} else {
			context.contentResolver.query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				data as Array<String>,
				"bucket_display_name =?",
				arrayOf(albumName),
				"date_added"
			)
		}

		// A null cursor returns an empty list with no camera entry.
		if (cursor == null) {
			return ArrayList()
		}
		cursor.use {
			var image: FaceItem

			val temp = ArrayList<FaceItem>(cursor.count)
			// Walks from the last row back, so in the filtered, date_added-ordered query the
			// newest images come first.
			if (cursor.moveToLast()) {
				do {
					try {
						// Thread.interrupted also clears the flag; rows gathered before the
						// interrupt are still returned.
						if (Thread.interrupted())
							break
						val id: Long =
							cursor.getLong(cursor.getColumnIndex((data as Array<String>)[0]))
						val name: String? =
							cursor.getString(cursor.getColumnIndex((data as Array<String>)[1]))
						val path: String? =
							cursor.getString(cursor.getColumnIndex((data as Array<String>)[2]))

						// Keeps existing non-empty files whose lowercased path ends in .jpg, .jpeg
						// or .png, so "/x/A.PNG" passes; continue jumps to moveToPrevious.
						if (path != null && File(path).exists() && File(path).length() != 0L) {
							val Extension = path.lowercase(Locale.getDefault())
							if (Extension.endsWith(".jpg") || Extension.endsWith(".jpeg") || Extension.endsWith(
									".png"
								)
							)
								image = FaceItem(id, name, path, false)
							else continue
						} else continue
						temp.add(image)
					} catch (x: Exception) {
						// rows that cannot be read are skipped
					}

				} while (cursor.moveToPrevious())
			}
			myAlbum.clear()
			// Placeholder with id 0, name "camera" and empty path sits first unless withoutCamera
			// is true.
			if (!withoutCamera) myAlbum.add(FaceItem(0, "camera", "", false))
			myAlbum.addAll(temp)
			AppLogger.log("Choose file - path : " + myAlbum.size)
		}
		return myAlbum
	}


	@Synchronized
	fun getOrCreateSession(key: AccessTokenAppIdPair): s_2? {
		// When the key is missing, a new value is built only if the identifiers lookup returns
		// non-null; otherwise null is returned and nothing is stored.
		var session = (data as HashMap<AccessTokenAppIdPair, s_2>)[key]
		if (session == null) {

			val context: Context = ExecutorHolder.getApplicationContext()
			val identifiers = com.facebook.internal.a_2.f.b(context)
			if (identifiers != null) {
				session =
					s_2(identifiers, com.facebook.appevents.j_2.a.a(context))
			}
		}
		if (session == null) {
			return null
		}
		(data as HashMap<AccessTokenAppIdPair, s_2>)[key] = session
		return session
	}
	 /**
	  * Day number in the default Calendar, starting at 1: January 1 gives 1, December 31 gives 365
	  * or 366.
	  */
	 fun getDayOfYear(): Int {
		return Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
	}


	@Synchronized
	fun getKeys(): Set<AccessTokenAppIdPair>? {
		// Returns the HashMap's live key view, not a copy, so keys added later by
		// getOrCreateSession appear in it.
		return (data as HashMap<AccessTokenAppIdPair, s_2>).keys
	}

}
