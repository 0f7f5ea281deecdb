package app.video

enum class VideoSourceType {
    STREAM,

    /** A VK video: the web player's template needs its owner id (VideoInfo.oid) besides the id. */
    VK
}
