// Stand-in for the client runtime: JSON serializer and deserializer over jackson-core streaming.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.*
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonToken.*
import java.io.ByteArrayOutputStream

data class JsonSerialName(val name: String) : FieldTrait

private val factory = JsonFactory()

private val SdkFieldDescriptor.serialName: String
    get() = traits.firstNotNullOfOrNull { (it as? JsonSerialName)?.name } ?: error("field descriptor has no JsonSerialName")

class JsonSerializer : Serializer {
    private val out = ByteArrayOutputStream()
    private val gen = factory.createGenerator(out)

    private val writer = object : StructSerializer, ListSerializer {
        override fun field(descriptor: SdkFieldDescriptor, value: String) = gen.writeStringField(descriptor.serialName, value)
        override fun field(descriptor: SdkFieldDescriptor, value: Int) = gen.writeNumberField(descriptor.serialName, value)
        override fun field(descriptor: SdkFieldDescriptor, value: Boolean) = gen.writeBooleanField(descriptor.serialName, value)
        override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
            gen.writeArrayFieldStart(descriptor.serialName)
            block()
            gen.writeEndArray()
        }
        override fun serializeString(value: String) = gen.writeString(value)
        override fun endStruct() = gen.writeEndObject()
    }

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = writer.also { gen.writeStartObject() }

    override fun toByteArray(): ByteArray {
        gen.flush()
        return out.toByteArray()
    }
}

class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val parser = factory.createParser(payload)
    private var peeked = false

    // One token of lookahead: peek() moves the parser onto the next token, next() then hands out that same token.
    private fun peek(): JsonToken? {
        if (!peeked) parser.nextToken()
        peeked = true
        return parser.currentToken()
    }

    private fun next(): JsonToken? = peek().also { peeked = false }

    private fun expect(vararg allowed: JsonToken): JsonToken? = next().also {
        check(it in allowed) { "JSON: expected ${allowed.joinToString(" or ")} but found $it" }
    }

    private open inner class Values : PrimitiveDeserializer {
        override fun deserializeString(): String = expect(VALUE_STRING, VALUE_NUMBER_INT, VALUE_NUMBER_FLOAT).let { parser.text }
        override fun deserializeLong(): Long = expect(VALUE_NUMBER_INT).let { parser.longValue }
        /**
         * Only numeric tokens are taken here; the runtime's JSON deserializer also reads the
         * strings NaN, Infinity and -Infinity as doubles.
         */
        override fun deserializeDouble(): Double = expect(VALUE_NUMBER_INT, VALUE_NUMBER_FLOAT).let { parser.doubleValue }
        override fun deserializeBoolean(): Boolean = expect(VALUE_TRUE, VALUE_FALSE) == VALUE_TRUE
        override fun deserializeNull(): Nothing? = expect(VALUE_NULL).let { null }
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        expect(START_OBJECT)
        return object : Values(), Deserializer.FieldIterator {
            override fun findNextFieldIndex(): Int? = when (val token = next()) {
                END_OBJECT, null -> null
                FIELD_NAME -> descriptor.fields.find { f -> f.traits.any { it == JsonSerialName(parser.currentName()) } }?.index ?: -1
                else -> error("JSON: expected a field name but found $token")
            }

            override fun skipValue() {
                next()
                parser.skipChildren()
            }
        }
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        expect(START_ARRAY)
        return object : Values(), Deserializer.ElementIterator {
            override fun hasNextElement(): Boolean = if (peek() == END_ARRAY) next().let { false } else true
            override fun nextHasValue(): Boolean = peek() != VALUE_NULL
        }
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator {
        expect(START_OBJECT)
        return object : Values(), Deserializer.EntryIterator {
            override fun hasNextEntry(): Boolean = if (peek() == END_OBJECT) next().let { false } else true
            override fun key(): String = expect(FIELD_NAME).let { parser.currentName() }
            override fun nextHasValue(): Boolean = peek() != VALUE_NULL
        }
    }
}
