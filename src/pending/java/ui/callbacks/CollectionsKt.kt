/*
 * Top-level helpers for building and normalizing lists, picking a corner treatment, pushing
 * elevation into Material shape backgrounds, and locating an extension registry through reflection
 * with a ServiceLoader fallback. The functions share no state. The only link between them is that
 * loadExtensionRegistry uses ZeroHolder's class and class loader as its lookup anchor.
 */
package ui.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.gms.internal.measurement.zzkl
import com.google.android.gms.internal.measurement.zzkp
import com.google.android.material.shape.CornerTreatment
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.ServiceConfigurationError
import java.util.ServiceLoader
import java.util.logging.Level
import java.util.logging.Logger
import com.mi.global.bbs.homepage.HomepageHelpers
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable

// Anchor class for class-loader and service lookups.
abstract class ZeroHolder {
    companion object {
        const val ZERO: Int = 0
    }
}

/**
 * An empty vararg gives a fresh empty ArrayList; otherwise the elements are copied into a new
 * ArrayList, so later changes to the array do not reach it.
 */
fun <T> asMutableList(vararg elements: T): ArrayList<T> =
    if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())

fun createCornerTreatment(type: Int): CornerTreatment =
    when (type) {
        // Type 0 and every unknown type give rounded corners; only type 1 gives cut corners.
        0 -> RoundedCornerTreatment()
        1 -> CutCornerTreatment()
        else -> RoundedCornerTreatment()
    }

fun <T> List<T>.getLastIndex(): Int = this.size - 1

fun <T> singletonList(element: T): List<T> =
    Collections.singletonList(element)

/**
 * A non-empty result is a fixed-size view backed by the vararg array, so set works but add and
 * remove throw.
 */
fun <T> listOf(vararg elements: T): List<T> =
    if (elements.isNotEmpty()) elements.asList() else emptyList()

fun <T> arrayListOf(vararg elements: T): ArrayList<T> =
    if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())

/**
 * Size 0 collapses to the shared empty list and size 1 to an immutable singleton; larger lists are
 * returned as they are, not copied.
 */
fun <T> List<T>.normalizeList(): List<T> =
    when (size) {
        0 -> emptyList()
        1 -> singletonList(this[0])
        else -> this
    }

fun ViewGroup.setCornerRadius(radius: Float) {
    val background = background
    if (background is MaterialShapeDrawable) {
        background.setElevation(radius)
    }
}

fun ViewGroup.updateElevation() {
    val background = background
    if (background is MaterialShapeDrawable) {
        updateElevationFromParents(background)
    }
}

/**
 * Adds up the elevation of every View ancestor and stops at the first parent that is not a View,
 * such as the root ViewParent; with ancestors at 2 and 4, the drawable gets 6.
 */
fun View.updateElevationFromParents(materialShapeDrawable: MaterialShapeDrawable) {
    val materialShapeDrawableState = materialShapeDrawable
    if (materialShapeDrawableState.isElevationOverlayEnabled) {
        var elevation = 0f
        var parent = parent
        while (parent is View) {
            elevation += ViewCompat.getElevation(parent)
            parent = parent.getParent()
        }
        if (materialShapeDrawableState.parentAbsoluteElevation != elevation) {
            materialShapeDrawableState.setParentAbsoluteElevation(elevation)
        }
    }
}

fun throwIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}

fun loadExtensionRegistry(): zzkp? {
    val classLoader = ZeroHolder::class.java.classLoader
    val generatedLoaderClassName = when (zzkp::class.java) {
        zzkp::class.java -> "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader"
        else -> {
            if (!zzkp::class.java.`package`.equals(ZeroHolder::class.java.`package`)) throw IllegalArgumentException(zzkp::class.java.name)
            HomepageHelpers.concat(zzkp::class.java.`package`.name, ".BlazeGenerated", zzkp::class.java.simpleName, "Loader")
        }
    }
    try {
        // The loader class is initialized on load and must have a public no-argument constructor;
        // each reflection failure is rethrown as IllegalStateException.
        val productClass = Class.forName(generatedLoaderClassName, true, classLoader)
        try {
            HomepageHelpers.checkInstance(productClass.getConstructor().newInstance())
        } catch (e: NoSuchMethodException) {
            throw IllegalStateException(e)
        } catch (e: InstantiationException) {
            throw IllegalStateException(e)
        } catch (e: IllegalAccessException) {
            throw IllegalStateException(e)
        } catch (e: InvocationTargetException) {
            throw IllegalStateException(e)
        }
    } catch (e: ClassNotFoundException) {
        // When the generated class is missing, the code falls back to service providers registered
        // for ZeroHolder under the same class loader; a ServiceConfigurationError from one
        // provider is logged and the loop moves on to the next.
        val iterator = ServiceLoader.load(ZeroHolder::class.java, classLoader).iterator()
        val result = ArrayList<zzkp?>()
        while (iterator.hasNext()) {
            try {
                if (iterator.next() != null) {
                    throw ClassCastException()
                }
            } catch (t: ServiceConfigurationError) {
                Logger.getLogger(zzkl::class.java.name).logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load", "Unable to load ${zzkp::class.java.simpleName}", t)
                continue
            }
            throw NullPointerException()
        }
        // One registry is returned directly, none gives null, and several are merged through a
        // static combine(Collection) method looked up by reflection.
        when (result.size) {
            1 -> return result[0]
            0 -> return null
            else -> {
                try {
                    return zzkp::class.java.getMethod("combine", Collection::class.java).invoke(null, result) as zzkp?
                } catch (e: NoSuchMethodException) {
                    throw IllegalStateException(e)
                } catch (e: IllegalAccessException) {
                    throw IllegalStateException(e)
                } catch (e: InvocationTargetException) {
                    throw IllegalStateException(e)
                }
            }
        }
    }
    // Reached only when the generated loader was instantiated without failing.
    throw NullPointerException()
}
