package render

import android.graphics.Bitmap
import android.opengl.EGL14
import android.opengl.GLES20
import app.egl.EglConstants
import app.egl.EglContextWrapper
import app.egl.EglSurfaceWrapper
import app.gl.EglEnvironment
import app.gl.GlErrorChecker
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A {@link RenderTarget} which can return the pixels in the surface to a bitmap.
 */
abstract class PixelExporter : RenderTarget {
    /**
     * Instantiates a new Pixel exporter.
     *
     * @param environment The EGL environment this render target wraps
     * @param surface     The EGL surface this render target wraps
     */
    constructor(environment: EglEnvironment, surface: EglSurfaceWrapper) : super(environment, surface)

    /**
     * Writes out the pixels of the surface as a bitmap to the given stream in the given format
     *
     * @param stream      Stream to write to
     * @param format      Format of the output
     */
    fun writeBitmap(stream: OutputStream, format: Bitmap.CompressFormat) {
        // glReadPixels reads from whatever context and surface are current on this thread, so this
        // target's own pair must be current, or the call throws before reading.
        val expectedContext = EglContextWrapper(EGL14.eglGetCurrentContext())
        if (environment.eglContext != expectedContext ||
            surface != EglSurfaceWrapper(EGL14.eglGetCurrentSurface(EglConstants.EGL_DRAW))
        ) {
            throw RuntimeException("Expected EGL context/surface is not current")
        }
        // A negative size means the surface's own size; for example, width -1 on a 1080-wide
        // surface reads 1080 columns.
        val width = if (this.width < 0) environment.querySurface(surface, EglConstants.EGL_WIDTH) else this.width
        val height = if (this.height < 0) environment.querySurface(surface, EglConstants.EGL_HEIGHT) else this.height
        // Four bytes per RGBA pixel; for example, 1080 x 1920 needs 8,294,400 bytes.
        val buffer = ByteBuffer.allocateDirect(width * height * 4)
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
        GlErrorChecker.checkGlError("glReadPixels")
        // Rewinds so copyPixelsFromBuffer starts at byte 0.
        buffer.rewind()
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.copyPixelsFromBuffer(buffer)
        // Quality 90 applies to lossy formats such as JPEG; PNG ignores it.
        output.compress(format, 90, stream)
        // Frees the bitmap's pixel memory as soon as it has been written to the stream.
        output.recycle()
    }
}
