// Stand-in for androidx data binding's DataBindingComponent: the generated interface through which
// instance binding adapters are reached. The app declares none, so it has no methods.
package androidx.databinding;

public interface DataBindingComponent {
}
