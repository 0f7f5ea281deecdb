package com.mi.global.bbslib.postdetail.ui

/**
 * One Runnable class serves several actions; id picks which one runs, and ids above 7 fall back to
 * the forum select launcher.
 */
class ThreadPublishRunnable(val activity: ThreadPublishActivity, val id: Int) : Runnable {

    override fun run() {
        when (id) {
            0 -> activity.isSelectCover = true
            1 -> activity.imagePickerLauncher.launch(null)
            2 -> activity.imagePickerLauncher.launch(activity.imageList)
            3 -> activity.selectVideoDialog.show()
            4 -> activity.pollViewModel.selectedBoard.setValue(null)
            5 -> activity.showPollPanel()
            6 -> {
                // The selection is saved before the dialog takes focus, so the link can be
                // inserted where the cursor was.
                activity.editor.saveSelection()
                activity.addLinkDialog.show()
            }
            7 -> activity.isSelectCover = false
            else -> activity.forumSelectLauncher.launch("")
        }
    }
}
