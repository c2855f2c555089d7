package androidx.databinding;

/**
 * The component the data-binding compiler writes for an app; this app has no instance binding
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
