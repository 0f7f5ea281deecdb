package app.holder

import android.widget.ImageButton
import player.PlayerViewIds

// Kind 0 supplies the player view's context, any other kind its fullscreen button.
internal class ViewSupplier(
    val owner: ExoPlayerController,
    val kind: Int,
): () -> Any? {
    /**
     * Evaluated on first use of the owning lazy, so playerView must already be set; both kinds
     * read it fresh.
     */
    override fun invoke(): Any? {
        if (this.kind == 0)
            return this.owner.playerView.context
        return this.owner.playerView.findViewById<ImageButton>(PlayerViewIds.exo_fullscreen)
    }
}
