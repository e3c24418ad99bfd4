// Stand-in for Firebase's ComponentDiscovery (com.google.firebase.components), as the app names it:
// a Processor gives the components a registrar registers.
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public final class ComponentLoader {

    private ComponentLoader() {
    }

    public interface Processor {
        List process(ComponentRegistrar registrar);
    }
}
