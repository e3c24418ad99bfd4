// Stand-in for a library's object factory interface used as factory.Factory: makes an object for a request.
package factory;

public interface Factory {
    Object create(Request request);
}
