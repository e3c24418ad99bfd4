// Stand-in for the request a factory.Factory is handed (a library internal folded in as factory.Request).
package factory;

public interface Request {
}
