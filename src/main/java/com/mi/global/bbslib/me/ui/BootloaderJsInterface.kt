package com.mi.global.bbslib.me.ui

/**
 * The object the bootloader unlock page reaches as the global "Android". The screen registers it
 * for the page; the unlock itself runs through the screen's own button and view model.
 */
class BootloaderJsInterface(val activity: BootloaderActivity)
