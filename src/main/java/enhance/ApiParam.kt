/*
 * Carries one enhance request's context, version, URL, timeout, area limit and key.
 */
package enhance

import android.content.Context

class ApiParam(
    var context: Context,
    var versionEnhance: EnhanceVersion,
    var urlEnhance: String,
    var timeout: Int,
    var maxArea: Int,
    var apiKey: String?
)
