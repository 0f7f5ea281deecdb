package com.mi.global.shopcomponents.viewmodel

/**
 * A shop screen that its view model's results are presented on.
 */
interface Presenter
