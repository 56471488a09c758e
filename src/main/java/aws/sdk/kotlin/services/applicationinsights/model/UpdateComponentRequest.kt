/*
 * Carries a component update: componentName picks the component, newComponentName renames it, and
 * resourceList gives its resources. All fields are nullable and start as null.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * Input of UpdateComponent: renames a component or replaces its resources.
 */
public class UpdateComponentRequest private constructor(builder: Builder) {
    public val componentName: String? = builder.componentName
    public val newComponentName: String? = builder.newComponentName
    public val resourceGroupName: String? = builder.resourceGroupName
    public val resourceList: List<String>? = builder.resourceList

    public companion object {
        /**
         * Creates a Builder, applies the block to it, and builds the request; any field the block
         * leaves unset stays null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateComponentRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var componentName: String? = null
        public var newComponentName: String? = null
        public var resourceGroupName: String? = null
        public var resourceList: List<String>? = null

        @PublishedApi
        internal fun build(): UpdateComponentRequest = UpdateComponentRequest(this)
    }
}
