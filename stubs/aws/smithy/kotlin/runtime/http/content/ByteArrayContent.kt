// Stand-in for the client runtime: an in-memory HTTP body.
package aws.smithy.kotlin.runtime.http.content

import aws.smithy.kotlin.runtime.http.HttpBody

class ByteArrayContent(val bytes: ByteArray) : HttpBody.Bytes() {
    override fun bytes(): ByteArray = bytes
}
