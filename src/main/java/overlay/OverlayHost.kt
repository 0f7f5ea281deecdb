package overlay

import android.graphics.drawable.Drawable

/**
 * A list host that draws a picture over all of its rows (ForumItemDecoration's type 4 draws it).
 */
interface OverlayHost {
    val overlay: Drawable
}
