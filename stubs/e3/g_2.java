// Stand-in for the BubbleShowCase library's listener (as the app's code names it): e3.g_2,
// told of a tap on the target (a), on the close mark (b), on the dimmed background (c) and on the
// bubble (d).
package e3;

public interface g_2 {
    void a(b_2 bubbleShowCase);

    void b(b_2 bubbleShowCase);

    void c(b_2 bubbleShowCase);

    void d(b_2 bubbleShowCase);
}
