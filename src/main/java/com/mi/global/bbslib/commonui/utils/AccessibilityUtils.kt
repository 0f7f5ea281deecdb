package com.mi.global.bbslib.commonui.utils

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import androidx.annotation.StringRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * What screen readers are told about a view: the role it is announced with, its description, and
 * any further node info the caller fills in.
 */
object AccessibilityUtils {

    /**
     * Announces the view as a button; onInfo, when given, runs after the role is set.
     */
    @JvmStatic
    @JvmOverloads
    fun setButtonRole(view: View?, onInfo: ((View, AccessibilityNodeInfoCompat) -> Any?)? = null) {
        setRole(view, Button::class.java, onInfo)
    }

    /**
     * Announces the view as a button whose accessibility click runs onClick.
     */
    @JvmStatic
    fun setButtonRole(view: View?, onClick: () -> Any?) {
        setRole(view, Button::class.java)
        view ?: return
        ViewCompat.replaceAccessibilityAction(view, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, null) { _, _ ->
            onClick()
            true
        }
    }

    /**
     * Announces the view with the class name of role (a Switch, RadioButton, CheckBox...).
     */
    @JvmStatic
    @JvmOverloads
    fun setRole(view: View?, role: Class<*>, onInfo: ((View, AccessibilityNodeInfoCompat) -> Any?)? = null) {
        view ?: return
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = role.name
                onInfo?.invoke(host, info)
            }
        })
    }

    /**
     * Announces the view with the class name of role as a checkable control whose checked state
     * isChecked reads each time the node is built.
     */
    @JvmStatic
    fun setRole(view: View?, role: Class<*>, isChecked: () -> Boolean) {
        setRole(view, role) { _, info ->
            info.isCheckable = true
            info.isChecked = isChecked()
        }
    }

    /**
     * Lets the caller fill in the node info without changing the role.
     */
    @JvmStatic
    fun setNodeInfo(view: View?, onInfo: (View, AccessibilityNodeInfoCompat) -> Any?) {
        view ?: return
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                onInfo(host, info)
            }
        })
    }

    /**
     * A delegate that announces its view with the given class name, for assigning to
     * View.accessibilityDelegate.
     */
    @JvmStatic
    fun roleDelegate(className: String): View.AccessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = className
        }
    }

    @JvmStatic
    fun setDescription(view: View?, description: CharSequence?) {
        view?.contentDescription = description
    }

    @JvmStatic
    fun setDescription(view: View?, @StringRes description: Int) {
        view ?: return
        view.contentDescription = view.context.getString(description)
    }
}
