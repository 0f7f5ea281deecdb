package com.mi.global.bbslib.commonbiz.viewmodel

/**
 * The loading run of PendantViewModel.fetchBadges: loads the pendant model through
 * fetchPendantModel.
 */
internal class BadgeActivityParams(private val viewModel: PendantViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.fetchPendantModel()
    }
}
