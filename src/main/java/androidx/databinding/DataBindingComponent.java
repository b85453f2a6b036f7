package androidx.databinding;

/**
 * The app's binding component: the data-binding compiler writes it into each app. The layouts
 * here use no binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
