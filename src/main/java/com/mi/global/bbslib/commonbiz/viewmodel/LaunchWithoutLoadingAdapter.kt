/*
 * Gives SelectRepoViewModel's launch as a function value that takes a suspend block and returns
 * its Job.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import kotlinx.coroutines.Job

fun SelectRepoViewModel.InvoiceLoadingAdapter(): (suspend () -> Unit) -> Job = this::launch
