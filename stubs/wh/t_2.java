// Stand-in for an OkHttp internal as the app's folded-in copy names it (wh.t_2): OkHttp's MediaType,
// which it wraps (OkHttp 4.12 does the parsing). d is its companion: d.b(text) parses a media type.
package wh;

import okhttp3.MediaType;

public final class t_2 {
    public static final a_2 d = new a_2();

    public final MediaType mediaType;

    t_2(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }

    /** MediaType's companion. */
    public static final class a_2 {
        a_2() {
        }

        /** Parses text such as "multipart/form-data"; throws IllegalArgumentException if it is not one. */
        public t_2 b(String text) {
            return new t_2(MediaType.get(text));
        }
    }
}
