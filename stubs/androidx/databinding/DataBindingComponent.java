package androidx.databinding;

/**
 * Stand-in for the AndroidX data binding runtime: the binding classes only pass it along as null.
 */
public interface DataBindingComponent {
}
