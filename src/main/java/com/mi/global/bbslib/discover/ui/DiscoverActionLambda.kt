/*
 * Packs several unrelated callbacks into one function type chosen by kind. Kind 0 builds an ad
 * page image inside an Anko context, kinds 1 and 2 start image picking for a web page's file
 * chooser, and any other kind forwards an image card click to the adapter's callback. Each
 * constructor fixes kind and stores its objects in host and payload, and invoke casts them back,
 * so the kind must match the constructor used.
 */
package com.mi.global.bbslib.discover.ui

import android.net.Uri
import android.webkit.ValueCallback
import headlines.adapter.ImageCardAdapter
import coil.load
import coil.size.Precision
import coil.size.Size
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.postdetail.ui.ImageryAwardsOrWebFragment
import com.mi.global.bbslib.postdetail.ui.WebActivity
import org.jetbrains.anko.AnkoContextImpl
import org.jetbrains.anko.imageView
import org.jetbrains.anko.sdk27.coroutines.onClick

class DiscoverActionLambda : (Any?) -> Any? {
    /**
     * 0 for the ad image, 1 for the fragment picker, 2 for the activity picker, and any other
     * value for the card click.
     */
    private val kind: Int
    private val position: Int
    private val host: Any?
    private val payload: Any?

    constructor(position: Int, host: Any, callback: ValueCallback<*>, kind: Int) {
        this.kind = kind
        this.position = position
        this.host = host
        this.payload = callback
    }

    constructor(adapter: AdFloatPagerAdapter, position: Int, fragment: AdFloatFragment) {
        this.kind = 0
        this.host = adapter
        this.position = position
        this.payload = fragment
    }

    constructor(adapter: ImageCardAdapter, record: DiscoverListModel.Data.Record?, position: Int) {
        this.kind = 3
        this.host = adapter
        this.payload = record
        this.position = position
    }

    /**
     * Returns Unit for kind 0 and the card click, and the picker method's own result for kinds 1
     * and 2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val adapter = host as AdFloatPagerAdapter
                val fragment = payload as AdFloatFragment
                (arg as AnkoContextImpl<*>).imageView {
                    val item = adapter.items[position]
                    load(item.pic_link) {
                        size(Size.ORIGINAL)
                        allowHardware(false)
                        allowRgb565(false)
                        precision(Precision.EXACT)
                    }
                    onClick(handler = AdClickSuspendLambda(item, fragment, this, position))
                    contentDescription = item.description
                }
                Unit
            }
            // Kinds 1 and 2 pick images for a web page's file input: the page's reported photo
            // count (arg) when it is a number, else the default count (position).
            1 -> (host as ImageryAwardsOrWebFragment).launchImagePicker(
                payload as ValueCallback<Array<Uri>>,
                (arg as String?)?.toIntOrNull() ?: position
            )
            2 -> (host as WebActivity).choseImageFile(
                payload as ValueCallback<Array<Uri>>,
                (arg as String?)?.toIntOrNull() ?: position
            )
            else -> {
                val adapter = host as ImageCardAdapter
                val listener = adapter.callback
                // Without a listener the click is dropped; with one, the record must be non-null.
                if (listener != null) {
                    val record = payload as DiscoverListModel.Data.Record?
                    listener.invoke(record!!, position)
                }
                Unit
            }
        }
    }
}
