/*
 * Holds one Converter so that BuildConfig can pass each argument, cast to
 * isSubclassErrorHandlingOn, to Converter.access$35200 together with that converter.
 */
package app.tango.mapping;

final class SubclassHandlingFunction implements com.welrorel.protection.functional.lambda$protection$4 {
    private final Converter converter;

    public SubclassHandlingFunction(Converter converter) {
        this.converter = converter;
    }

    @Override
    public final Object BuildConfig(Object obj) {
        return Converter.access$35200(this.converter, (com.welrorel.protection.functional.isSubclassErrorHandlingOn) obj);
    }
}
