// Stand-in for the client runtime: per-call context handed to serializers, deserializers and features.
package aws.smithy.kotlin.runtime.client

class ExecutionContext(val operationName: String, val region: String)
