// Stands in for androidx.databinding's runtime, written for this project.
package androidx.databinding;

/** Helpers that generated bindings call on values whose type is known only at run time. */
public class DynamicUtil {
  private DynamicUtil() {
  }

  /** A null Boolean reads as false. */
  public static boolean safeUnbox(Boolean value) {
    return value != null && value;
  }
}
