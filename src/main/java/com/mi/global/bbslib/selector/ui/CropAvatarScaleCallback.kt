/*
 * Bundles a shared mutable fit scale, a scale value, the crop activity and the gesture State as a
 * ScaleCallback.
 */
package com.mi.global.bbslib.selector.ui

import com.mi.global.bbslib.commonui.ScaleCallback
import com.alexvasilkov.gestures.State
import kotlin.jvm.internal.Ref.FloatRef

class CropAvatarScaleCallback(val fitScale :FloatRef, val scale:Float, val activity: CropAvatarActivity, val state: State ) :
        ScaleCallback
