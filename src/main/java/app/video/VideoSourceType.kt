package app.video

enum class VideoSourceType {
    STREAM
}
