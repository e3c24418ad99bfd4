// Stand-in for Firebase components' ComponentFactory (used as app.request.Factory): builds a component from its container.
package app.request;

public interface Factory {
    Object getComponents(Request componentContainer);
}
