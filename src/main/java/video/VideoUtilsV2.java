/*
 * Turns a Lottie composition into an MP4 in three steps: saveAnimationVideo picks the output file,
 * encode runs one loop that renders frames and drains the encoder, and fill with toYuv converts
 * each frame's pixels into the buffer layout the codec hands out. The LottieDrawable, bitmap,
 * canvas and pixel array are created once and reused for every frame. The muxer can only be
 * started after the encoder reports its output format, so the first samples are written only from
 * then on.
 */
package video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Environment;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Writes the animation a LottieAnimationView shows as an H.264 MP4 file: every frame is drawn
 * (from a drawable of its own over the view's composition, so the view is left alone), turned into
 * YUV and fed to MediaCodec, and MediaMuxer puts the encoded frames into the file.
 */
public final class VideoUtilsV2 {
    private static final String MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final int MAX_SIDE = 1280;

    /** Renders the whole animation into fileName in the app's Movies folder; returns its path. */
    public static String saveAnimationVideo(Context context, LottieAnimationView view, String fileName) {
        // The app's own Movies folder on external storage; when that storage is unavailable,
        // getExternalFilesDir gives null and the internal files folder is used.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) dir = context.getFilesDir();
        dir.mkdirs();
        File out = new File(dir, fileName);
        try {
            encode(view.getComposition(), out);
        } catch (Exception e) {
            // Failures are only logged, so the caller gets the path either way and the file may be
            // missing or incomplete.
            Log.e("VideoUtilsV2", "saveAnimationVideo failed", e);
        }
        return out.getAbsolutePath();
    }

    private static void encode(LottieComposition composition, File out) throws Exception {
        Rect bounds = composition.getBounds();
        // Scale shrinks only: 1920x1080 gives 1280/1920, so 1280x720, while 800x600 keeps scale 1.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bounds.width(), bounds.height()));
        // Encoders want sides in multiples of 16.
        int w = Math.max(16, Math.round(bounds.width() * scale) / 16 * 16);
        // Rounding down to a multiple of 16, e.g. 500 becomes 496; the floor of 16 keeps tiny
        // compositions encodable.
        int h = Math.max(16, Math.round(bounds.height() * scale) / 16 * 16);
        // At least 1 fps and 1 frame, since fps divides the timestamps below.
        int fps = Math.max(1, Math.round(composition.getFrameRate()));
        int frames = Math.max(1, Math.round(composition.getDurationFrames()));

        LottieDrawable drawable = new LottieDrawable();
        drawable.setComposition(composition);
        drawable.setBounds(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] argb = new int[w * h];

        MediaFormat format = MediaFormat.createVideoFormat(MIME, w, h);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        // Bits per second from size and rate: 1280x720 at 30 fps gives 6,912,000.
        format.setInteger(MediaFormat.KEY_BIT_RATE, w * h * fps / 4);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, fps);
        // A key frame every second.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        MediaCodec codec = MediaCodec.createEncoderByType(MIME);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        MediaMuxer muxer = new MediaMuxer(out.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Stays -1 until the encoder reports its format and the track is added.
        int track = -1;
        int frame = 0;
        boolean inputDone = false;
        try {
            while (true) {
                if (!inputDone) {
                    // Waits up to 10 ms (the timeout is in microseconds) for an input buffer; if
                    // none is free, the loop goes on to drain output.
                    int in = codec.dequeueInputBuffer(10_000);
                    if (in >= 0) {
                        // Timestamps in microseconds: frame 45 at 30 fps is 1,500,000.
                        long pts = frame * 1_000_000L / fps;
                        // After the last frame, an empty buffer carries the end-of-stream flag.
                        if (frame == frames) {
                            codec.queueInputBuffer(in, 0, 0, pts, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            // Cleared each frame so transparent areas come out black rather than
                            // keeping the previous frame.
                            bitmap.eraseColor(Color.BLACK);
                            // Frames count from the composition's start frame, not from zero.
                            drawable.setFrame(Math.round(composition.getStartFrame()) + frame);
                            drawable.draw(canvas);
                            bitmap.getPixels(argb, 0, w, 0, 0, w, h);
                            fill(codec, in, argb, w, h);
                            // One YUV 4:2:0 frame is a full Y plane plus quarter-size U and V
                            // planes: 1280x720 gives 1,382,400 bytes.
                            codec.queueInputBuffer(in, 0, w * h * 3 / 2, pts, 0);
                            frame++;
                        }
                    }
                }
                // Output is drained on every pass, so the encoder never stalls waiting for its
                // output buffers to be freed.
                int outIndex = codec.dequeueOutputBuffer(info, 10_000);
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    track = muxer.addTrack(codec.getOutputFormat());
                    muxer.start();
                } else if (outIndex >= 0) {
                    ByteBuffer data = codec.getOutputBuffer(outIndex);
                    // Codec-config buffers are skipped; the format given to addTrack already
                    // carries that data.
                    boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                    if (!config && info.size > 0 && track >= 0 && data != null) {
                        data.position(info.offset);
                        data.limit(info.offset + info.size);
                        muxer.writeSampleData(track, data, info);
                    }
                    // Every output buffer is handed back, whether written or not.
                    codec.releaseOutputBuffer(outIndex, false);
                    // The loop ends only when the end-of-stream flag comes out of the encoder.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) break;
                }
            }
        } finally {
            codec.stop();
            codec.release();
            // Stopping a muxer that was never started throws, so stop runs only once a track
            // exists.
            if (track >= 0) muxer.stop();
            muxer.release();
            bitmap.recycle();
        }
    }

    /** Writes one ARGB frame into the codec's input as YUV 4:2:0 (BT.601). */
    private static void fill(MediaCodec codec, int index, int[] argb, int w, int h) {
        // The image view gives each plane's own row and pixel strides, so any YUV 4:2:0 layout the
        // codec uses is filled correctly.
        Image image = codec.getInputImage(index);
        if (image != null) {
            Image.Plane[] p = image.getPlanes();
            toYuv(argb, w, h, p[0].getBuffer(), 0, p[0].getRowStride(), p[0].getPixelStride(),
                    p[1].getBuffer(), 0, p[1].getRowStride(), p[1].getPixelStride(),
                    p[2].getBuffer(), 0, p[2].getRowStride(), p[2].getPixelStride());
        } else {
            // Without an image view of the buffer, the frame goes in as NV12 (Y, then U and V interleaved).
            ByteBuffer b = codec.getInputBuffer(index);
            // Y starts at 0 with stride w; U starts at w*h and V one byte later, each with pixel
            // stride 2.
            toYuv(argb, w, h, b, 0, w, 1, b, w * h, w, 2, b, w * h + 1, w, 2);
        }
    }

    /**
     * Integer BT.601 conversion to the limited range: white (255,255,255) gives Y 235 with U and V
     * 128, and black gives Y 16.
     */
    private static void toYuv(int[] argb, int w, int h,
                              ByteBuffer yb, int yo, int yRow, int yPix,
                              ByteBuffer ub, int uo, int uRow, int uPix,
                              ByteBuffer vb, int vo, int vRow, int vPix) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = argb[y * w + x];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                yb.put(yo + y * yRow + x * yPix, (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16));
                // Each chroma sample is taken from the top-left pixel of its 2x2 block, without
                // averaging.
                if ((y & 1) == 0 && (x & 1) == 0) {
                    int cx = x / 2, cy = y / 2;
                    ub.put(uo + cy * uRow + cx * uPix, (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128));
                    vb.put(vo + cy * vRow + cx * vPix, (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128));
                }
            }
        }
    }
}
