package androidx.databinding;

/**
 * The component that bindings are handed; this app's binding adapters are all static, so it has no
 * members.
 */
public interface DataBindingComponent {
}
