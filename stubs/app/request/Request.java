// Stand-in for Firebase components' ComponentContainer (used as app.request.Request): what a component factory is handed.
package app.request;

public interface Request {
}
