/*
 * A KDeclarationContainer that also exposes its backing Java Class.
 */
package app.support

import kotlin.reflect.KDeclarationContainer

internal interface JavaClassHolder  : KDeclarationContainer {
    val javaClass: Class<*>
}
