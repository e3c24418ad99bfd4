// Stand-in for a library's session object folded in as session.Session: a fresh session per factory call.
package session;

public class Session {
}
