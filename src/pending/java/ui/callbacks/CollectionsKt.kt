package ui.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.core.view.r0_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.v4_2
import com.google.android.gms.internal.measurement.y3_2
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.ServiceConfigurationError
import java.util.ServiceLoader
import java.util.logging.Level
import java.util.logging.Logger
import com.mi.global.bbs.homepage.HomepageHelpers
import shape.AlternateCornerTreatment
import shape.DefaultCornerTreatment
import shape.ShapeBackgroundDrawable

// Anchor class for class-loader and service lookups.
abstract class ZeroHolder {
    companion object {
        const val ZERO: Int = 0
    }
}

/**
 * Always returns a new ArrayList the caller can grow, even for an empty call.
 */
fun <T> asMutableList(vararg elements: T): ArrayList<T> =
    if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())

/**
 * Any type other than 1 gets the default treatment, so unknown values behave like 0.
 */
fun createCornerTreatment(type: Int): y3_2 =
    when (type) {
        0 -> DefaultCornerTreatment()
        1 -> AlternateCornerTreatment()
        else -> DefaultCornerTreatment()
    }

/**
 * Gives -1 for an empty list, so loops up to this index run zero times.
 */
fun <T> List<T>.getLastIndex(): Int = this.size - 1

fun <T> singletonList(element: T): List<T> =
    Collections.singletonList(element)

/**
 * A non-empty call returns a fixed-size view over the argument array, not a copy.
 */
fun <T> listOf(vararg elements: T): List<T> =
    if (elements.isNotEmpty()) elements.asList() else emptyList()

fun <T> arrayListOf(vararg elements: T): ArrayList<T> =
    if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())

/**
 * Sizes 0 and 1 get new immutable lists; larger lists are returned as the same instance.
 */
fun <T> List<T>.normalizeList(): List<T> =
    when (size) {
        0 -> emptyList()
        1 -> singletonList(this[0])
        else -> this
    }

fun ViewGroup.setCornerRadius(radius: Float) {
    // Read into a local so the type check can smart-cast it.
    val background = background
    if (background is ShapeBackgroundDrawable) {
        background.setCornerRadius(radius)
    }
}

fun ViewGroup.updateElevation() {
    val background = background
    if (background is ShapeBackgroundDrawable) {
        updateElevationFromParents(background)
    }
}

fun View.updateElevationFromParents(materialShapeDrawable: ShapeBackgroundDrawable) {
    val materialShapeDrawableState = materialShapeDrawable.state
    // Only drawables with an enabled overlay provider track parent elevation.
    if (materialShapeDrawableState.overlayProvider != null && materialShapeDrawableState.overlayProvider!!.enabled) {
        var elevation = 0f
        var parent = parent
        // Sums over every View ancestor and stops at the first parent that is not a View.
        while (parent is View) {
            elevation += r0_2.e(parent)
            parent = parent.getParent()
        }
        // Refreshes only when the total changed, so an unchanged hierarchy does no work.
        if (materialShapeDrawableState.parentElevation != elevation) {
            materialShapeDrawableState.parentElevation = elevation
            materialShapeDrawable.refreshElevation()
        }
    }
}

fun throwIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}

fun loadExtensionRegistry(): v4_2? {
    val classLoader = ZeroHolder::class.java.classLoader
    val generatedLoaderClassName = when (v4_2::class.java) {
        v4_2::class.java -> "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader"
        else -> {
            if (!v4_2::class.java.`package`.equals(ZeroHolder::class.java.`package`)) throw IllegalArgumentException(v4_2::class.java.name)
            HomepageHelpers.concat(v4_2::class.java.`package`.name, ".BlazeGenerated", v4_2::class.java.simpleName, "Loader")
        }
    }
    try {
        val productClass = Class.forName(generatedLoaderClassName, true, classLoader)
        try {
            // Any failure to construct the loader is rethrown as IllegalStateException.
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
        // Without the generated class, registered service providers are tried instead.
        val iterator = ServiceLoader.load(ZeroHolder::class.java, classLoader).iterator()
        val result = ArrayList<v4_2?>()
        while (iterator.hasNext()) {
            try {
                if (iterator.next() != null) {
                    throw ClassCastException()
                }
            } catch (t: ServiceConfigurationError) {
                // A broken provider entry is logged and skipped, so later entries are still tried.
                Logger.getLogger(t4_2::class.java.name).logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load", "Unable to load ${v4_2::class.java.simpleName}", t)
                continue
            }
            throw NullPointerException()
        }
        // No result gives null, one is returned as is, and several are merged by the static
        // combine method.
        when (result.size) {
            1 -> return result[0]
            0 -> return null
            else -> {
                try {
                    return v4_2::class.java.getMethod("combine", Collection::class.java).invoke(null, result) as v4_2?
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
