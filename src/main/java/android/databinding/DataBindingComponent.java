package android.databinding;

/**
 * The data binding component, as the data binding compiler writes it for an app whose layouts
 * declare no binding adapters.
 */
public interface DataBindingComponent {
}
