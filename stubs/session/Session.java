// Stand-in for a library's session object used as session.Session: a fresh session per factory call.
package session;

public class Session {
}
