// Stands in for the SDK's absent callback of ErrorHandlerEncoder: puts the accepted value into its builder.
package app.tango.mapping;

final class BuilderCallback implements com.welrorel.protection.functional.access$100 {
    private final EncodedObjectBuilder builder;

    BuilderCallback(EncodedObjectBuilder builder) {
        this.builder = builder;
    }

    @Override
    public Object protection(Object accept) {
        ErrorHandlerEncoder.access$30800(builder, (com.welrorel.protection.model.accept) accept);
        return null;
    }
}
