package app.activity.callback

/**
 * Adds no members to g.s_2.
 */
class BaseActivity : g.s_2() {

}
