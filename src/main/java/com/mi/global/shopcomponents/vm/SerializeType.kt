package com.mi.global.shopcomponents.vm

/** How a shop response body is read: Gson JSON or the model's own protobuf decode(bytes). */
enum class SerializeType {
    JSON, PROTOBUF
}
