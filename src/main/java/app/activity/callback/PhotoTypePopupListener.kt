package app.activity.callback

import com.zenrarix.aigenerate.activity.MainActivityOp3

/** The AI home's photo-type pop-up pick; it switches the list as PhotoSourceListener does. */
class PhotoTypePopupListener(activity: MainActivityOp3) : (PhotoSource) -> Unit by PhotoSourceListener(activity)
