// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served by any
// registry): the component handed to binding classes. No binding adapters need instances here.
package androidx.databinding;

public interface DataBindingComponent {
}
