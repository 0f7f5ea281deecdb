package com.mi.global.bbslib.commonbiz.extentions

/**
 * Image file kinds told apart by their leading bytes, with the file extension a saved copy gets.
 * WEBP and HEIC carry their identifiers, which sit after a size field in the file, so
 * detectImageTypeFromBytes checks those two apart. UNKNOWN is saved as a JPEG.
 */
enum class ImageFormat(val signature: ByteArray, val extension: String) {
    JPEG(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte()), "jpg"),
    PNG(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A), "png"),
    GIF(byteArrayOf(0x47, 0x49, 0x46, 0x38), "gif"),
    BMP(byteArrayOf(0x42, 0x4D), "bmp"),
    WEBP(byteArrayOf(0x57, 0x45, 0x42, 0x50), "webp"),
    TIFF(byteArrayOf(0x49, 0x49, 0x2A, 0x00), "tiff"),
    TIFF_BE(byteArrayOf(0x4D, 0x4D, 0x00, 0x2A), "tiff"),
    ICO(byteArrayOf(0x00, 0x00, 0x01, 0x00), "ico"),
    HEIC(byteArrayOf(0x66, 0x74, 0x79, 0x70, 0x68, 0x65, 0x69, 0x63), "heic"),
    UNKNOWN(byteArrayOf(), "jpg")
}
