/*
 * Models the service's invalid-request error as an immutable exception. The companion invoke and
 * copy both apply a block to a Builder, whose build hands itself to the private constructor; that
 * constructor reads the message and tags the error metadata. Equality and hashing depend only on
 * message and the runtime class.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The request parameters are not valid.
 */
public class BadRequestException private constructor(builder: Builder) : ApplicationInsightsException() {
    override val message: String? = builder.message

    /**
     * Every instance is marked with the Client error type at construction, so code that reads
     * sdkErrorMetadata can tell this error apart from other error types.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): BadRequestException = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): BadRequestException =
            Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BadRequestException(")
        append("message=$message)")
    }

    override fun hashCode(): Int {
        return message?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BadRequestException

        // Only message is compared here; cause and error metadata play no part, which keeps equals
        // consistent with hashCode.
        if (message != other.message) return false

        return true
    }

    public class Builder {
        public var message: String? = null

        public constructor()

        @kotlin.PublishedApi
        internal constructor(x: BadRequestException) : this() {
            this.message = x.message
        }

        @kotlin.PublishedApi
        internal fun build(): BadRequestException = BadRequestException(this)
    }
}
