// Stand-in for AndroidX data binding's DataBindingComponent (androidx.databinding): the holder of
// binding adapters a binding may be given. The app declares no adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
