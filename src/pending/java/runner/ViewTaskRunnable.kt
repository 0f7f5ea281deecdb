/*
 * Calls refresh on the given ConfigHelper; both type branches do the same.
 */
package runner

class ViewTaskRunnable(val view: ConfigHelper, val type: Int) : Runnable {
    override fun run() {
        when(type){
            0->{
                view.refresh()
            }
            else->{
                view.refresh()
            }
        }

    }
}
