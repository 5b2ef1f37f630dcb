// Stand-in for the class that the data binding compiler generates for the app (android.databinding
// DataBindingComponent): the app's layouts use no instance binding adapters, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}
