package android.databinding;

/**
 * The component that the binding classes and DataBinderMapperImpl pass on. The layouts here use no
 * binding adapters that need an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
