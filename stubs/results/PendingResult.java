// Stand-in for Play services' Task result access (com.google.android.gms.tasks), as the app names
// it: the result of finished work.
package results;

public interface PendingResult {
    Object getResult();
}
