/*
 * Base type joining the AbstractScope implementation with the Scope interface.
 */
package app.handler2

import core.AbstractScope
import core.Scope

abstract class AbstractDispatcher : AbstractScope(), Scope
