/*
 * Tracks which list items have been exposed. An item at the edge of the screen counts as shown
 * only when no more than 70% of it is hidden, and each newly exposed adapter position is logged
 * once. When scrolling stops, onScrollStateChanged calls updateExposure. That method asks the
 * layout manager for the visible range, trims partly hidden edge items and passes the range to
 * collectExposure. collectExposure compares that range with the previous visiblePositions, adds in
 * recycled positions from scrollingPositions, and appends unseen positions to exposedPositions.
 * The three lists are state shared by these calls; updateExposure clears all three together only
 * when it gets reset == false.
 */
package com.xiaomi.shopviews.widget.recycleview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.xiaomi.base.utils.ScreenInfo

/**
 * rv中的ItemView埋点曝光（曝光规则70%可见）
 * 可手动调用updateExposure()更新曝光
 */
class AnalyticsRecyclerView : RecyclerView {
    //可见
    @JvmField
    var visiblePositions: ArrayList<Int>? = ArrayList()

    //滑动中被回收的
    @JvmField
    var scrollingPositions: ArrayList<Int>? = ArrayList()

    //曝光过的
    @JvmField
    var exposedPositions: ArrayList<Int>? = ArrayList()

    /**
     * Each secondary constructor chains to the three-argument one, passing null attrs and defStyle
     * 0 when they are omitted.
     */
    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    /**
     * Callback type taken by setOnExposeListener.
     */
    interface OnExposeListener {
        fun onExpose()
    }


    /**
     * 新/旧可见范围对比,抽取交集中元素，来判断曝光效果
     *
     * @param visibleFirstPosition 起始position
     * @param visibleLastPosition 终止position
     */
    fun collectExposure(visibleFirstPosition: Int, visibleLastPosition: Int) {

        // Snapshot of the previous visible list; it is restored at the end if the new list comes
        // out empty.
        val visiblePositionsOld = ArrayList<Int>() //滑动前可见视图 旧
        val visiblePositionsCur = ArrayList<Int>()

        val visiblePositionsMid = ArrayList<Int>()

        val disPositions = ArrayList<Int>() //新进入可见范围的position

        visiblePositions?.let { visiblePositionsOld.addAll(it) }
        var flag = false

        // Walks the inclusive range [first, last]. A position already in visiblePositions goes to
        // visiblePositionsMid, any other goes to disPositions. Example: old visible [3,4,5] and
        // range 4..7 give Mid [4,5] and dis [6,7].
        var itemIndex = visibleFirstPosition
        while (itemIndex < visibleLastPosition + 1) {
            //  1.visiblePositionsCur ：本次获取到的[start,end]
            //  2.在旧的可见范围中的放入visiblePositionsMid,否则放入disPositions
            visiblePositionsCur.add(itemIndex)
            // Reset for each position before the linear search through the old visible list.
            flag = false;
            for (i in visiblePositions!!.indices) {
                if (itemIndex == visiblePositions?.get(i)) {
                    visiblePositionsMid.add(itemIndex)
                    flag = true
                    break
                }
            }
            if (!flag) {
                disPositions.add(itemIndex)
            }
            itemIndex++

        }

        val visiblePositionDisplayed = ArrayList<Int>()  //滑动中有的position

        // Keeps positions that stayed in range but whose views were recycled during the scroll, so
        // they are treated as shown again. A position listed twice in scrollingPositions is added
        // twice here.
        for (i in scrollingPositions!!.indices) {
            for (j in visiblePositionsMid.indices) {
                if (scrollingPositions?.get(i) == visiblePositionsMid[j]) {
                    visiblePositionDisplayed.add(visiblePositionsMid[j])
                }
            }

        }


        // scrollingPositions is consumed by each collection, so recycles from earlier scrolls
        // never carry into a later comparison.
        scrollingPositions?.clear()

        // 更新状态，此时可见的保存在disPosition,visiblePositionDisplayed中
        visiblePositions?.clear()
        // From here until the Mid positions are appended below, visiblePositions holds only the
        // candidates for exposure: the newly entered positions plus the recycled ones that came
        // back.
        visiblePositions?.addAll(disPositions)
        visiblePositions?.addAll(visiblePositionDisplayed)

        //可见且未曝光过的
        val disInvPositions = ArrayList<Int>()

        // Selects candidates not yet in exposedPositions. exposedPositions only grows until a
        // reset, so a position already recorded there is not reported again.
        for (i in visiblePositions!!.indices) {
            flag = false
            for (index in exposedPositions!!.indices) {
                if (visiblePositions!![i] == exposedPositions!![index]) {
                    flag = true
                }
            }
            if (!flag) {
                disInvPositions.add(visiblePositions!![i])
            }
        }

        // Records the new exposures so later calls skip them.
        exposedPositions?.addAll(disInvPositions)

        val sb = StringBuilder()
        for (i in disInvPositions.indices) {
            sb.append(disInvPositions[i]).append("---")
        }
        // Logs the new positions joined by "---", e.g. "6---7---".
        Log.i("AnalyticsRecyclerView", "当前曝光的position---> $sb")

        // Positions that merely stayed on screen are appended after the exposure check. They take
        // part in the next comparison but are not reported now. Example: with no recycles, visible
        // becomes [6,7] before this line and [6,7,4,5] after it.
        visiblePositions?.addAll(visiblePositionsMid)
        // This list can be empty only when first > last gives an empty range; the old visible list
        // is then kept unchanged.
        if (visiblePositions?.isEmpty() == true) {
            visiblePositions?.addAll(visiblePositionsOld)
        }
    }

    /**
     * update visible positions
     *
     * note：可独立调用实现item的曝光埋点
     *      rv滑动方向不限
     *
     * @param reset 为false时重置数据
     */
    fun updateExposure(reset:Boolean? = null) {
        try {
            // Only an explicit false resets the lists; null (the default) and true keep the state.
            // onScrollStateChanged passes true.
            if (reset == false) {
                //数据更新时重置数据
                visiblePositions?.clear()
                scrollingPositions?.clear()
                exposedPositions?.clear()
            }
            // -1 marks an unresolved bound. With a layout manager other than the three handled
            // here, both bounds stay -1 and nothing is collected.
            var startPosition = -1
            var endPosition = -1
            // GridLayoutManager is a subclass of LinearLayoutManager, so grids run through this
            // branch and then again through the grid branch below.
            if (this.layoutManager is LinearLayoutManager) {
                val firstVisibleItemPosition: Int =
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val lastVisibleItemPosition: Int =
                    (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val firstCompletelyVisibleItemPosition: Int =
                    (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                val lastCompletelyVisibleItemPosition: Int =
                    (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()

                var startVisibleItem = firstVisibleItemPosition
                var endVisibleItem = lastVisibleItemPosition


                if ((layoutManager as LinearLayoutManager).orientation == HORIZONTAL) {
                    //添加7/10规则
                    val firstVisibleItemView: View? =
                        layoutManager!!.findViewByPosition(firstVisibleItemPosition)
                    if (firstVisibleItemView != null) {
                        // Example: width 200 and left -150 hide 0.75 of the item, so the start
                        // moves to the first completely visible item. Left -100 hides 0.5, so the
                        // partly shown first item still counts.
                        if (firstVisibleItemView.left < 0) { //view.left负数时，隐藏状态操作该下限
                            startVisibleItem =
                                if (-firstVisibleItemView.left.toFloat() / firstVisibleItemView.width > 0.7) { //隐藏部分是否超过7/10
                                    firstCompletelyVisibleItemPosition
                                } else {
                                    firstVisibleItemPosition
                                }
                        } else {
                            // When left >= 0, the first item counts only if it is also the first
                            // completely visible one. Otherwise the start is -1, which cancels
                            // collection for this pass.
                            startVisibleItem =
                                if (firstVisibleItemPosition == firstCompletelyVisibleItemPosition) {
                                    firstCompletelyVisibleItemPosition
                                } else {
                                    -1
                                }
                        }
                    } else {
                        startVisibleItem = -1
                    }
                    val lastVisibleItemView: View?
                        = layoutManager!!.findViewByPosition(lastVisibleItemPosition)
                    if (lastVisibleItemView != null) {
                        // The expression gives the fraction of the last item past the right screen
                        // edge, measured against ScreenInfo's screen width rather than this view's
                        // width. Example: width 200, screen 1080, left 1000 gives (200-80)/200 =
                        // 0.6, so the last visible item counts.
                        endVisibleItem =
                            if ((lastVisibleItemView.width - (ScreenInfo.getInstance().screenWidth - lastVisibleItemView.left)).toFloat() / lastVisibleItemView.width > 0.7) {
                                lastCompletelyVisibleItemPosition
                            } else {
                                lastVisibleItemPosition
                            } //终止停靠
                    } else {
                        endVisibleItem = -1
                    }
                } else {    //非水平方向滑动

                    val firstVisibleItemView: View? =
                        layoutManager!!.findViewByPosition(firstVisibleItemPosition)
                    if (firstVisibleItemView != null) {
                        if (firstVisibleItemView.top < 0) {
                            // Unlike the horizontal case, this requires a completely visible item
                            // to exist. If none exists, the start falls back to the first partly
                            // visible position instead of becoming -1.
                            startVisibleItem =
                                if (-firstVisibleItemView.top.toFloat() / firstVisibleItemView.height
                                    > 0.7 && firstCompletelyVisibleItemPosition != -1
                                ) {
                                    firstCompletelyVisibleItemPosition
                                } else {
                                    firstVisibleItemPosition
                                }
                        } else {
                            startVisibleItem =
                                if (firstVisibleItemPosition == firstCompletelyVisibleItemPosition) {
                                    firstCompletelyVisibleItemPosition
                                } else {
                                    -1
                                }
                        }
                    } else {
                        startVisibleItem = -1
                    }
                    val lastVisibleItemView: View? =
                        layoutManager!!.findViewByPosition(lastVisibleItemPosition)
                    if (lastVisibleItemView != null) {
                        // Same 70% rule on the bottom edge, using the screen height from
                        // ScreenInfo and the item's height and top.
                        endVisibleItem =
                            if ((lastVisibleItemView.height - (ScreenInfo.getInstance().screenHigth - lastVisibleItemView.top)).toFloat()
                                / lastVisibleItemView.height
                                > 0.7 && (lastCompletelyVisibleItemPosition != -1)
                            ) {
                                lastCompletelyVisibleItemPosition
                            } else {
                                lastVisibleItemPosition
                            } //终止停靠
                    } else {
                        endVisibleItem = -1
                    }
                }
                startPosition = startVisibleItem
                endPosition = endVisibleItem
            }

            // The layout manager returns one first and one last visible position per span.
            if (layoutManager is StaggeredGridLayoutManager) {
                // Only the last element of this array and the first element of the next are used
                // as range bounds. The arrays are sized to the span count.
                val lastPositions: IntArray =
                    (layoutManager as StaggeredGridLayoutManager?)!!.findLastVisibleItemPositions(null)
                val firstPositions: IntArray =
                    (layoutManager as StaggeredGridLayoutManager?)!!.findFirstVisibleItemPositions(null)
                // Empty arrays leave the bounds at -1, so collection is skipped.
                if (firstPositions.size != 0) {
                    startPosition = firstPositions[0] //起始停靠
                }
                if (lastPositions.size != 0) {
                    endPosition = lastPositions[lastPositions.size - 1]
                }
            }

            // Because the linear branch has already run for grids, this branch starts from its
            // range and replaces a bound wherever the edge view is found.
            if (layoutManager is GridLayoutManager) {


                // The grid is queried through its LinearLayoutManager methods, so these positions
                // come from the same layout as in the linear branch.
                val firstVisibleItemPosition: Int =
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val lastVisibleItemPosition: Int =
                    (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val firstCompletelyVisibleItemPosition: Int =
                    (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                val lastCompletelyVisibleItemPosition: Int =
                    (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()

                // 未找到对应View时沿用之前得出的范围
                var startVisibleItem = startPosition
                var endVisibleItem = endPosition

                //得出完整边界
                if ((layoutManager as GridLayoutManager?)!!.orientation == HORIZONTAL) {
                    val startVisibleItemView: View? =
                        layoutManager!!.findViewByPosition(firstVisibleItemPosition)
                    if (startVisibleItemView != null) {
                        // Same 7/10 hidden-width test as the linear branch. When left >= 0 and the
                        // first item is not completely visible, the bound from the linear branch
                        // is kept instead of being set to -1.
                        if (startVisibleItemView.left < 0) { //view.left负数时，隐藏状态操作该下限
                            startVisibleItem =
                                if (-startVisibleItemView.left.toFloat() / startVisibleItemView.width > 0.7) { //隐藏部分是否超过7/10
                                    firstCompletelyVisibleItemPosition
                                } else {
                                    firstVisibleItemPosition
                                }
                        } else if (firstVisibleItemPosition == firstCompletelyVisibleItemPosition) {
                            startVisibleItem = firstCompletelyVisibleItemPosition
                        }
                    }
                    val endVisibleItemView: View? =
                        layoutManager!!.findViewByPosition(lastVisibleItemPosition)
                    if (endVisibleItemView != null) {
                        endVisibleItem =
                            if ((endVisibleItemView.width - (ScreenInfo.getInstance().screenWidth - endVisibleItemView.left)).toFloat() / endVisibleItemView.width > 0.7) {
                                lastCompletelyVisibleItemPosition
                            } else {
                                lastVisibleItemPosition
                            } //终止停靠
                    }
                } else {   //非水平方向滑动
                    // Vertical grid case: same top-edge rule, again requiring a completely visible
                    // item before moving the start past a mostly hidden one.
                    val startVisibleItemView: View? =
                        layoutManager!!.findViewByPosition(firstVisibleItemPosition)
                    if (startVisibleItemView != null) {
                        if (startVisibleItemView.top < 0) {
                            startVisibleItem =
                                if (-startVisibleItemView.top.toFloat() / startVisibleItemView.height
                                    > 0.7 && firstCompletelyVisibleItemPosition != -1
                                ) {
                                    firstCompletelyVisibleItemPosition
                                } else {
                                    firstVisibleItemPosition
                                }
                        } else if (firstVisibleItemPosition == firstCompletelyVisibleItemPosition) {
                            startVisibleItem = firstCompletelyVisibleItemPosition
                        }
                    }
                    val endVisibleItemView: View? =
                        layoutManager!!.findViewByPosition(lastVisibleItemPosition)
                    if (endVisibleItemView != null) {
                        endVisibleItem =
                            if ((endVisibleItemView.height - (ScreenInfo.getInstance().screenHigth - endVisibleItemView.top)).toFloat()
                                / endVisibleItemView.height
                                > 0.7 && (lastCompletelyVisibleItemPosition != -1)
                            ) {
                            lastCompletelyVisibleItemPosition
                        } else {
                            lastVisibleItemPosition
                        } //终止停靠
                    }
                }
                startPosition = startVisibleItem
                endPosition = endVisibleItem

            }
            // Collection needs both bounds resolved; any edge case above that yields -1 skips this
            // pass, and the lists stay as they were.
            if (startPosition != -1 && endPosition != -1) {
                collectExposure(startPosition, endPosition)
            }
        }catch (e:Exception){
            // Any exception, such as a !! on a list field set to null, is printed and swallowed.
            // The lists may then be partly updated.
            e.printStackTrace()
        }

    }

    /**
     * on scroll change
     *
     * @param newState new state
     */
    override fun onScrollStateChanged(newState: Int) {
        // Only the move to idle triggers a range check; drag and settle states are ignored here.
        when (newState) {
            SCROLL_STATE_IDLE -> updateExposure(true)
        }
    }

    fun setOnExposeListener(listener: OnExposeListener) {
        // Replaces any recycler listener already set on this view with one that records recycled
        // adapter positions.
        setRecyclerListener { holder ->
            val adapterPosition = holder.adapterPosition
            // Only recycles during a drag or a fling are recorded. Views recycled while idle, for
            // example on a data change, are not added.
            if (scrollState == SCROLL_STATE_DRAGGING || scrollState == SCROLL_STATE_SETTLING) {
                scrollingPositions?.add(adapterPosition)
            }
        }
    }



}
