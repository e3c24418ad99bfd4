// Stand-in for a gRPC internal (its WritableBuffer, as the app's code names it): bf.x2_2, a
// buffer a message is written into. No member of it is used by the app.
package bf;

public interface x2_2 {
}
