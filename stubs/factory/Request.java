// Stand-in for the request a factory.Factory is handed (a library internal used as factory.Request).
package factory;

public interface Request {
}
