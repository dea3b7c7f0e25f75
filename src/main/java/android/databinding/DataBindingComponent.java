package android.databinding;

/**
 * Written by the data-binding compiler in a normal build: the component that holds instance binding
 * adapters. Every binding adapter of this app is static, so it declares none.
 */
public interface DataBindingComponent {
}
