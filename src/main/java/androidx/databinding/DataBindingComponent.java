package androidx.databinding;

/**
 * The app's binding component (a normal build generates this interface): it would hand out the
 * instances of non-static @BindingAdapter classes; this app declares none, so it has no members.
 */
public interface DataBindingComponent {
}
