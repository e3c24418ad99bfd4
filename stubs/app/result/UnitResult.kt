// Stand-in for Kotlin's Unit under the name the app imports (app.result.UnitResult): it is Kotlin's own Unit.
package app.result

typealias UnitResult = Unit
