// Stands in for androidx.databinding's runtime, written for this project.
package androidx.databinding;

/**
 * Holder of binding-adapter instances handed to the generated bindings. No layout of this project
 * binds through an instance adapter, so the interface has no members.
 */
public interface DataBindingComponent {
}
