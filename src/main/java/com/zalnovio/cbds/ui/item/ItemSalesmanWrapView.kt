/*
 * Shows one row of up to four salesman tabs and, under them, eight statistics figures fetched for
 * a chosen salesman. bindData stores the row's items, shows one tab per item, resets every tab to
 * the unselected style and then restores selection styles from each item's isSelect flag. What a
 * tap does depends on the shared SalesmanAdapter's stauts. In IDLE it highlights the tab and
 * fetches that salesman's statistics through this view's StatisticsModeImpl; otherwise it toggles
 * the item in adapter.sales and reports the change through adapter.onTabClickListener. The adapter
 * field must be assigned before bindData, and a response is written only while its item is still
 * among the bound items.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.NCacheModelResponseAdapter
import com.zalnovio.cbds.module.statistics.adapter.SalesmanAdapter
import com.zalnovio.cbds.module.statistics.bean.SalesmanDetail
import com.zalnovio.cbds.module.statistics.bean.SalesmanItem
import com.zalnovio.cbds.module.statistics.bean.SalesmanWrap
import com.zalnovio.cbds.module.statistics.mode.StatisticsModeImpl
import com.zalnovio.cbds.module.statistics.view.SalesmanActivity
import com.zalnovio.cbds.net.bean.RespEntity

/**
 * The annotation names item_salesman_view as this item's layout; every view looked up below,
 * tvTab1 to tvTab4 and the eight detail fields, is found by id inside this view.
 */
@LayoutResId(R.layout.item_salesman_view)
class ItemSalesmanWrapView : BaseItemView<SalesmanWrap> {

    /**
     * The three constructors mirror the standard View constructors and pass everything to
     * BaseItemView; the (Context, AttributeSet) form is the one Android layout inflation calls.
     */
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Each non-empty case runs the same steps in the same order: set visibility, reset all four
     * tabs to style 102 with grey text, apply showSelection to the shown tabs, then attach click
     * listeners to the shown tabs only. The listeners capture position from this call and pass it
     * to onTabClick, so it names the row as of this bind until the next bind replaces the
     * listeners.
     */
    override fun bindData(data: SalesmanWrap, position: Int) {

        // Assigned before the null check so that a null list also clears boundItems; a statistics
        // response still in flight then fails the identity check in onSuccess and writes nothing.
        boundItems = data.salesmanItems
        // On a null list the when is skipped entirely, so visibility, tab styles and click
        // listeners all stay as the previous bind left them.
        if (data.salesmanItems != null) {
            // Sizes above four show the first four items, and an empty list hides every tab.
            when (minOf(data.salesmanItems.size, 4)) {
                // No items: all four tabs become INVISIBLE, which keeps their space in the layout,
                // and no listener is attached; listeners from an earlier bind remain, but
                // INVISIBLE views receive no taps.
                0 -> {
                    findViewById<TextView>(R.id.tvTab1).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tvTab2).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tvTab3).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tvTab4).visibility = View.INVISIBLE
                }
                // One item: only tvTab1 is shown and only its listener is replaced, so tabs 2 to 4
                // keep older listeners that cannot fire while they stay hidden.
                1 -> {
                    findViewById<TextView>(R.id.tvTab1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvTab2).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tvTab3).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tvTab4).visibility = View.INVISIBLE
                    // The listener below captures this object, so a tap acts on the item bound
                    // here until the next bind sets a new listener.
                    val sale1 = data.salesmanItems[0]
                    // All four tabs, hidden ones included, are reset before showSelection so a
                    // recycled view drops the previous row's highlights. Only style 103 is then
                    // restored, so a highlight set in IDLE (style 101) does not survive a rebind.
                    findViewById<TextView>(R.id.tvTab1).setBackgroundResource(R.drawable.shape_amount102)
                    findViewById<TextView>(R.id.tvTab1)
                        .setTextColor(resources.getColor(R.color.color_999999))
                    findViewById<TextView>(R.id.tvTab2).setBackgroundResource(R.drawable.shape_amount102)
                    findViewById<TextView>(R.id.tvTab2)
                        .setTextColor(resources.getColor(R.color.color_999999))
                    findViewById<TextView>(R.id.tvTab3).setBackgroundResource(R.drawable.shape_amount102)
                    findViewById<TextView>(R.id.tvTab3)
                        .setTextColor(resources.getColor(R.color.color_999999))
                    findViewById<TextView>(R.id.tvTab4).setBackgroundResource(R.drawable.shape_amount102)
                    findViewById<TextView>(R.id.tvTab4)
                        .setTextColor(resources.getColor(R.color.color_999999))
                    // Outside IDLE this gives tvTab1 style 103 if sale1.isSelect is already true,
                    // for example when a row selected earlier is bound again after scrolling.
                    showSelection(R.id.tvTab1, sale1)
                    // Setting a listener replaces the one from the previous bind; the handler
                    // reads adapter.stauts when the tap happens, not when the row was bound, so a
                    // status change takes effect without a rebind.
                    findViewById<TextView>(R.id.tvTab1).setOnClickListener {
                        // In IDLE status a tap only highlights this tab with style 101 and
                        // requests this salesman's figures; the request returns the other tabs to
                        // the unselected style. In any other status the tap toggles this item in
                        // adapter.sales and requests nothing.
                        if (adapter.stauts == SalesmanActivity.IDLE) {
                            // Style 101 is set before updateItemData, which resets every other tab
                            // but skips the tab whose item is sale1 by reference, so this
                            // highlight stays after the call.
                            findViewById<TextView>(R.id.tvTab1).setBackgroundResource(R.drawable.shape_amount101)
                            findViewById<TextView>(R.id.tvTab1)
                                .setTextColor(resources.getColor(R.color.white))
                            updateItemData(sale1)
                        } else {
                            // isSelect lives on the item rather than on the view, so the choice
                            // outlives view recycling and showSelection can redraw it on the next
                            // bind.
                            if (sale1.isSelect) {
                                sale1.isSelect = false
                                findViewById<TextView>(R.id.tvTab1).setBackgroundResource(R.drawable.shape_amount102)
                                findViewById<TextView>(R.id.tvTab1)
                                    .setTextColor(resources.getColor(R.color.color_999999))
                                // remove and add keep adapter.sales in step with isSelect;
                                // selections from every view that holds the same adapter gather in
                                // that one list.
                                adapter.sales.remove(sale1)
                            } else {
                                sale1.isSelect = true
                                findViewById<TextView>(R.id.tvTab1).setBackgroundResource(R.drawable.shape_amount103)
                                findViewById<TextView>(R.id.tvTab1)
                                    .setTextColor(resources.getColor(R.color.white))
                                adapter.sales.add(sale1)
                            }
                            // The listener receives the whole adapter.sales list, the row position
                            // from this bind and the tab's index, 0 for tvTab1. It runs after the
                            // list has been updated, on both selecting and deselecting.
                            adapter.onTabClickListener?.onTabClick(adapter.sales, position, 0)
                        }

                    }

                }
                // Two items: tabs 1 and 2 are shown and tabs 3 and 4 hidden; each shown tab gets
                // the same handler as in the one-item case, bound to its own item.
                2 -> {
                    findViewById<TextView>(R.id.tvTab1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvTab2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvTab3).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tvTab4).visibility = View.INVISIBLE
                    // Reading by fixed index is within bounds because this case runs only when the
                    // list holds exactly two items.
                    val sale1 = data.salesmanItems[0]
                    val sale2 = data.salesmanItems[1]
                    findViewById<TextView>(R.id.tvTab1).setBackgroundResource(R.drawable.shape_amount102)
                    findViewById<TextView>(R.id.tvTab1)
                        .setTextColor(resources.getColor(R.color.color_999999))
                    findViewById<TextView>(R.id.tvTab2).setBackgroundResource(R.drawable.shape_amount102)
                    findViewById<TextView>(R.id.tvTab2)
                        .setTextColor(resources.getColor(R.color.color_999999))
                    findViewById<TextView>(R.id.tvTab3).setBackgroundResource(R.drawable.shape_amount102)
                    findViewById<TextView>(R.id.tvTab3)
                        .setTextColor(resources.getColor(R.color.color_999999))
                    findViewById<TextView>(R.id.tvTab4).setBackgroundResource(R.drawable.shape_amount102)
                    findViewById<TextView>(R.id.tvTab4)
                        .setTextColor(resources.getColor(R.color.color_999999))
                    // showSelection runs only for shown tabs; hidden tabs keep the grey style set
                    // just above.
                    showSelection(R.id.tvTab1, sale1)
                    showSelection(R.id.tvTab2, sale2)
                    findViewById<TextView>(R.id.tvTab1).setOnClickListener {
                        if (adapter.stauts == SalesmanActivity.IDLE) {
                            findViewById<TextView>(R.id.tvTab1).setBackgroundResource(R.drawable.shape_amount101)
                            findViewById<TextView>(R.id.tvTab1)
                                .setTextColor(resources.getColor(R.color.white))
                            updateItemData(sale1)
                        } else {
                            if (sale1.isSelect) {
                                sale1.isSelect = false
                                findViewById<TextView>(R.id.tvTab1).setBackgroundResource(R.drawable.shape_amount102)
                                findViewById<TextView>(R.id.tvTab1)
                                    .setTextColor(resources.getColor(R.color.color_999999))
                                adapter.sales.remove(sale1)
                            } else {
                                sale1.isSelect = true
                                findViewById<TextView>(R.id.tvTab1).setBackgroundResource(R.drawable.shape_amount103)
                                findViewById<TextView>(R.id.tvTab1)
                                    .setTextColor(resources.getColor(R.color.white))
                                adapter.sales.add(sale1)
                            }
                            adapter.onTabClickListener?.onTabClick(adapter.sales, position, 0)
                        }
                    }
                    // tvTab2's handler is the tvTab1 handler with sale2 and index 1. The same
                    // handler body appears ten times across the four cases, so a change to the tap
                    // behaviour has to be made in every copy.
                    findViewById<TextView>(R.id.tvTab2).setOnClickListener {
                        if (adapter.stauts == SalesmanActivity.IDLE) {
                            findViewById<TextView>(R.id.tvTab2).setBackgroundResource(R.drawable.shape_amount101)
                            findViewById<TextView>(R.id.tvTab2)
                                .setTextColor(resources.getColor(R.color.white))
                            // Here updateItemData also resets tvTab1, even if an earlier IDLE tap
                            // highlighted it, so after the call only the tapped tab carries style
                            // 101.
                            updateItemData(sale2)
                        } else {
                            if (sale2.isSelect) {
                                sale2.isSelect = false
                                findViewById<TextView>(R.id.tvTab2).setBackgroundResource(R.drawable.shape_amount102)
                                findViewById<TextView>(R.id.tvTab2)
                                    .setTextColor(resources.getColor(R.color.color_999999))
                                adapter.sales.remove(sale2)
                            } else {
                                sale2.isSelect = true
                                findViewById<TextView>(R.id.tvTab2).setBackgroundResource(R.drawable.shape_amount103)
                                findViewById<TextView>(R.id.tvTab2)
                                    .setTextColor(resources.getColor(R.color.white))
                                adapter.sales.add(sale2)
                            }
                            // The index passed is the item's place in salesmanItems: 1 for tvTab2
                            // and sale2.
                            adapter.onTabClickListener?.onTabClick(adapter.sales, position, 1)
                        }
                    }
                }
                // Three items: only tvTab4 is hidden, and listeners are replaced on the first
                // three tabs.
                3 -> {
                    findViewById<TextView>(R.id.tvTab1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvTab2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvTab3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvTab4).visibility = View.INVISIBLE
                    val sale1 = data.salesmanItems[0]
                    val sale2 = data.salesmanItems[1]
                    // Indexes 0 to 2 are in bounds because this case runs only for exactly three
                    // items.
                    val sale3 = data.salesmanItems[2]
                    findViewById<TextView>(R.id.tvTab1).setBackgroundResource(R.drawable.shape_amount102)
                    findViewById<TextView>(R.id.tvTab1)
                        .setTextColor(resources.getColor(R.color.color_999999))
                    findViewById<TextView>(R.id.tvTab2).setBackgroundResource(R.drawable.shape_amount102)
                    findViewById<TextView>(R.id.tvTab2)
                        .setTextColor(resources.getColor(R.color.color_999999))
                    findViewById<TextView>(R.id.tvTab3).setBackgroundResource(R.drawable.shape_amount102)
                    findViewById<TextView>(R.id.tvTab3)
                        .setTextColor(resources.getColor(R.color.color_999999))
                    findViewById<TextView>(R.id.tvTab4).setBackgroundResource(R.drawable.shape_amount102)
                    findViewById<TextView>(R.id.tvTab4)
                        .setTextColor(resources.getColor(R.color.color_999999))
                    showSelection(R.id.tvTab1, sale1)
                    showSelection(R.id.tvTab2, sale2)
                    // Each shown tab is checked on its own, so any mix of the three items can show
                    // as selected.
                    showSelection(R.id.tvTab3, sale3)
                    findViewById<TextView>(R.id.tvTab1).setOnClickListener {
                        if (adapter.stauts == SalesmanActivity.IDLE) {
                            findViewById<TextView>(R.id.tvTab1).setBackgroundResource(R.drawable.shape_amount101)
                            findViewById<TextView>(R.id.tvTab1)
                                .setTextColor(resources.getColor(R.color.white))
                            updateItemData(sale1)
                        } else {
                            if (sale1.isSelect) {
                                sale1.isSelect = false
                                findViewById<TextView>(R.id.tvTab1).setBackgroundResource(R.drawable.shape_amount102)
                                findViewById<TextView>(R.id.tvTab1)
                                    .setTextColor(resources.getColor(R.color.color_999999))
                                adapter.sales.remove(sale1)
                            } else {
                                sale1.isSelect = true
                                findViewById<TextView>(R.id.tvTab1).setBackgroundResource(R.drawable.shape_amount103)
                                findViewById<TextView>(R.id.tvTab1)
                                    .setTextColor(resources.getColor(R.color.white))
                                adapter.sales.add(sale1)
                            }
                            adapter.onTabClickListener?.onTabClick(adapter.sales, position, 0)
                        }
                    }
                    findViewById<TextView>(R.id.tvTab2).setOnClickListener {
                        if (adapter.stauts == SalesmanActivity.IDLE) {
                            findViewById<TextView>(R.id.tvTab2).setBackgroundResource(R.drawable.shape_amount101)
                            findViewById<TextView>(R.id.tvTab2)
                                .setTextColor(resources.getColor(R.color.white))
                            updateItemData(sale2)
                        } else {
                            if (sale2.isSelect) {
                                sale2.isSelect = false
                                findViewById<TextView>(R.id.tvTab2).setBackgroundResource(R.drawable.shape_amount102)
                                findViewById<TextView>(R.id.tvTab2)
                                    .setTextColor(resources.getColor(R.color.color_999999))
                                adapter.sales.remove(sale2)
                            } else {
                                sale2.isSelect = true
                                findViewById<TextView>(R.id.tvTab2).setBackgroundResource(R.drawable.shape_amount103)
                                findViewById<TextView>(R.id.tvTab2)
                                    .setTextColor(resources.getColor(R.color.white))
                                adapter.sales.add(sale2)
                            }
                            adapter.onTabClickListener?.onTabClick(adapter.sales, position, 1)
                        }
                    }
                    // Only this case and the four-item case attach a listener to tvTab3.
                    findViewById<TextView>(R.id.tvTab3).setOnClickListener {
                        if (adapter.stauts == SalesmanActivity.IDLE) {
                            findViewById<TextView>(R.id.tvTab3).setBackgroundResource(R.drawable.shape_amount101)
                            findViewById<TextView>(R.id.tvTab3)
                                .setTextColor(resources.getColor(R.color.white))
                            updateItemData(sale3)
                        } else {
                            if (sale3.isSelect) {
                                sale3.isSelect = false
                                findViewById<TextView>(R.id.tvTab3).setBackgroundResource(R.drawable.shape_amount102)
                                findViewById<TextView>(R.id.tvTab3)
                                    .setTextColor(resources.getColor(R.color.color_999999))
                                adapter.sales.remove(sale3)
                            } else {
                                sale3.isSelect = true
                                findViewById<TextView>(R.id.tvTab3).setBackgroundResource(R.drawable.shape_amount103)
                                findViewById<TextView>(R.id.tvTab3)
                                    .setTextColor(resources.getColor(R.color.white))
                                adapter.sales.add(sale3)
                            }
                            // Index 2 matches tvTab3 and sale3.
                            adapter.onTabClickListener?.onTabClick(adapter.sales, position, 2)
                        }

                    }
                }
                // Four or more items: every tab is shown. With six items, salesmanItems[4] and [5]
                // get no tab and cannot be tapped or selected from this row.
                4 -> {
                    findViewById<TextView>(R.id.tvTab1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvTab2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvTab3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvTab4).visibility = View.VISIBLE
                    val sale1 = data.salesmanItems[0]
                    val sale2 = data.salesmanItems[1]
                    val sale3 = data.salesmanItems[2]
                    // Indexes 0 to 3 are in bounds because the when value reaches 4 only when the
                    // list holds at least four items.
                    val sale4 = data.salesmanItems[3]
                    findViewById<TextView>(R.id.tvTab1).setBackgroundResource(R.drawable.shape_amount102)
                    findViewById<TextView>(R.id.tvTab1)
                        .setTextColor(resources.getColor(R.color.color_999999))
                    findViewById<TextView>(R.id.tvTab2).setBackgroundResource(R.drawable.shape_amount102)
                    findViewById<TextView>(R.id.tvTab2)
                        .setTextColor(resources.getColor(R.color.color_999999))
                    findViewById<TextView>(R.id.tvTab3).setBackgroundResource(R.drawable.shape_amount102)
                    findViewById<TextView>(R.id.tvTab3)
                        .setTextColor(resources.getColor(R.color.color_999999))
                    findViewById<TextView>(R.id.tvTab4).setBackgroundResource(R.drawable.shape_amount102)
                    findViewById<TextView>(R.id.tvTab4)
                        .setTextColor(resources.getColor(R.color.color_999999))
                    showSelection(R.id.tvTab1, sale1)
                    showSelection(R.id.tvTab2, sale2)
                    showSelection(R.id.tvTab3, sale3)
                    // All four tabs may come back with style 103 if all four items were selected
                    // outside IDLE.
                    showSelection(R.id.tvTab4, sale4)

                    // The four handlers below differ only in tab id, captured item and the index
                    // passed to onTabClick.
                    findViewById<TextView>(R.id.tvTab1).setOnClickListener {
                        if (adapter.stauts == SalesmanActivity.IDLE) {

                            findViewById<TextView>(R.id.tvTab1).setBackgroundResource(R.drawable.shape_amount101)
                            findViewById<TextView>(R.id.tvTab1)
                                .setTextColor(resources.getColor(R.color.white))

                            updateItemData(sale1)
                        } else {
                            if (sale1.isSelect) {
                                sale1.isSelect = false
                                findViewById<TextView>(R.id.tvTab1).setBackgroundResource(R.drawable.shape_amount102)
                                findViewById<TextView>(R.id.tvTab1)
                                    .setTextColor(resources.getColor(R.color.color_999999))
                                adapter.sales.remove(sale1)
                            } else {
                                sale1.isSelect = true
                                findViewById<TextView>(R.id.tvTab1).setBackgroundResource(R.drawable.shape_amount103)
                                findViewById<TextView>(R.id.tvTab1)
                                    .setTextColor(resources.getColor(R.color.white))
                                adapter.sales.add(sale1)
                            }
                            adapter.onTabClickListener?.onTabClick(adapter.sales, position, 0)
                        }
                    }
                    findViewById<TextView>(R.id.tvTab2).setOnClickListener {
                        if (adapter.stauts == SalesmanActivity.IDLE) {

                            findViewById<TextView>(R.id.tvTab2).setBackgroundResource(R.drawable.shape_amount101)
                            findViewById<TextView>(R.id.tvTab2)
                                .setTextColor(resources.getColor(R.color.white))

                            updateItemData(sale2)
                        } else {
                            if (sale2.isSelect) {
                                sale2.isSelect = false
                                findViewById<TextView>(R.id.tvTab2).setBackgroundResource(R.drawable.shape_amount102)
                                findViewById<TextView>(R.id.tvTab2)
                                    .setTextColor(resources.getColor(R.color.color_999999))
                                adapter.sales.remove(sale2)
                            } else {
                                sale2.isSelect = true
                                findViewById<TextView>(R.id.tvTab2).setBackgroundResource(R.drawable.shape_amount103)
                                findViewById<TextView>(R.id.tvTab2)
                                    .setTextColor(resources.getColor(R.color.white))
                                adapter.sales.add(sale2)
                            }
                            adapter.onTabClickListener?.onTabClick(adapter.sales, position, 1)
                        }
                    }
                    findViewById<TextView>(R.id.tvTab3).setOnClickListener {
                        if (adapter.stauts == SalesmanActivity.IDLE) {

                            findViewById<TextView>(R.id.tvTab3).setBackgroundResource(R.drawable.shape_amount101)
                            findViewById<TextView>(R.id.tvTab3)
                                .setTextColor(resources.getColor(R.color.white))

                            updateItemData(sale3)
                        } else {
                            if (sale3.isSelect) {
                                sale3.isSelect = false
                                findViewById<TextView>(R.id.tvTab3).setBackgroundResource(R.drawable.shape_amount102)
                                findViewById<TextView>(R.id.tvTab3)
                                    .setTextColor(resources.getColor(R.color.color_999999))
                                adapter.sales.remove(sale3)
                            } else {
                                sale3.isSelect = true
                                findViewById<TextView>(R.id.tvTab3).setBackgroundResource(R.drawable.shape_amount103)
                                findViewById<TextView>(R.id.tvTab3)
                                    .setTextColor(resources.getColor(R.color.white))
                                adapter.sales.add(sale3)
                            }
                            adapter.onTabClickListener?.onTabClick(adapter.sales, position, 2)
                        }
                    }
                    // tvTab4 gets a listener only in this case, so it can be tapped only in a row
                    // of four or more items.
                    findViewById<TextView>(R.id.tvTab4).setOnClickListener {
                        if (adapter.stauts == SalesmanActivity.IDLE) {

                            findViewById<TextView>(R.id.tvTab4).setBackgroundResource(R.drawable.shape_amount101)
                            findViewById<TextView>(R.id.tvTab4)
                                .setTextColor(resources.getColor(R.color.white))

                            // With six items, tapping tvTab4 in IDLE makes updateItemData compare
                            // boundItems[3] with sale4 by reference, resetting tabs 1 to 3 and
                            // keeping this one highlighted.
                            updateItemData(sale4)
                        } else {
                            if (sale4.isSelect) {
                                sale4.isSelect = false
                                findViewById<TextView>(R.id.tvTab4).setBackgroundResource(R.drawable.shape_amount102)
                                findViewById<TextView>(R.id.tvTab4)
                                    .setTextColor(resources.getColor(R.color.color_999999))
                                adapter.sales.remove(sale4)
                            } else {
                                sale4.isSelect = true
                                findViewById<TextView>(R.id.tvTab4).setBackgroundResource(R.drawable.shape_amount103)
                                findViewById<TextView>(R.id.tvTab4)
                                    .setTextColor(resources.getColor(R.color.white))
                                adapter.sales.add(sale4)
                            }
                            // Index 3 is the highest index any tab in this row reports.
                            adapter.onTabClickListener?.onTabClick(adapter.sales, position, 3)
                        }
                    }
                }
            }
        }
    }

    /**
     * Must be set before the first bind. bindData, the click handlers and the response callback
     * read it, and an unset value throws UninitializedPropertyAccessException there.
     */
    lateinit var adapter: SalesmanAdapter

    /**
     * Each view builds its own StatisticsModeImpl when it is constructed and reuses it for every
     * statistics request its taps send.
     */
    val modeImpl: StatisticsModeImpl = StatisticsModeImpl()

    // Items of the row this view currently shows.
    private var boundItems: List<SalesmanItem>? = null

    // Gives a tab the selection style when its item is selected outside IDLE status.
    private fun showSelection(tabId: Int, sale: SalesmanItem) {
        // It only ever adds style 103 and never resets a tab, so it depends on bindData having
        // reset the tab first; in IDLE status it leaves the tab untouched.
        if (adapter.stauts != SalesmanActivity.IDLE && sale.isSelect) {
            findViewById<TextView>(tabId).setBackgroundResource(R.drawable.shape_amount103)
            findViewById<TextView>(tabId).setTextColor(resources.getColor(R.color.white))
        }
    }

    // Loads the statistics of the given salesman into the detail fields
    private fun updateItemData(sale1: SalesmanItem) {
        // Pairs each tab id with its list index. getOrNull returns null past the end of boundItems
        // and !== compares references, so every tab except the one bound to this exact object is
        // reset to style 102. Example: with three items and the argument being salesmanItems[1],
        // tabs 1, 3 and 4 are reset and tab 2 keeps the style its click handler set.
        listOf(R.id.tvTab1, R.id.tvTab2, R.id.tvTab3, R.id.tvTab4).forEachIndexed { i, tabId ->
            if (boundItems?.getOrNull(i) !== sale1) {
                findViewById<TextView>(tabId).setBackgroundResource(R.drawable.shape_amount102)
                findViewById<TextView>(tabId).setTextColor(resources.getColor(R.color.color_999999))
            }
        }
        // The request is keyed by the item's id. The tab styles above change at once, while the
        // eight detail fields change only when the response arrives.
        modeImpl.salesmanStatistics(
            sale1.id,
            object :
                NCacheModelResponseAdapter<RespEntity<SalesmanDetail>, String>() {
                // The base handling runs first; the fields change only when result is non-null and
                // its code is 0, and any other code leaves them as they were.
                override fun onSuccess(result: RespEntity<SalesmanDetail>?) {
                    super.onSuccess(result)
                    if (result != null && result.code == 0) {
                        // Logs the response data, serialized with fastjson, to standard output
                        // before any view is touched.
                        println(
                            "请求了 : ${
                                JSON.toJSONString(
                                    result.data
                                )
                            }"
                        )
                        // Views are written only while the hosting activity exists and is not
                        // finishing, and while this view still shows the requested salesman's row.
                        if (adapter.mActivity == null || adapter.mActivity!!.isFinishing) return
                        // The check is by reference against the items bound now. If the view was
                        // rebound to another row while the request was out, the requested item is
                        // no longer in boundItems and the answer is dropped rather than shown
                        // under a different row.
                        if (boundItems?.any { it === sale1 } != true) return
                        // circle values fill the four Vip fields and shop values the four Shop
                        // fields, in the same order: today, yesterday, currentMouth, then total,
                        // which goes into tvLMVip and tvLMShop.
                        result.data.let {
                            findViewById<TextView>(R.id.tvTDayVip).text = it.circle.today
                            findViewById<TextView>(R.id.tvYDayVip).text = it.circle.yesterday
                            findViewById<TextView>(R.id.tvTMVip).text = it.circle.currentMouth
                            findViewById<TextView>(R.id.tvLMVip).text = it.circle.total
                            findViewById<TextView>(R.id.tvTDayShop).text = it.shop.today
                            findViewById<TextView>(R.id.tvYDayShop).text = it.shop.yesterday
                            findViewById<TextView>(R.id.tvTMShop).text = it.shop.currentMouth
                            findViewById<TextView>(R.id.tvLMShop).text = it.shop.total
                        }
                    }
                }

                // A failure runs only the base handling: the tapped tab keeps style 101 and the
                // detail fields keep their previous values.
                override fun onFailed(exception: String?) {
                    super.onFailed(exception)
                }
            })

    }
}
