// Stand-in for a gRPC internal (its WritableBufferAllocator, as the app's code names it):
// bf.y2_2, a(capacityHint) gives a buffer to write a message into.
package bf;

public interface y2_2 {
    x2_2 a(int capacityHint);
}
