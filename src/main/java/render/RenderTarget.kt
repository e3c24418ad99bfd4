package render

import app.egl.EglSurfaceWrapper
import app.gl.EglEnvironment

/** What to draw the frames onto. */
open class RenderTarget {
    /** In what environment the OpenGL calls will be made */
    var environment: EglEnvironment
    /**
     * Width of the rendered images. Set it to -1 to use the width of the EGL surface.
     */
    var width = -1
    /**
     * Height of the rendered images. Set it to -1 to use the height of the EGL surface.
     */
    var height = -1

    /**
     * Surface to draw on and to read back from; its size is used wherever width or height is
     * negative.
     */
    var surface: EglSurfaceWrapper

    /**
     * Both values can be reassigned later, since the properties are mutable.
     */
    constructor(environment: EglEnvironment, surface: EglSurfaceWrapper) {
        this.environment = environment
        this.surface = surface
    }
}
