// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served): the
// binding component handed to bindings; the app's layouts use only static adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
