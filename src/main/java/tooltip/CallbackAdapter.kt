/*
 * Bridges g_2 events to a TooltipCallback: a and c call a() on the given b_2, and only c then
 * invokes onComplete.
 */
package tooltip

import e3.b_2
import e3.g_2

class CallbackAdapter(
    val callback: TooltipUtils.TooltipCallback
) : g_2 {
    override fun a(bubbleShowCase: b_2) {
        bubbleShowCase.a()

    }

    override fun b(bubbleShowCase: b_2) {

    }

    override fun c(bubbleShowCase: b_2) {

        bubbleShowCase.a()

        callback.onComplete()
    }

    override fun d(bubbleShowCase: b_2) {

    }
}
