/*
 * Holds one page of components plus the token returned with it; both can be null.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * Output of ListComponents: one page of components.
 */
public class ListComponentsResponse private constructor(builder: Builder) {
    /**
     * The example calls orEmpty on this list, so a null list becomes empty before it is mapped.
     */
    public val applicationComponentList: List<ApplicationComponent>? = builder.applicationComponentList
    public val nextToken: String? = builder.nextToken

    public class Builder {
        public var applicationComponentList: List<ApplicationComponent>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListComponentsResponse = ListComponentsResponse(this)
    }
}
